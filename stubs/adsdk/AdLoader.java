// Stand-in for Vungle's ad loader (shrunk name AdLoader): notifyFailure tells its listener.
package adsdk;

public class AdLoader {
    public interface Listener {
        void onFailure(AdFailure failure);
    }

    public Listener listener;

    public static void notifyFailure(AdLoader loader, AdFailure failure) {
        if (loader.listener != null) loader.listener.onFailure(failure);
    }
}
