// Stand-in for Facebook's FetchedAppGateKeepersManager (shrunk p_2): b_2 is its fetch callback.
package com.facebook.internal;

public final class p_2 {
    private p_2() {
    }

    public interface b_2 {
        void onSuccess();

        void onError();
    }
}
