/*
 * Wraps a SmashPicker after selection and answers queries about it: whether it holds any smash,
 * whether nothing is selected or still loading, and which smashes were selected, read straight
 * from the picker's own lists.
 */
package com.ironsource.mediationsdk.adunit.waterfall;

import com.ironsource.mediationsdk.adunit.smash.base.BaseSmash;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class PickerResult<Smash extends BaseSmash<?>> {
    public final SmashPicker<Smash> smashPicker;

    public PickerResult(SmashPicker<Smash> smashPicker) {
        Intrinsics.checkNotNullParameter(smashPicker, "smashPicker");
        this.smashPicker = smashPicker;
    }

    public final boolean isEmpty() {
        // Empty means all three lists are empty, so a picker holding only already loaded smashes
        // is not empty.
        if (this.smashPicker.getTotalCount() == 0) {
            return true;
        }
        return false;
    }

    public final boolean hasNoPendingSmashes() {
        if (this.smashPicker.selectedSmashes.isEmpty() && this.smashPicker.loadingSmashes.isEmpty()) {
            return true;
        }
        return false;
    }

    public final List<Smash> getSelectedSmashes() {
        return this.smashPicker.selectedSmashes;
    }
}
