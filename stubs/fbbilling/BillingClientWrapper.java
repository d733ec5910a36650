// Stand-in for Facebook's in-app billing client wrapper (TaskDispatcher 14): no billing service here, so nothing is found.
package fbbilling;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public final class BillingClientWrapper {
    public final Set<String> purchaseHistorySkus = new CopyOnWriteArraySet<>();
    public final List<String> queriedSkus = new ArrayList<>();

    /** Records the queried SKUs and runs the follow-up; no details come back without a billing service. */
    public void querySkuDetails(List<String> skus, Runnable then) {
        queriedSkus.addAll(skus);
        then.run();
    }
}
