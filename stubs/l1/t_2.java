// Stand-in for Koin's InstanceRegistry: b is the owning container, d the factories queued for eager creation.
package l1;

import d2.r_2;
import di.core.d_2;

import java.util.HashSet;

public class t_2 {
    public final r_2 b;
    public final HashSet<d_2> d = new HashSet<>();

    public t_2(r_2 owner) {
        this.b = owner;
    }
}
