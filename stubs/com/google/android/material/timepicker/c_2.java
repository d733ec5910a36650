// Stand-in for a Material time-picker view helper (shrunk timepicker.c_2): s() refreshes its state.
package com.google.android.material.timepicker;

public class c_2 {
    public int refreshCount;

    public void s() {
        refreshCount++;
    }
}
