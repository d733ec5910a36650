/*
 * A stateless singleton: INSTANCE can go wherever the ads SDK wants an initialization listener,
 * and the callback ignores the status it is given.
 */
package ads;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * The app's listener for the ads SDK's start: it needs nothing from the result.
 */
public final class MobileAdsInitListener implements OnInitializationCompleteListener {
    public static final MobileAdsInitListener INSTANCE = new MobileAdsInitListener();

    @Override
    public void onInitializationComplete(InitializationStatus initializationStatus) {
    }
}
