// Stand-in for IronSource's Placement: wraps the placement the SDK picked.
package com.ironsource.mediationsdk.model;

public class Placement {
    private final Object placement;

    public Placement(Object placement) {
        this.placement = placement;
    }

    public Object getPlacement() {
        return placement;
    }
}
