/*
 * Decides which waterfall smashes to load next for an ad unit, driven by the manager's load limit
 * and bidder-sensitive flag. createSmashPicker builds a picker of the matching strategy, files
 * each smash by its state, and hands not-yet-started ones to the picker when they can match or
 * beat what is already loaded, stopping once the picker is full. The other helpers rank smashes by
 * server priority to find the first one that has not failed or is ready, and count loaded smashes
 * against the limit.
 */
package com.ironsource.mediationsdk.adunit.waterfall;

import com.ironsource.mediationsdk.adunit.data.WaterfallItem;
import com.ironsource.mediationsdk.adunit.manager.base.ManagerData;
import com.ironsource.mediationsdk.adunit.smash.base.BaseSmash;
import com.ironsource.mediationsdk.logger.IronLog;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.CollectionsKt;

import kotlin.comparisons.ComparisonsKt;

import kotlin.NoWhenBranchMatchedException;

public final class WaterfallSelector<Smash extends BaseSmash<?>> {
    public final ManagerData managerData;

    public WaterfallSelector(ManagerData managerData) {
        Intrinsics.checkNotNullParameter(managerData, "managerData");
        this.managerData = managerData;
    }

    // Sorts smashes by their server priority; smashes without a server entry go last.
    public static List sortByPriority(List waterfall, Map waterfallFromServer) {
        Intrinsics.checkNotNullParameter(waterfall, "waterfall");
        Intrinsics.checkNotNullParameter(waterfallFromServer, "waterfallFromServer");
        return CollectionsKt.sortedWith(waterfall, new Comparator() {
            @Override // java.util.Comparator
            public final int compare(Object obj, Object obj2) {
                BaseSmash baseSmash = (BaseSmash) obj;
                WaterfallItem waterfallItem = (WaterfallItem) waterfallFromServer.get(baseSmash.getId());
                // A smash with no server entry compares as Integer.MAX_VALUE; equal priorities
                // keep their input order because sortedWith is a stable sort.
                Integer priority = waterfallItem != null ? waterfallItem.getPriority() : Integer.MAX_VALUE;
                BaseSmash baseSmash2 = (BaseSmash) obj2;
                WaterfallItem waterfallItem2 = (WaterfallItem) waterfallFromServer.get(baseSmash2.getId());
                return ComparisonsKt.compareValues(priority, waterfallItem2 != null ? waterfallItem2.getPriority() : Integer.MAX_VALUE);
            }
        });
    }

