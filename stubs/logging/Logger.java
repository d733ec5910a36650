// Stand-in for the analytics SDK's static logger; it writes through the SDK log (v6.j).
package logging;

public class Logger {
    public static void log(int level, String tag, String message) {
        v6.j.h(level, tag, message);
    }
}
