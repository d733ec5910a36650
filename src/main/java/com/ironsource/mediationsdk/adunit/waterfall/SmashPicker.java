/*
 * Base for pickers that sort waterfall smashes into selected, loaded and loading lists, bounded by
 * a capacity. Subclasses decide in selectSmash how a candidate is taken. getPriority ranks smashes
 * through the server-provided map, and isFull compares the sum of all three lists against
 * capacity.
 */
package com.ironsource.mediationsdk.adunit.waterfall;

import com.ironsource.mediationsdk.adunit.data.WaterfallItem;
import com.ironsource.mediationsdk.adunit.smash.base.BaseSmash;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public abstract class SmashPicker<Smash extends BaseSmash<?>> {
    public static final Companion companion = new Companion((byte) 0);
    /**
     * Upper bound on getTotalCount; WaterfallSelector passes the manager's load limit here.
     */
    public final int capacity;
    public final ArrayList loadedSmashes;
    public final ArrayList loadingSmashes;
    public final ArrayList selectedSmashes;
    public final List<Smash> waterfall;
    public final Map<String, WaterfallItem> waterfallFromServer;

    public static final class Companion {
        private Companion() {
        }

        public Companion(byte b) {
            this();
        }
    }

    public final int getPriority(Smash smash) {
        WaterfallItem waterfallItem = this.waterfallFromServer.get(smash.getId());
        if (waterfallItem != null) {
            return waterfallItem.getPriority();
        }
        // Smashes missing from the server map get the worst rank, since a lower number means a
        // better priority.
        return Integer.MAX_VALUE;
    }

    public boolean isFull() {
        // Uses >= so a picker built with capacity 0 is full from the start.
        return getTotalCount() >= this.capacity;
    }

    public abstract void selectSmash(Smash smash);

    public SmashPicker(int i, List<? extends Smash> waterfall, Map<String, ? extends WaterfallItem> waterfallFromServer) {
        Intrinsics.checkNotNullParameter(waterfall, "waterfall");
        Intrinsics.checkNotNullParameter(waterfallFromServer, "waterfallFromServer");
        this.capacity = i;
        this.waterfall = (List<Smash>) (List) waterfall;
        this.waterfallFromServer = (Map<String, WaterfallItem>) waterfallFromServer;
        this.selectedSmashes = new ArrayList();
        this.loadedSmashes = new ArrayList();
        this.loadingSmashes = new ArrayList();
    }

    public final int getTotalCount() {
        return this.selectedSmashes.size() + this.loadedSmashes.size() + this.loadingSmashes.size();
    }
}
