// Stand-in for an unknown SDK's task (kd.e_2) run by ActionRunnable's default case.
package kd;

public class e_2 {
    public boolean ran;

    public void run() {
        ran = true;
    }
}
