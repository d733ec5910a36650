/*
 * Consumer that picks its action by the type code a: type 0 takes an OnBackPressedDispatcher
 * target and Boolean input, and any other type calls onStateNotSaved() on a FragmentActivity
 * target.
 */
package androidx.activity;

import androidx.fragment.app.FragmentActivity;

import android.os.Build;
import androidx.core.util.Consumer;

import java.util.Objects;

public final class j implements Consumer<Object> {
   public final int a;
   public final Object b;

    @Override
    public final void accept(final Object o) {
        switch (this.a) {
            case 0:
            {
                final OnBackPressedDispatcher onBackPressedDispatcher = (OnBackPressedDispatcher)this.b;
                final Boolean enabled = (Boolean)o;
                // A null dispatcher target throws NullPointerException here.
                Objects.requireNonNull(onBackPressedDispatcher);
                if (Build.VERSION.SDK_INT >= 33) {
                    // This dispatcher version has no platform back callback to update.
                    break;
                }
                break;
            }
            // A target that is not a FragmentActivity throws ClassCastException.
            default:
            {
                ((FragmentActivity)this.b).onStateNotSaved();
                break;
            }
        }
    }

   public j(Object target, int type) {
      this.a = type;
      this.b = target;
   }
}
