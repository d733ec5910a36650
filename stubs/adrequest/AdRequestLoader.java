// Stand-in for Vungle's ad request loader (shrunk name AdRequestLoader): onLoaded keeps the loaded ad, onError records a failed one.
package adrequest;

import adsdk.AdFailure;
import adsdk.Advertisement;

public class AdRequestLoader {
    public Advertisement loaded;
    public static AdFailure lastError;

    public static void onLoaded(AdRequestLoader loader, Advertisement advertisement) {
        loader.loaded = advertisement;
    }

    public static void onError(Advertisement advertisement, AdFailure failure) {
        lastError = failure;
    }
}
