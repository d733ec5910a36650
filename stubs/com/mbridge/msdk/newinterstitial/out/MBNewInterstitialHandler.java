// Stand-in for Mintegral's MBNewInterstitialHandler: a load or show answers through its listener.
package com.mbridge.msdk.newinterstitial.out;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.mbridge.msdk.out.MBridgeIds;
import com.mbridge.msdk.out.RewardInfo;

/**
 * load() reports onLoadCampaignSuccess then onResourceLoadSuccess on the main thread, or
 * onResourceLoadFail for an empty unit id. show() of a loaded ad reports onAdShow then onAdClose
 * (nothing is drawn, so it closes at once); without a loaded ad it reports onShowFail.
 */
public class MBNewInterstitialHandler {
    private final MBridgeIds ids;
    private NewInterstitialListener listener;
    private boolean ready;

    public MBNewInterstitialHandler(Context context, String placementId, String unitId) {
        ids = new MBridgeIds(placementId, unitId);
    }

    public void setInterstitialVideoListener(NewInterstitialListener listener) {
        this.listener = listener;
    }

    public boolean isReady() {
        return ready;
    }

    /**
     * Answers without any network request and fails only for an empty unit id, unlike Mintegral,
     * which can also fail for other reasons.
     */
    public void load() {
        post(() -> {
            if (listener == null) return;
            String unitId = ids.getUnitId();
            if (unitId == null || unitId.isEmpty()) {
                listener.onResourceLoadFail(ids, "unitId is empty");
                return;
            }
            listener.onLoadCampaignSuccess(ids);
            ready = true;
            listener.onResourceLoadSuccess(ids);
        });
    }

    public void show() {
        boolean wasReady = ready;
        ready = false;
        post(() -> {
            if (listener == null) return;
            if (!wasReady) {
                listener.onShowFail(ids, "no ad to show");
                return;
            }
            listener.onAdShow(ids);
            post(() -> listener.onAdClose(ids, new RewardInfo()));
        });
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
