// Stand-in for IronSource's mediation singleton (shrunk z_2): b() the native load manager, f.c.a the native placements.
package com.ironsource.mediationsdk;

import com.ironsource.mediationsdk.adunit.c.g_2;
import com.ironsource.mediationsdk.model.i_2;

public final class z_2 {
    private static final z_2 INSTANCE = new z_2();
    public final Configurations f = new Configurations();

    public static z_2 a() {
        return INSTANCE;
    }

    public g_2 b() {
        return new g_2();
    }

    public static final class Configurations {
        public final AdUnitConfigurations c = new AdUnitConfigurations();
    }

    public static final class AdUnitConfigurations {
        public i_2 a = new i_2();
    }
}
