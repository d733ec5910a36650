package androidx.activity;

import androidx.fragment.app.FragmentActivity;

import callback.ValueListener;
import corecompat.BuildVersion;

import java.util.Objects;

/**
 * Listener whose type picks the action. The value passed in is not used by either branch.
 */
public final class j implements ValueListener<Object> {
   public final int a;
   public final Object b;

    @Override
    public final void accept(final Object o) {
        switch (this.a) {
            case 0:
            {
                final OnBackPressedDispatcher onBackPressedDispatcher = (OnBackPressedDispatcher)this.b;
                final Boolean enabled = (Boolean)o;
                // A null dispatcher throws a NullPointerException here rather than being skipped.
                Objects.requireNonNull(onBackPressedDispatcher);
                // Below API 33 the change is ignored.
                if (BuildVersion.isAtLeastT()) {
                    onBackPressedDispatcher.c();
                    break;
                }
                break;
            }
            default:
            {
                ((FragmentActivity)this.b).q.a();
                break;
            }
        }
    }

   public j(Object target, int type) {
      this.a = type;
      this.b = target;
   }
}
