// Stand-in for Vungle's presenter callbacks (shrunk name AdPresenterCallbacks): onFailure(presenter, failure) reports an error.
package adsdk;

public interface AdPresenterCallbacks {
    void onError(AdFailure failure);

    static void onFailure(AdPresenter presenter, AdFailure failure) {
        if (presenter.callbacks != null) presenter.callbacks.onError(failure);
    }
}
