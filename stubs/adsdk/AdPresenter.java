// Stand-in for Vungle's ad presenter (shrunk name AdPresenter): the callbacks it reports to.
package adsdk;

public class AdPresenter {
    public AdPresenterCallbacks callbacks;
}
