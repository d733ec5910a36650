// Stand-in for Koin's InstanceContext: the container and scope that a factory creates its instance in.
package bh;

import d2.r_2;

public class b_2 {
    public final r_2 a;
    public final Object b;

    public b_2(r_2 koin, Object scope) {
        this.a = koin;
        this.b = scope;
    }
}
