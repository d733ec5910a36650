/*
 * Base for reports that carry a Block payload, stamping wall-clock and elapsed-realtime creation
 * times and turning the payload's JSON object into a string.
 */
package app.analytics.core;

import android.os.SystemClock;

import org.json.JSONException;

public abstract class BaseReport implements Reportable {
    public long creationTime;
    public boolean enabled;
    public Block payload;
    public long elapsedStart;

    public BaseReport(Block payload) {
        this.creationTime = System.currentTimeMillis();
        // Elapsed realtime keeps counting through deep sleep and ignores wall-clock changes.
        this.elapsedStart = SystemClock.elapsedRealtime();
        this.payload = payload;
        this.enabled = true;
    }

    @Override
    public final String toJsonString() {
        try {
            // A JSONException yields an empty string rather than propagating.
            return this.payload.toJsonObject().toString();
        } catch (JSONException e) {
            e.printStackTrace();
            return "";
        }
    }

    @Override
    public final long getCreationTime() {
        return this.creationTime;
    }

    @Override
    public final long getElapsedRealtime() {
        return this.elapsedStart;
    }

    @Override
    public final Block getPayload() {
        return this.payload;
    }

    /**
     * Enabled gives 0x80, which as a signed byte is -128; disabled gives 0x81, or -127.
     */
    @Override
    public final byte getFlags() {
        // High bit always set; lowest bit set when the report is disabled
        return (byte) ((this.enabled ? 0 : 1) | 0x80);
    }

    @Override
    public final boolean isEnabled() {
        return this.enabled;
    }
}
