/*
 * Service that refuses binding, because onBind always throws UnsupportedOperationException. It
 * also exposes DEFAULT_CODE, fixed at 0, and a nested helper whose flags() returns 512.
 */
package app.core;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import androidx.annotation.NonNull;

public final class StubService extends Service {
    public static final int DEFAULT_CODE;

    static {
        DEFAULT_CODE = 0;
    }

    @Override
    @NonNull
    public final IBinder onBind(@NonNull Intent intent) {
        throw new UnsupportedOperationException();
    }

    public static final class Constants {
        public static int flags() {
            return 512;
        }
    }
}
