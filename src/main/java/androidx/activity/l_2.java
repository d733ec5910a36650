package androidx.activity;

import androidx.annotation.NonNull;
import androidx.lifecycle.o_2;

/**
 * Implementers expose their OnBackPressedDispatcher through k(), and it must never be null.
 */
public interface l_2 extends o_2 {

    @NonNull
    OnBackPressedDispatcher k();
}
