// Stand-in for the analytics SDK's cipher table: the installation id's cipher code (IntEnumUtil 1 to 3) as its transformation.
package app.analytics.core;

public final class CipherTransformations {
    public static String get(int cipher) {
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
