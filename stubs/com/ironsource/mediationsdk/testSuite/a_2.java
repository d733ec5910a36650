// Stand-in for IronSource's test-suite web layout holder (shrunk a_2): c container, d web view.
package com.ironsource.mediationsdk.testSuite;

import android.view.View;
import android.view.ViewGroup;

public class a_2 {
    public ViewGroup c;
    public View d;
}
