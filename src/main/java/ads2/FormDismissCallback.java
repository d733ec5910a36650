package ads2;

import jvm.Intrinsics;

import ump.ConsentForm;
import ump.FormError;

/**
 * Routes a consent form dismissal to exactly one of two listeners, chosen by whether an error was
 * reported.
 */
public final class FormDismissCallback implements ConsentForm.OnConsentFormDismissedListener {
    public final functions.Function1 onErrorListener;
    public final functions.Function0 onSuccessListener;

    @Override
    public final void onConsentFormDismissed(FormError formError) {
        functions.Function1 function1 = this.onErrorListener;
        functions.Function0 function0 = this.onSuccessListener;
        Intrinsics.checkNotNullParameter(function1, "$onErrorListener");
        Intrinsics.checkNotNullParameter(function0, "$onSuccessListener");
        // A non-null error goes to the error listener. Null means a normal dismissal and runs the
        // success listener.
        if (formError != null) {
            function1.invoke(formError);
        } else {
            function0.invoke();
        }
    }

    public FormDismissCallback(functions.Function1 function1, functions.Function0 function0) {
        this.onErrorListener = function1;
        this.onSuccessListener = function0;
    }
}
