// Stand-in for the code.junker library, which no registry serves: decode hands the string back
// as it is given; it decodes nothing.
package code.junker;

public class JCoder {

    public static String decode(String s) {
        return s;
    }
}
