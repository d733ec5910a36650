// Stand-in for IronSource's internal ad-unit manager settings that the waterfall selector reads.
package com.ironsource.mediationsdk.adunit.manager.base;

public class ManagerData {
    public enum AdUnitType { INTERSTITIAL, REWARDED_VIDEO, BANNER, NATIVE_AD }

    public final AdUnitType adUnitType;
    public final int loadLimit;
    public final boolean bidderSensitive;

    public ManagerData(AdUnitType adUnitType, int loadLimit, boolean bidderSensitive) {
        this.adUnitType = adUnitType;
        this.loadLimit = loadLimit;
        this.bidderSensitive = bidderSensitive;
    }
}
