// Stand-in for IronSource's native placements manager (shrunk model.i_2): a(name) finds a placement, b() the default one.
package com.ironsource.mediationsdk.model;

import java.util.ArrayList;
import java.util.List;

public class i_2 {
    public final List<j> placements = new ArrayList<>();

    public j a(String name) {
        for (j placement : placements) {
            if (placement.name.equals(name)) {
                return placement;
            }
        }
        return null;
    }

    public j b() {
        return placements.isEmpty() ? null : placements.get(0);
    }
}
