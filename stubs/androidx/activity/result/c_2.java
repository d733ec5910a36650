// Stand-in for a shrinker-outlined helper parked in this package: the analytics installation id's cipher code (IntEnumUtil 1 to 3) as its transformation.
package androidx.activity.result;

public final class c_2 {
    public static String e(int cipher) {
        switch (cipher) {
            case 2:
                return "AES/CBC/PKCS7Padding";
            case 3:
                return "AES/CTR/NoPadding";
            default:
                return "AES/CBC/PKCS5Padding";
        }
    }
}
