// Stand-in for the static slot of core's TraceCompat (shrunk p0.m_2) that ActionRunnable 5 reads and never uses; the served TraceCompat has no such public member.
package p0;

public final class m_2 {
    public static int a;

    private m_2() {
    }
}
