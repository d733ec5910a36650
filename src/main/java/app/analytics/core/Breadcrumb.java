/*
 * A timestamped message that renders itself as the formatted time, a colon and space, then the
 * message, joined with a newline.
 */
package app.analytics.core;

import text.Strings;

import java.text.SimpleDateFormat;
import java.util.Locale;

public final class Breadcrumb {
    public static SimpleDateFormat dateFormat;

    public String message;
    /**
     * Milliseconds since the epoch, formatted by the shared dateFormat in the device's default
     * time zone.
     */
    public long timestamp;

    public Breadcrumb(final String message, final long timestamp) {
        this.message = message;
        this.timestamp = timestamp;
    }

    static {
        Breadcrumb.dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US);
    }

    @Override
    public final String toString() {
        return Strings.join(new StringBuilder().append(Breadcrumb.dateFormat.format(this.timestamp)).append(": "), this.message, "\n");
    }
}
