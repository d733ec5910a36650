/*
 * Adapts consent form dismissal to two Kotlin function objects: a non-null FormError goes to the
 * one-argument error function, and a null error calls the no-argument success function. Exactly
 * one of the two runs per dismissal.
 */
package ads2;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;

public final class FormDismissCallback implements ConsentForm.OnConsentFormDismissedListener {
    public final kotlin.jvm.functions.Function1 onErrorListener;
    public final kotlin.jvm.functions.Function0 onSuccessListener;

    @Override
    public final void onConsentFormDismissed(FormError formError) {
        kotlin.jvm.functions.Function1 function1 = this.onErrorListener;
        kotlin.jvm.functions.Function0 function0 = this.onSuccessListener;
        // Both functions are checked even though only one is invoked, so a null in either throws
        // before anything runs.
        Intrinsics.checkNotNullParameter(function1, "$onErrorListener");
        Intrinsics.checkNotNullParameter(function0, "$onSuccessListener");
        if (formError != null) {
            function1.invoke(formError);
        } else {
            function0.invoke();
        }
    }

    public FormDismissCallback(kotlin.jvm.functions.Function1 function1, kotlin.jvm.functions.Function0 function0) {
        this.onErrorListener = function1;
        this.onSuccessListener = function0;
    }
}
