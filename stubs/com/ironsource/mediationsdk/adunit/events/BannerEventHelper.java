// Stand-in for IronSource's internal banner event helper: reports through its tracker.
package com.ironsource.mediationsdk.adunit.events;

public class BannerEventHelper {
    public final AdUnitEventTracker tracker;

    public BannerEventHelper(AdUnitEventTracker tracker) {
        this.tracker = tracker;
    }
}
