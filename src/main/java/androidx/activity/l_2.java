/*
 * Lifecycle owner that also supplies an OnBackPressedDispatcher through k().
 */
package androidx.activity;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

public interface l_2 extends LifecycleOwner {

    @NonNull
    OnBackPressedDispatcher k();
}
