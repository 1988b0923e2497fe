// Stand-in for the code.junker library, which no registry serves: f() does nothing.
package code.junker;

public class JunkProvider {

    public static void f() {
    }
}
