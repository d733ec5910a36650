// Stand-in for Koin's SingleInstanceFactory as EagerInitializer uses it: b(context) creates the single instance once.
package di.core;

import bh.b_2;

public abstract class d_2 {
    private Object instance;

    protected abstract Object create(b_2 context);

    public synchronized Object b(b_2 context) {
        if (instance == null) {
            instance = create(context);
        }
        return instance;
    }
}
