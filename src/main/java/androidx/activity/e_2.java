package androidx.activity;

import androidx.activity.result.ActivityResultRegistry;

public final class e_2 implements Runnable {
    public final ComponentActivity.b d;
    public final i.a_2.a_3 c;
    public final int b;

    public e_2(ComponentActivity.b activityRegistry, int requestCode, i.a_2.a_3 contractResult) {
        this.d = activityRegistry;
        this.b = requestCode;
        this.c = contractResult;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ActivityResultRegistry registry = this.d;
        int requestCode = this.b;
        Object resultValue = this.c.a;
        String key = (String) registry.b.get(requestCode);
        // A request code with no stored key drops the result.
        if (key != null) {
            ActivityResultRegistry.c_2 callbackAndContract = (ActivityResultRegistry.c_2) registry.f.get(key);
            if (callbackAndContract != null && callbackAndContract.a != null) {
                // A registered callback receives the result only if key can be removed from e;
                // otherwise nothing is delivered.
                if (registry.e.remove(key)) {
                    callbackAndContract.a.a(resultValue);
                    return;
                }
                return;
            }
            // With no callback, the result is stored in g under key.
            registry.h.remove(key);
            registry.g.put(key, resultValue);
        }
    }
}
