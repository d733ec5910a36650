// Stand-in for the Facebook SDK's FeatureManager internals that SdkUtils inlines: its lock, its feature-to-class-prefix map and the Feature names.
package com.facebook.internal;

import java.util.HashMap;

public final class l_2 {
    public static final Object a = new Object();
    public static final HashMap<b_2, String[]> b = new HashMap<>();

    private l_2() {
    }

    public enum b_2 {
        Unknown, AAM, CodelessEvents, ErrorReport, AnrReport, PrivacyProtection, SuggestedEvents,
        RestrictiveDataFiltering, IntelligentIntegrity, EventDeactivation, OnDeviceEventProcessing,
        IapLogging, Monitoring;

        /** The preference key of the feature, as the served FeatureManager names it. */
        public String e() {
            return FeatureManager.Feature.valueOf(name()).toKey();
        }
    }
}
