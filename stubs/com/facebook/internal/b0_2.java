// Stand-in for Facebook's Utility (shrunk b0_2): x(algorithm, text) hashes.
package com.facebook.internal;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

public final class b0_2 {
    private b0_2() {
    }

    /** Hex digest of the text with the given algorithm, or null when the algorithm is unknown. */
    public static String x(String algorithm, String text) {
        try {
            byte[] digest = MessageDigest.getInstance(algorithm).digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder builder = new StringBuilder();
            for (byte b : digest) {
                builder.append(String.format("%02x", b));
            }
            return builder.toString();
        } catch (Exception e) {
            return null;
        }
    }
}
