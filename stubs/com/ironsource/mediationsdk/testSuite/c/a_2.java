// Stand-in for IronSource's test-suite UI life-cycle listener (shrunk testSuite.c.a_2).
package com.ironsource.mediationsdk.testSuite.c;

public interface a_2 {
    void onUIReady();
}
