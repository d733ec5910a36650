// Stand-in for the Facebook SDK's instrument report of used features: d() keeps the report in the SDK's preferences (nothing is sent).
package e7;

import com.facebook.FacebookSdk;

import org.json.JSONArray;

public final class a_2 {
    private final JSONArray features;

    public a_2(JSONArray features) {
        this.features = features;
    }

    public void d() {
        FacebookSdk.getApplicationContext()
                .getSharedPreferences("com.facebook.internal.instrument.REPORTS", 0)
                .edit()
                .putString("features_" + System.currentTimeMillis(), features.toString())
                .apply();
    }
}
