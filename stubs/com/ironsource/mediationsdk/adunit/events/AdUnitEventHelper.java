// Stand-in for IronSource's internal common ad-unit event helper: reports through its tracker.
package com.ironsource.mediationsdk.adunit.events;

public class AdUnitEventHelper {
    public final AdUnitEventTracker tracker;

    public AdUnitEventHelper(AdUnitEventTracker tracker) {
        this.tracker = tracker;
    }
}
