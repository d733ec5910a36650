// Stand-in for IronSource's test-suite JavaScript bridge (shrunk testSuite.e.b_2): c its web view, b its UI listener.
package com.ironsource.mediationsdk.testSuite.e;

import android.webkit.WebView;

public class b_2 {
    public WebView c;

    public static class b implements com.ironsource.mediationsdk.testSuite.c.a_2 {
        public boolean ready;

        @Override
        public void onUIReady() {
            ready = true;
        }
    }
}
