/*
 * Handles device metadata: when the id map is non-empty it posts a DeviceIdBlock frame with type 6
 * to the task queue. It then builds a copy of the ids keyed by type name, with installation ids
 * Base64-decoded and rewritten as uppercase hex and all other ids copied as they are.
 */
package app.analytics.core;

import android.util.Base64;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

public final class DeviceIdentifierFrame implements DataHandler {
    @Override
    public final void handle(final Object o) {
        final DeviceMetadata metadata = (DeviceMetadata) o;
        boolean allowed = metadata.allowed;
        if (metadata.ids != null && metadata.ids.size() != 0) {
            // The allowed flag travels with the ids into the frame.
            final DeviceIdBlock frame = new DeviceIdBlock(metadata.ids, allowed);
            final FrameTask task = new FrameTask(frame, 6);
            TaskQueue.getInstance().post(task);
        }
        final Map<DeviceIdType, String> ids = metadata.ids;
        if (ids == null) {
            return;
        }
        final Map<String, String> hashMap = new HashMap<String, String>();
        for (final Map.Entry<DeviceIdType, String> entry : ids.entrySet()) {
            if (entry.getKey().equals(DeviceIdType.AndroidInstallationId)) {
                // Each decoded byte becomes two hex digits, high nibble first, so the byte 0xA7
                // becomes "a7" and then "A7" after upper-casing.
                final byte[] decode = Base64.decode(entry.getValue(), Base64.NO_WRAP);
                final StringBuilder sb = new StringBuilder(decode.length * 2);
                final char[] array = { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f' };
                for (final byte b2 : decode) {
                    final byte b3 = (byte)((b2 & 0xF0) >> 4);
                    sb.append(array[b3]);
                    sb.append(array[(byte)(b2 & 0xF)]);
                }
                final String upperCase = sb.toString().toUpperCase(Locale.getDefault());
                hashMap.put(entry.getKey().name(), upperCase);
            }
            else {
                hashMap.put(entry.getKey().name(), entry.getValue());
            }
        }
        Objects.toString(metadata.ids);
    }
}
