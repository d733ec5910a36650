// Stand-in for IronSource's internal native ad event helper: reports through its tracker.
package com.ironsource.mediationsdk.adunit.events;

public class NativeAdEventHelper {
    public final AdUnitEventTracker tracker;

    public NativeAdEventHelper(AdUnitEventTracker tracker) {
        this.tracker = tracker;
    }
}
