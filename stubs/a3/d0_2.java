// Stand-in for Lottie's LottieTask (shrunk a3.d0_2): a success listeners, b failure listeners, d the result.
package a3;

import java.util.LinkedHashSet;
import java.util.Set;

public final class d0_2 {
    public final Set<z_2> a = new LinkedHashSet<>();
    public final Set<z_2> b = new LinkedHashSet<>();
    /**
     * Assigning d here calls none of the listeners in a or b, whereas Lottie's LottieTask notifies
     * its listeners when its result is set.
     */
    public volatile c0_2 d;
}
