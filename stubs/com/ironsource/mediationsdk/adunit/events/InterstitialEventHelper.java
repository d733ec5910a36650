// Stand-in for IronSource's internal interstitial event helper: reports through its tracker.
package com.ironsource.mediationsdk.adunit.events;

public class InterstitialEventHelper {
    public final AdUnitEventTracker tracker;

    public InterstitialEventHelper(AdUnitEventTracker tracker) {
        this.tracker = tracker;
    }
}
