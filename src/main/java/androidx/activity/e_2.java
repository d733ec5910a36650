package androidx.activity;

import androidx.activity.result.ActivityResultRegistry;
import androidx.activity.result.contract.ActivityResultContract;

public final class e_2 implements Runnable {
    public final ActivityResultRegistry d;
    public final ActivityResultContract.SynchronousResult<?> c;
    public final int b;

    public e_2(ActivityResultRegistry activityRegistry, int requestCode, ActivityResultContract.SynchronousResult<?> contractResult) {
        this.d = activityRegistry;
        this.b = requestCode;
        this.c = contractResult;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ActivityResultRegistry registry = this.d;
        int requestCode = this.b;
        Object resultValue = this.c.getValue();
        // The registry's own dispatch: a request code with no stored key drops the result; a
        // registered callback receives it only if its key was launched; with no callback the
        // result is kept as pending under the key.
        registry.dispatchResult(requestCode, resultValue);
    }
}
