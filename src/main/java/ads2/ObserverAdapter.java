/*
 * Wraps one single-argument Kotlin function so it can serve either as a consent form load failure
 * listener or as a LiveData Observer. A load failure passes the FormError straight to the function
 * after checking it is not null. As an Observer, every value of type leads to the same call with
 * the changed value; type only chooses which activity or fragment class has a static member read
 * beforehand.
 */
package ads2;

import androidx.lifecycle.Observer;

import button.craft.ideas.MainActivity;
import button.craft.ideas.ui.fragment.BrokenDetailV2Fragment;
import button.craft.ideas.ui.fragment.CategoryFragment;
import button.craft.ideas.ui.fragment.ElectricsDetailFragment;
import button.craft.ideas.ui.fragment.LanguageFragment;
import button.craft.ideas.ui.fragment.LieDetectorFragment;
import button.craft.ideas.ui.fragment.WallpaperFragment;

import kotlin.jvm.internal.Intrinsics;

import kotlin.reflect.KProperty;

import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

public final class ObserverAdapter implements UserMessagingPlatform.OnConsentFormLoadFailureListener, Observer {
    /**
     * Selects the branch in onChanged: 1 to 6 pick specific classes, and 0 or any other value
     * falls to the default branch.
     */
    public final int type;
    public final kotlin.jvm.functions.Function1 listener;

    @Override
    public final void onConsentFormLoadFailure(FormError formError) {
        kotlin.jvm.functions.Function1 function1 = this.listener;
        Intrinsics.checkNotNullParameter(function1, "$onErrorListener");
        // A null FormError throws here instead of reaching the function.
        Intrinsics.checkNotNullExpressionValue(formError, "it");
        function1.invoke(formError);
    }

    @Override
    public final void onChanged(Object obj) {
        // No branch transforms or filters obj, so the function receives the value exactly as
        // LiveData delivered it, null included, since only the function itself is null-checked.
        switch (this.type) {
            case 1: {
                kotlin.jvm.functions.Function1 function1 = this.listener;
                int i = MainActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                function1.invoke(obj);
                return;
            }
            case 2: {
                kotlin.jvm.functions.Function1 function1 = this.listener;
                int i = BrokenDetailV2Fragment.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                function1.invoke(obj);
                return;
            }
            case 3: {
                kotlin.jvm.functions.Function1 function1 = this.listener;
                KProperty<Object>[] properties = CategoryFragment.delegatedProperties;
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                function1.invoke(obj);
                return;
            }
            case 4: {
                kotlin.jvm.functions.Function1 function1 = this.listener;
                KProperty<Object>[] properties = ElectricsDetailFragment.delegatedProperties;
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                function1.invoke(obj);
                return;
            }
            case 5: {
                kotlin.jvm.functions.Function1 function1 = this.listener;
                int i = LanguageFragment.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                function1.invoke(obj);
                return;
            }
            case 6: {
                kotlin.jvm.functions.Function1 function1 = this.listener;
                int i = LieDetectorFragment.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                function1.invoke(obj);
                return;
            }
            // The default branch covers 0, negative values and anything above 6.
            default: {
                kotlin.jvm.functions.Function1 function1 = this.listener;
                KProperty<Object>[] properties = WallpaperFragment.delegatedProperties;
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                function1.invoke(obj);
                return;
            }
        }
    }

    /**
     * The same function instance serves both roles, so an adapter built for Observer use also
     * answers load failures through that function.
     */
    public ObserverAdapter(kotlin.jvm.functions.Function1 function1, int i) {
        this.type = i;
        this.listener = function1;
    }
}
