// Stand-in for a Facebook internal task (shrunk k_2) that CallbackRunnable 20 runs through its static g.
package com.facebook.internal;

public class k_2 {
    public boolean done;

    public static void g(k_2 task) {
        task.done = true;
    }
}
