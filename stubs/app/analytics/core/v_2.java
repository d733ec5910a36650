// Stand-in for one of the analytics SDK's providers: observers subscribe with k(observer); d(task) runs work on the agent's executor; k and l are its flags.
package app.analytics.core;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class v_2 {
    public final List<Object> observers = new CopyOnWriteArrayList<>();
    public boolean k = true;
    public boolean l;
    public boolean started;

    public void k(Object observer) {
        if (observer != null) {
            observers.add(observer);
        }
    }

    public void d(Runnable task) {
        b_2.j().d(task);
    }

    public void h() {
        started = true;
    }
}
