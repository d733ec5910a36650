// Stand-in for core's TraceCompat (shrunk p0.m_2): a_2.a(label) begins a section, b() ends it; a is its unused static slot.
package p0;

import androidx.core.os.TraceCompat;

public final class m_2 {
    public static int a;

    private m_2() {
    }

    public static final class a_2 {
        private a_2() {
        }

        public static void a(String label) {
            TraceCompat.beginSection(label);
        }

        public static void b() {
            TraceCompat.endSection();
        }
    }
}
