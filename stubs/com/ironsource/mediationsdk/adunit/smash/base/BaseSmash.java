// Stand-in for IronSource's internal smash (one network's ad instance in a waterfall): its id, name, provider type and load state.
package com.ironsource.mediationsdk.adunit.smash.base;

public abstract class BaseSmash<Listener> {
    public enum ProviderType { BIDDER, NON_BIDDER }

    public static final int NOT_LOADED = 0;
    public static final int LOADING = 1;
    public static final int LOADED = 2;
    public static final int READY = 3;
    public static final int FAILED = 4;

    public final String id;
    public final String name;
    public final ProviderType providerType;
    public int state = NOT_LOADED;

    protected BaseSmash(String id, String name, ProviderType providerType) {
        this.id = id;
        this.name = name;
        this.providerType = providerType;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public ProviderType getProviderType() {
        return providerType;
    }

    public boolean isLoading() {
        return state == LOADING;
    }

    public boolean isLoaded() {
        return state == LOADED || state == READY;
    }

    public boolean isReady() {
        return state == READY;
    }

    public boolean isFailed() {
        return state == FAILED;
    }
}
