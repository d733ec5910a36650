// Stand-in for the analytics SDK's location task: it marks the location provider started only when location reporting (k) is on.
package app.analytics.core;

public final class w_2 implements Runnable {
    public final v_2 provider;

    public w_2(v_2 provider) {
        this.provider = provider;
    }

    @Override
    public void run() {
        if (provider.k) {
            provider.h();
        }
    }
}
