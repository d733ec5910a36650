// Stand-in for IronSource's native ad placement (shrunk model.j).
package com.ironsource.mediationsdk.model;

public class j {
    public final String name;

    public j(String name) {
        this.name = name;
    }
}
