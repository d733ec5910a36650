// Stand-in for IronSource's internal bidder-sensitive picker: smashes are selected until it is full; when strict, none join after a bidder.
package com.ironsource.mediationsdk.adunit.waterfall;

import com.ironsource.mediationsdk.adunit.data.WaterfallItem;
import com.ironsource.mediationsdk.adunit.smash.base.BaseSmash;

import java.util.List;
import java.util.Map;

public final class BidderSensitiveSmashPicker<Smash extends BaseSmash<?>> extends SmashPicker<Smash> {
    public final boolean strict;
    private boolean bidderSelected;

    /** flags is the defaults mask of the caller's form; bit 8 leaves strict false. */
    public BidderSensitiveSmashPicker(int capacity, List<? extends Smash> waterfall, Map<String, ? extends WaterfallItem> waterfallFromServer, boolean strict, int flags) {
        super(capacity, waterfall, waterfallFromServer);
        this.strict = (flags & 8) == 0 && strict;
    }

    @Override
    public void selectSmash(Smash smash) {
        if (isFull() || (bidderSelected && strict)) {
            return;
        }
        selectedSmashes.add(smash);
        if (smash.getProviderType() == BaseSmash.ProviderType.BIDDER) {
            bidderSelected = true;
        }
    }
}
