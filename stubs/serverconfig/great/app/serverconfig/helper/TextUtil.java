// Stand-in for the remote config library's text helper, which no registry serves.
package serverconfig.great.app.serverconfig.helper;

public class TextUtil {

    public static boolean isEmpty(String text) {
        return text == null || text.isEmpty();
    }
}
