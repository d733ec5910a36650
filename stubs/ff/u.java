// Stand-in for a shrunk library class (ff.u) that the ads manager builds from a Context and never reads.
package ff;

import android.content.Context;

public final class u {
    public u(Context context) {
    }
}
