// Stand-in for an unknown SDK's helper called by ActionRunnable's default case: c(task) runs the task.
package gd;

public final class l_2 {
    private l_2() {
    }

    public static void c(kd.e_2 task) {
        task.run();
    }
}