    public final boolean isNextAvailable(BaseSmash<?> smash, List<Smash> waterfall, Map<String, WaterfallItem> waterfallFromServer) {
        Intrinsics.checkNotNullParameter(smash, "smash");
        Intrinsics.checkNotNullParameter(waterfall, "waterfall");
        Intrinsics.checkNotNullParameter(waterfallFromServer, "waterfallFromServer");
        // sortedWith returns a new list, so the caller's waterfall keeps its order.
        List sortByPriority = sortByPriority(waterfall, waterfallFromServer);
        Smash smash2 = null;
        Iterator it = sortByPriority.iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            Smash next = (Smash) it.next();
            if (!next.isFailed()) {
                smash2 = next;
                break;
            }
        }
        // True only if the given smash is the best-ranked one that has not failed; if every smash
        // failed, smash2 stays null and the result is false.
        return Intrinsics.areEqual(smash2, smash);
    }

    public final Smash findNextReady(List<? extends Smash> waterfall, Map<String, ? extends WaterfallItem> waterfallFromServer) {
        Smash smash;
        Intrinsics.checkNotNullParameter(waterfall, "waterfall");
        Intrinsics.checkNotNullParameter(waterfallFromServer, "waterfallFromServer");
        // Yields the first ready smash in priority order, or null when none is ready or the list
        // is empty.
        Iterator it = sortByPriority(waterfall, waterfallFromServer).iterator();
        while (true) {
            if (it.hasNext()) {
                smash = (Smash) it.next();
                if (smash.isReady()) {
                    break;
                }
            } else {
                smash = null;
                break;
            }
        }
        return smash;
    }

    public final boolean hasReachedLoadLimit(List<? extends Smash> waterfall) {
        Intrinsics.checkNotNullParameter(waterfall, "waterfall");
        int i = 0;
        Iterator<? extends Smash> it = waterfall.iterator();
        while (it.hasNext()) {
            if (it.next().isLoaded()) {
                i++;
                if (i < 0) {
                    throw new ArithmeticException("Count overflow has happened.");
                }
            }
        }
        // Example: with loadLimit 2 and three smashes of which two are loaded, the count is 2 and
        // the limit is reached.
        return i >= this.managerData.loadLimit;
    }

    public final PickerResult<Smash> createSmashPicker(List<? extends Smash> waterfall, Map<String, ? extends WaterfallItem> waterfallFromServer) {
        Intrinsics.checkNotNullParameter(waterfall, "waterfall");
        Intrinsics.checkNotNullParameter(waterfallFromServer, "waterfallFromServer");
        IronLog.INTERNAL.verbose(this.managerData.adUnitType.name() + " waterfall size: " + waterfall.size());
        // The bidderSensitive flag alone picks the strategy; the load limit becomes the picker's
        // capacity.
        LoadingStrategy loadingStrategy = this.managerData.bidderSensitive ? LoadingStrategy.BIDDER_SENSITIVE : LoadingStrategy.DEFAULT;
        int loadLimit = this.managerData.loadLimit;
        SmashPicker<Smash> newInstance;
        switch (loadingStrategy) {
            case DEFAULT:
                newInstance = new DefaultSmashPicker<>(loadLimit, waterfall, waterfallFromServer);
                break;
            case BIDDER_SENSITIVE:
                newInstance = new BidderSensitiveSmashPicker<>(loadLimit, waterfall, waterfallFromServer, false, 8);
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        // Walks the waterfall in the order given, not sorted by priority, so that order decides
        // which candidates get in before the picker fills.
        for (Smash smash : waterfall) {
            Intrinsics.checkNotNullParameter(smash, "smash");
            if (smash.isFailed()) {
                IronLog.INTERNAL.verbose(smash.getProviderType().name() + " - smash " + smash.getName() + " is failed to load");
            } else if (smash.isLoaded()) {
                IronLog.INTERNAL.verbose(smash.getProviderType().name() + " - Smash " + smash.getName() + " is already loaded");
                // Loaded and loading smashes count toward capacity, leaving fewer slots for new
                // selections.
                newInstance.loadedSmashes.add(smash);
            } else if (smash.isLoading()) {
                IronLog.INTERNAL.verbose(smash.getProviderType().name() + " - Smash " + smash.getName() + " still loading");
                newInstance.loadingSmashes.add(smash);
            } else {
                // Best (lowest) priority among the smashes that are already loaded
                List<Smash> list = newInstance.waterfall;
                Integer num = null;
                ArrayList arrayList = new ArrayList();
                // Scans the whole waterfall rather than only smashes seen so far, so a loaded
                // smash later in the list also raises the bar.
                for (Object obj : list) {
                    if (((BaseSmash) obj).isLoaded()) {
                        arrayList.add(obj);
                    }
                }
                Iterator it = arrayList.iterator();
                if (!it.hasNext()) {
                    num = null;
                } else {
                    num = Integer.valueOf(newInstance.getPriority((Smash) it.next()));
                    while (it.hasNext()) {
                        Integer valueOf = Integer.valueOf(newInstance.getPriority((Smash) it.next()));
                        if (num.compareTo(valueOf) > 0) {
                            num = valueOf;
                        }
                    }
                }
                Integer num2 = num;
                // A candidate is skipped only when some loaded smash ranks strictly better.
                // Example: best loaded priority 2 and candidate priority 5 gives 2 < 5, so it is
                // skipped, while a candidate with priority 2 is selected. With nothing loaded the
                // bar is Integer.MAX_VALUE, which no priority is below, so the candidate always
                // reaches selectSmash.
                if ((num2 != null ? num2.intValue() : Integer.MAX_VALUE) < newInstance.getPriority(smash)) {
                    IronLog.INTERNAL.verbose(smash.getProviderType().name() + " - Smash " + smash.getName() + " is not better than already loaded smashes");
                } else {
                    newInstance.selectSmash(smash);
                }
            }
            // Runs after every smash, failed ones included, so once the three lists together reach
            // capacity the remaining smashes are not examined.
            if (newInstance.isFull()) {
                break;
            }
        }
        return new PickerResult<>(newInstance);
    }
}
