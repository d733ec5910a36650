// Stand-in for Facebook's FetchedAppSettingsManager (shrunk n_2): a_2 its fetch callback.
package com.facebook.internal;

public final class n_2 {
    private n_2() {
    }

    public interface a_2 {
        void onCompleted();
    }
}
