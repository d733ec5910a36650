// Helper for ActionRunnable 21: runs DeviceAuthDialog's private poll(), which facebook-login 13 offers no public call for.
package com.facebook.login;

import java.lang.reflect.Method;

public final class DeviceAuthPoll {
    private DeviceAuthPoll() {
    }

    public static void poll(DeviceAuthDialog dialog) {
        try {
            Method poll = DeviceAuthDialog.class.getDeclaredMethod("poll");
            poll.setAccessible(true);
            poll.invoke(dialog);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("DeviceAuthDialog.poll is not available", e);
        }
    }
}
