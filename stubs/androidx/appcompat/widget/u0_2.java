// Stand-in for a shrinker-outlined helper parked in this package: the analytics request's method code (IntEnumUtil 2 to 6) as its HTTP verb.
package androidx.appcompat.widget;

public final class u0_2 {
    public static String a(int method) {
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
