// Stand-in for IronSource's internal default picker: each smash offered is selected until the picker is full.
package com.ironsource.mediationsdk.adunit.waterfall;

import com.ironsource.mediationsdk.adunit.data.WaterfallItem;
import com.ironsource.mediationsdk.adunit.smash.base.BaseSmash;

import java.util.List;
import java.util.Map;

public final class DefaultSmashPicker<Smash extends BaseSmash<?>> extends SmashPicker<Smash> {
    public DefaultSmashPicker(int capacity, List<? extends Smash> waterfall, Map<String, ? extends WaterfallItem> waterfallFromServer) {
        super(capacity, waterfall, waterfallFromServer);
    }

    @Override
    public void selectSmash(Smash smash) {
        if (!isFull()) {
            selectedSmashes.add(smash);
        }
    }
}
