// Stand-in for IronSource's internal rewarded video event helper: reports through its tracker.
package com.ironsource.mediationsdk.adunit.events;

public class RewardedVideoEventHelper {
    public final AdUnitEventTracker tracker;

    public RewardedVideoEventHelper(AdUnitEventTracker tracker) {
        this.tracker = tracker;
    }
}
