// Stand-in for the analytics SDK's request-method table: the method code (IntEnumUtil 2 to 6) as its HTTP verb.
package app.analytics.core;

public final class HttpMethods {
    public static String name(int method) {
        switch (method) {
            case 2:
                return "GET";
            case 3:
                return "POST";
            case 4:
                return "PUT";
            case 5:
                return "DELETE";
            case 6:
                return "HEAD";
            default:
                return null;
        }
    }
}
