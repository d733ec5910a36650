// Stand-in for IronSource's internal ad-unit event dispatcher: reports through its tracker.
package com.ironsource.mediationsdk.adunit.events;

public class EventDispatcher {
    public final AdUnitEventTracker tracker;

    public EventDispatcher(AdUnitEventTracker tracker) {
        this.tracker = tracker;
    }
}
