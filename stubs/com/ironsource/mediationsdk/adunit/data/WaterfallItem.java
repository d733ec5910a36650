// Stand-in for IronSource's internal server waterfall entry: a smash's priority (lower loads first).
package com.ironsource.mediationsdk.adunit.data;

public class WaterfallItem {
    public final int priority;

    public WaterfallItem(int priority) {
        this.priority = priority;
    }

    public int getPriority() {
        return priority;
    }
}
