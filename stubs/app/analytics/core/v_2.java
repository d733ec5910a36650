// Stand-in for one of the analytics SDK's providers: k(observer) subscribes and h() starts it (nothing is reported, so neither keeps anything); d(task) runs work on the agent's executor; k and l are its flags.
package app.analytics.core;

public class v_2 {
    public boolean k = true;
    public boolean l;

    public void k(Object observer) {
    }

    public void d(Runnable task) {
        b_2.j().d(task);
    }

    public void h() {
    }
}
