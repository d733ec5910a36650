/*
 * Turns ad-unit lifecycle events into numbered event records and hands them to an event sender.
 * Each tracker is tied to one ad unit and one origin, mediation or provider, when it is built.
 * report looks the event up in the id table for that unit and takes the id for the origin. It then
 * merges the base params with the per-call params into a JSON payload and logs it. An id of -1
 * means the pair is not reported. The constructor fills all four tables before it builds the
 * helpers and the dispatcher, each of which gets this tracker.
 */
package com.ironsource.mediationsdk.adunit.events;

import com.ironsource.environment.events.EventData;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.events.EventManager;
import com.ironsource.mediationsdk.events.EventSenderDefault;
import com.ironsource.mediationsdk.events.EventSenderTroubleshoot;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Holds four id tables, but report only reads the one that matches adUnit; the other three are
 * built and kept unused by this class.
 */
public final class AdUnitEventTracker {
    /**
     * Selects which id table report consults and which sender is used; fixed for the tracker's
     * lifetime.
     */
    public final IronSource.AD_UNIT adUnit;
    /**
     * Decides which of the two ids in an EventIds entry is used; it cannot be changed after
     * construction.
     */
    public final EventSource origin;
    /**
     * Optional source of default params per event; when null, only the params passed to report are
     * sent.
     */
    public EventBaseParams baseParams;
    /**
     * Chosen once in the constructor from adUnit. It is public and non-final, so reassigning it
     * redirects every later report.
     */
    public EventManager eventManager;

    /**
     * Event-to-id tables, one per ad unit. An event missing from the table for the tracker's unit
     * is dropped by report, the same as an id of -1.
     */
    public HashMap<AdUnitEvent, EventIds> interstitialIds;
    public HashMap<AdUnitEvent, EventIds> rewardedVideoIds;
    public HashMap<AdUnitEvent, EventIds> bannerIds;
    public HashMap<AdUnitEvent, EventIds> nativeAdIds;

    /**
     * Per-unit helpers that hold this tracker; they are created at the end of the constructor,
     * after the tables exist.
     */
    public InterstitialEventHelper interstitialHelper;
    public RewardedVideoEventHelper rewardedVideoHelper;
    public BannerEventHelper bannerHelper;
    public NativeAdEventHelper nativeAdHelper;
    public AdUnitEventHelper adUnitEventHelper;

    public EventDispatcher eventDispatcher;

    /**
     * adUnit must be non-null, because the equals calls below dereference it and would throw
     * NullPointerException.
     */
    public AdUnitEventTracker(IronSource.AD_UNIT adUnit, EventSource origin, EventBaseParams baseParams) {
        this.adUnit = adUnit;
        this.origin = origin;
        this.baseParams = baseParams;
        // Rewarded video and offerwall go to the troubleshoot sender and every other unit goes to
        // the default sender; for example INTERSTITIAL fails both inequality tests' complement and
        // gets EventSenderDefault.
        this.eventManager = !adUnit.equals(IronSource.AD_UNIT.REWARDED_VIDEO) && !adUnit.equals(IronSource.AD_UNIT.OFFERWALL) ? EventSenderDefault.getInstance() : EventSenderTroubleshoot.getInstance();

        // Each entry is (mediation id, provider id), and -1 in a slot means that origin does not
        // report the event. For example, SESSION_CAPPED below is sent only from the provider
        // origin as 2401.
        interstitialIds = new HashMap<AdUnitEvent, EventIds>()  //IS
        {{
            put(AdUnitEvent.INIT_STARTED, new EventIds(82312, -1));
            put(AdUnitEvent.INIT_ENDED, new EventIds(82313, -1));
            put(AdUnitEvent.SESSION_CAPPED, new EventIds(-1, 2401));
            put(AdUnitEvent.PLACEMENT_CAPPED, new EventIds(2400, -1));
            put(AdUnitEvent.AUCTION_REQUEST, new EventIds(2000, -1));
            put(AdUnitEvent.AUCTION_SUCCESS, new EventIds(2301, -1));
            put(AdUnitEvent.AUCTION_FAILED, new EventIds(2300, -1));
            put(AdUnitEvent.AUCTION_REQUEST_WATERFALL, new EventIds(2310, -1));
            put(AdUnitEvent.AUCTION_RESULT_WATERFALL, new EventIds(2311, -1));
            // Both ids are -1, so INIT_SUCCESS and INIT_FAILED are never logged for this unit
            // whatever the origin.
            put(AdUnitEvent.INIT_SUCCESS, new EventIds(-1, -1));
            put(AdUnitEvent.INIT_FAILED, new EventIds(-1, -1));
            put(AdUnitEvent.SHOW_AD_SUCCESS, new EventIds(-1, 2202));
            put(AdUnitEvent.AD_OPENED, new EventIds(-1, 2005));
            put(AdUnitEvent.AD_CLOSED, new EventIds(-1, 2204));
            put(AdUnitEvent.AD_CLICKED, new EventIds(-1, 2006));
            // Both origins report a load, with different ids: a MEDIATION tracker logs 2001 and a
            // PROVIDER tracker logs 2002.
            put(AdUnitEvent.LOAD_AD, new EventIds(2001, 2002));
            put(AdUnitEvent.LOAD_AD_SUCCESS, new EventIds(2004, 2003));
            put(AdUnitEvent.LOAD_AD_FAILED_WITH_REASON, new EventIds(2110, 2200));
            put(AdUnitEvent.LOAD_AD_NO_FILL, new EventIds(-1, 2213));
            put(AdUnitEvent.SHOW_AD, new EventIds(2100, 2201));
            put(AdUnitEvent.SHOW_AD_FAILED, new EventIds(2111, 2203));
            put(AdUnitEvent.AD_UNIT_CAPPED, new EventIds(2303, -1));
            put(AdUnitEvent.COLLECT_TOKEN, new EventIds(2320, -1));
            put(AdUnitEvent.COLLECT_TOKENS_COMPLETED, new EventIds(2321, -1));
            put(AdUnitEvent.COLLECT_TOKENS_FAILED, new EventIds(2322, -1));
            put(AdUnitEvent.INSTANCE_COLLECT_TOKEN, new EventIds(2020, -1));
            put(AdUnitEvent.INSTANCE_COLLECT_TOKEN_SUCCESS, new EventIds(2021, -1));
            put(AdUnitEvent.INSTANCE_COLLECT_TOKEN_FAILED, new EventIds(2022, -1));
            put(AdUnitEvent.INSTANCE_COLLECT_TOKEN_TIMED_OUT, new EventIds(2023, -1));
            // Troubleshoot entries use the same id for both origins, so they are reported whatever
            // the tracker's origin.
            put(AdUnitEvent.TROUBLESHOOT_PROVIDER_SETTINGS_MISSING, new EventIds(82040, 82040));
            put(AdUnitEvent.TROUBLESHOOT_BIDDING_DATA_MISSING, new EventIds(82041, 82041));
            put(AdUnitEvent.TROUBLESHOOT_UNEXPECTED_INIT_SUCCESS, new EventIds(82050, 82050));
            put(AdUnitEvent.TROUBLESHOOT_UNEXPECTED_INIT_FAILED, new EventIds(82051, 82051));
            put(AdUnitEvent.TROUBLESHOOT_UNEXPECTED_AUCTION_SUCCESS, new EventIds(82060, 82060));
            put(AdUnitEvent.TROUBLESHOOT_UNEXPECTED_AUCTION_FAILED, new EventIds(82061, 82061));
            put(AdUnitEvent.TROUBLESHOOT_UNEXPECTED_LOAD_SUCCESS, new EventIds(82070, 82070));
            put(AdUnitEvent.TROUBLESHOOT_UNEXPECTED_LOAD_FAILED, new EventIds(82071, 82071));
            put(AdUnitEvent.TROUBLESHOOT_UNEXPECTED_SHOW_FAILED, new EventIds(82074, 82074));
            put(AdUnitEvent.TROUBLESHOOT_UNEXPECTED_CLOSED, new EventIds(82075, 82075));
            put(AdUnitEvent.TROUBLESHOOT_UNEXPECTED_TIMEOUT, new EventIds(82073, 82073));
            put(AdUnitEvent.TROUBLESHOOT_INTERNAL_ERROR, new EventIds(82072, 82072));
            // This id also appears unchanged in the rewarded video, banner and native tables, so
            // it alone does not reveal the ad unit.
            put(AdUnitEvent.TROUBLESHOOT_ADAPTER_REPOSITORY_INTERNAL_ERROR, new EventIds(88001, 88001));
            put(AdUnitEvent.TROUBLESHOOT_AUCTION_SUCCESSFUL_RECOVERY_ERROR, new EventIds(88002, 88002));
            // Mediation only; a PROVIDER tracker drops this event.
            put(AdUnitEvent.TROUBLESHOOT_NOTIFICATION_ERROR, new EventIds(82317, -1));
        }};

        // Rewarded video has entries the interstitial table lacks, such as AD_REWARDED, AD_STARTED
        // and SHOW_AD_CHANCE; reporting those on an interstitial tracker logs nothing.
        rewardedVideoIds = new HashMap<AdUnitEvent, EventIds>() {{  //RV
            put(AdUnitEvent.INIT_STARTED, new EventIds(81312, -1));
            put(AdUnitEvent.INIT_ENDED, new EventIds(81313, -1));
            put(AdUnitEvent.SESSION_CAPPED, new EventIds(-1, 1401));
            put(AdUnitEvent.PLACEMENT_CAPPED, new EventIds(1400, -1));
            put(AdUnitEvent.AUCTION_REQUEST, new EventIds(1300, -1));
            put(AdUnitEvent.AUCTION_SUCCESS, new EventIds(1302, -1));
            put(AdUnitEvent.AUCTION_FAILED, new EventIds(1301, -1));
            put(AdUnitEvent.AUCTION_REQUEST_WATERFALL, new EventIds(1310, -1));
            put(AdUnitEvent.AUCTION_RESULT_WATERFALL, new EventIds(1311, -1));
            put(AdUnitEvent.INIT_SUCCESS, new EventIds(-1, -1));
            put(AdUnitEvent.INIT_FAILED, new EventIds(-1, -1));
            put(AdUnitEvent.AD_VISIBLE, new EventIds(-1, 1206));
            put(AdUnitEvent.AD_OPENED, new EventIds(-1, 1005));
            put(AdUnitEvent.AD_CLOSED, new EventIds(-1, 1203));
            put(AdUnitEvent.AD_STARTED, new EventIds(-1, 1204));
            put(AdUnitEvent.AD_ENDED, new EventIds(-1, 1205));
            put(AdUnitEvent.AD_CLICKED, new EventIds(-1, 1006));
            put(AdUnitEvent.AD_REWARDED, new EventIds(-1, 1010));
            // Availability changes are reported from both origins, with separate true and false
            // events rather than one event with a flag.
            put(AdUnitEvent.AD_AVAILABILITY_CHANGED_TRUE, new EventIds(1111, 1207));
            put(AdUnitEvent.AD_AVAILABILITY_CHANGED_FALSE, new EventIds(1112, 1208));
            put(AdUnitEvent.LOAD_AD, new EventIds(1000, 1001));
            put(AdUnitEvent.LOAD_AD_SUCCESS, new EventIds(1003, 1002));
            put(AdUnitEvent.LOAD_AD_FAILED, new EventIds(-1, 1200));
            put(AdUnitEvent.LOAD_AD_FAILED_WITH_REASON, new EventIds(1220, 1212));
            put(AdUnitEvent.LOAD_AD_NO_FILL, new EventIds(-1, 1213));
            put(AdUnitEvent.SHOW_AD, new EventIds(1100, 1201));
            put(AdUnitEvent.SHOW_AD_CHANCE, new EventIds(-1, 1209));
            put(AdUnitEvent.SHOW_AD_FAILED, new EventIds(1113, 1202));
            put(AdUnitEvent.AD_UNIT_CAPPED, new EventIds(1303, -1));
            put(AdUnitEvent.COLLECT_TOKEN, new EventIds(1320, -1));
            put(AdUnitEvent.COLLECT_TOKENS_COMPLETED, new EventIds(1321, -1));
            put(AdUnitEvent.COLLECT_TOKENS_FAILED, new EventIds(1322, -1));
            put(AdUnitEvent.INSTANCE_COLLECT_TOKEN, new EventIds(1020, -1));
            // Unlike the interstitial table, instance token results here carry the same id for
            // both origins, so provider trackers report them too.
            put(AdUnitEvent.INSTANCE_COLLECT_TOKEN_SUCCESS, new EventIds(1021, 1021));
            put(AdUnitEvent.INSTANCE_COLLECT_TOKEN_FAILED, new EventIds(1022, 1022));
            put(AdUnitEvent.INSTANCE_COLLECT_TOKEN_TIMED_OUT, new EventIds(1023, 1023));
            put(AdUnitEvent.TROUBLESHOOT_PROVIDER_SETTINGS_MISSING, new EventIds(81040, 81040));
            put(AdUnitEvent.TROUBLESHOOT_BIDDING_DATA_MISSING, new EventIds(81041, 81041));
            put(AdUnitEvent.TROUBLESHOOT_UNEXPECTED_INIT_SUCCESS, new EventIds(81050, 81050));
            put(AdUnitEvent.TROUBLESHOOT_UNEXPECTED_INIT_FAILED, new EventIds(81051, 81051));
            put(AdUnitEvent.TROUBLESHOOT_UNEXPECTED_AUCTION_SUCCESS, new EventIds(81060, 81060));
            put(AdUnitEvent.TROUBLESHOOT_UNEXPECTED_AUCTION_FAILED, new EventIds(81061, 81061));
            put(AdUnitEvent.TROUBLESHOOT_UNEXPECTED_LOAD_SUCCESS, new EventIds(81070, 81070));
            put(AdUnitEvent.TROUBLESHOOT_UNEXPECTED_LOAD_FAILED, new EventIds(81071, 81071));
            put(AdUnitEvent.TROUBLESHOOT_UNEXPECTED_SHOW_FAILED, new EventIds(81074, 81074));
            put(AdUnitEvent.TROUBLESHOOT_UNEXPECTED_TIMEOUT, new EventIds(81073, 81073));
            put(AdUnitEvent.TROUBLESHOOT_UNEXPECTED_CLOSED, new EventIds(81075, 81075));
            put(AdUnitEvent.TROUBLESHOOT_LOAD_FAILED, new EventIds(81001, 81001));
            put(AdUnitEvent.TROUBLESHOOT_INTERNAL_ERROR, new EventIds(81072, 81072));
            put(AdUnitEvent.TROUBLESHOOT_ADAPTER_REPOSITORY_INTERNAL_ERROR, new EventIds(88001, 88001));
            put(AdUnitEvent.TROUBLESHOOTING_WATERFALL_OVERHEAD, new EventIds(81318, 81318));
            put(AdUnitEvent.TROUBLESHOOT_NOTIFICATION_ERROR, new EventIds(81317, -1));
            put(AdUnitEvent.TROUBLESHOOT_AD_EXPIRED, new EventIds(81323, 81323));
        }};

        // Banner has no SESSION_CAPPED entry, so reporting it on a banner tracker is dropped;
        // reload events have their own ids, separate from the load ids.
        bannerIds = new HashMap<AdUnitEvent, EventIds>() {{  //ISBN
            put(AdUnitEvent.INIT_STARTED, new EventIds(83312, -1));
            put(AdUnitEvent.INIT_ENDED, new EventIds(83313, -1));
            put(AdUnitEvent.PLACEMENT_CAPPED, new EventIds(3400, -1));
            put(AdUnitEvent.AUCTION_REQUEST, new EventIds(3500, -1));
            put(AdUnitEvent.AUCTION_SUCCESS, new EventIds(3502, -1));
            put(AdUnitEvent.AUCTION_FAILED, new EventIds(3501, -1));
            put(AdUnitEvent.AUCTION_REQUEST_WATERFALL, new EventIds(3510, -1));
            put(AdUnitEvent.AUCTION_RESULT_WATERFALL, new EventIds(3511, -1));
            put(AdUnitEvent.INIT_SUCCESS, new EventIds(-1, -1));
            put(AdUnitEvent.INIT_FAILED, new EventIds(-1, -1));
            put(AdUnitEvent.AD_OPENED, new EventIds(3119, 3009));
            put(AdUnitEvent.AD_CLICKED, new EventIds(3112, 3008));
            put(AdUnitEvent.LOAD_AD, new EventIds(3001, 3002));
            put(AdUnitEvent.RELOAD_AD, new EventIds(3011, 3012));
            put(AdUnitEvent.LOAD_AD_SUCCESS, new EventIds(3110, 3005));
            put(AdUnitEvent.RELOAD_AD_SUCCESS, new EventIds(3116, 3015));
            put(AdUnitEvent.LOAD_AD_FAILED_WITH_REASON, new EventIds(3111, 3300));
            put(AdUnitEvent.RELOAD_AD_FAILED_WITH_REASON, new EventIds(3201, 3301));
            put(AdUnitEvent.LOAD_AD_NO_FILL, new EventIds(-1, 3306));
            put(AdUnitEvent.RELOAD_AD_NO_FILL, new EventIds(-1, 3307));
            put(AdUnitEvent.AD_UNIT_CAPPED, new EventIds(3506, -1));
            put(AdUnitEvent.COLLECT_TOKEN, new EventIds(3520, -1));
            put(AdUnitEvent.COLLECT_TOKENS_COMPLETED, new EventIds(3521, -1));
            put(AdUnitEvent.COLLECT_TOKENS_FAILED, new EventIds(3522, -1));
            put(AdUnitEvent.INSTANCE_COLLECT_TOKEN, new EventIds(3020, -1));
            put(AdUnitEvent.INSTANCE_COLLECT_TOKEN_SUCCESS, new EventIds(3021, 3021));
            put(AdUnitEvent.INSTANCE_COLLECT_TOKEN_FAILED, new EventIds(3022, 3022));
            put(AdUnitEvent.INSTANCE_COLLECT_TOKEN_TIMED_OUT, new EventIds(3023, 3023));
            put(AdUnitEvent.DESTROY_AD, new EventIds(3100, 3305));
            // Mediation only; a PROVIDER banner tracker logs nothing for a skipped reload.
            put(AdUnitEvent.SKIP_RELOAD_AD, new EventIds(3200, -1));
            put(AdUnitEvent.AD_LEFT_APPLICATION, new EventIds(3115, 3304));
            put(AdUnitEvent.AD_PRESENT_SCREEN, new EventIds(3113, 3302));
            put(AdUnitEvent.AD_DISMISS_SCREEN, new EventIds(3114, 3303));
            put(AdUnitEvent.TROUBLESHOOT_PROVIDER_SETTINGS_MISSING, new EventIds(83040, 83040));
            put(AdUnitEvent.TROUBLESHOOT_BIDDING_DATA_MISSING, new EventIds(83041, 83041));
            put(AdUnitEvent.TROUBLESHOOT_UNEXPECTED_INIT_SUCCESS, new EventIds(83050, 83050));
            put(AdUnitEvent.TROUBLESHOOT_UNEXPECTED_INIT_FAILED, new EventIds(83051, 83051));
            put(AdUnitEvent.TROUBLESHOOT_UNEXPECTED_AUCTION_SUCCESS, new EventIds(83060, 83060));
            put(AdUnitEvent.TROUBLESHOOT_UNEXPECTED_AUCTION_FAILED, new EventIds(83061, 83061));
            put(AdUnitEvent.TROUBLESHOOT_UNEXPECTED_LOAD_SUCCESS, new EventIds(83070, 83070));
            put(AdUnitEvent.TROUBLESHOOT_UNEXPECTED_LOAD_FAILED, new EventIds(83071, 83071));
            put(AdUnitEvent.TROUBLESHOOT_UNEXPECTED_RELOAD_SUCCESS, new EventIds(83074, 83074));
            put(AdUnitEvent.TROUBLESHOOT_UNEXPECTED_RELOAD_FAILED, new EventIds(83075, 83075));
            put(AdUnitEvent.TROUBLESHOOT_UNEXPECTED_TIMEOUT, new EventIds(83073, 83073));
            put(AdUnitEvent.TROUBLESHOOT_UNEXPECTED_OPENED, new EventIds(83076, 83076));
            put(AdUnitEvent.TROUBLESHOOT_INTERNAL_ERROR, new EventIds(83072, 83072));
            put(AdUnitEvent.TROUBLESHOOT_ADAPTER_REPOSITORY_INTERNAL_ERROR, new EventIds(88001, 88001));
            put(AdUnitEvent.TROUBLESHOOT_AUCTION_SUCCESSFUL_RECOVERY_ERROR, new EventIds(88002, 88002));
            put(AdUnitEvent.TROUBLESHOOT_NOTIFICATION_ERROR, new EventIds(83317, -1));
        }};

        // Native ads follow the banner layout but have no reload or screen events.
        nativeAdIds = new HashMap<AdUnitEvent, EventIds>() {{  //NA
            put(AdUnitEvent.INIT_STARTED, new EventIds(84312, -1));
            put(AdUnitEvent.INIT_ENDED, new EventIds(84313, -1));
            put(AdUnitEvent.PLACEMENT_CAPPED, new EventIds(4400, -1));
            put(AdUnitEvent.AUCTION_REQUEST, new EventIds(4500, -1));
            put(AdUnitEvent.AUCTION_SUCCESS, new EventIds(4502, -1));
            put(AdUnitEvent.AUCTION_FAILED, new EventIds(4501, -1));
            put(AdUnitEvent.AUCTION_REQUEST_WATERFALL, new EventIds(4510, -1));
            put(AdUnitEvent.AUCTION_RESULT_WATERFALL, new EventIds(4511, -1));
            put(AdUnitEvent.INIT_SUCCESS, new EventIds(-1, -1));
            put(AdUnitEvent.INIT_FAILED, new EventIds(-1, -1));
            put(AdUnitEvent.AD_OPENED, new EventIds(4119, 4009));
            put(AdUnitEvent.AD_CLICKED, new EventIds(4112, 4008));
            put(AdUnitEvent.LOAD_AD, new EventIds(4001, 4002));
            put(AdUnitEvent.LOAD_AD_SUCCESS, new EventIds(4110, 4005));
            put(AdUnitEvent.LOAD_AD_FAILED_WITH_REASON, new EventIds(4111, 4300));
            put(AdUnitEvent.LOAD_AD_NO_FILL, new EventIds(-1, 4306));
            put(AdUnitEvent.AD_UNIT_CAPPED, new EventIds(4506, -1));
            // Here COLLECT_TOKEN is also sent from the provider origin, with the id 4020.
            put(AdUnitEvent.COLLECT_TOKEN, new EventIds(4520, 4020));
            put(AdUnitEvent.COLLECT_TOKENS_COMPLETED, new EventIds(4521, -1));
            put(AdUnitEvent.COLLECT_TOKENS_FAILED, new EventIds(4522, -1));
            put(AdUnitEvent.INSTANCE_COLLECT_TOKEN, new EventIds(4020, -1));
            put(AdUnitEvent.INSTANCE_COLLECT_TOKEN_SUCCESS, new EventIds(4021, 4021));
            put(AdUnitEvent.INSTANCE_COLLECT_TOKEN_FAILED, new EventIds(4022, 4022));
            put(AdUnitEvent.INSTANCE_COLLECT_TOKEN_TIMED_OUT, new EventIds(4023, 4023));
            put(AdUnitEvent.DESTROY_AD, new EventIds(4100, 4305));
            put(AdUnitEvent.TROUBLESHOOT_PROVIDER_SETTINGS_MISSING, new EventIds(84040, 84040));
            put(AdUnitEvent.TROUBLESHOOT_BIDDING_DATA_MISSING, new EventIds(84041, 84041));
            put(AdUnitEvent.TROUBLESHOOT_UNEXPECTED_INIT_SUCCESS, new EventIds(84050, 84050));
            put(AdUnitEvent.TROUBLESHOOT_UNEXPECTED_INIT_FAILED, new EventIds(84051, 84051));
            put(AdUnitEvent.TROUBLESHOOT_UNEXPECTED_AUCTION_SUCCESS, new EventIds(84060, 84060));
            put(AdUnitEvent.TROUBLESHOOT_UNEXPECTED_AUCTION_FAILED, new EventIds(84061, 84061));
            put(AdUnitEvent.TROUBLESHOOT_UNEXPECTED_LOAD_SUCCESS, new EventIds(84070, 84070));
            put(AdUnitEvent.TROUBLESHOOT_UNEXPECTED_LOAD_FAILED, new EventIds(84071, 84071));
            put(AdUnitEvent.TROUBLESHOOT_UNEXPECTED_TIMEOUT, new EventIds(84073, 84073));
            put(AdUnitEvent.TROUBLESHOOT_UNEXPECTED_OPENED, new EventIds(84076, 84076));
            put(AdUnitEvent.TROUBLESHOOT_INTERNAL_ERROR, new EventIds(84072, 84072));
            put(AdUnitEvent.TROUBLESHOOT_ADAPTER_REPOSITORY_INTERNAL_ERROR, new EventIds(88001, 88001));
            put(AdUnitEvent.TROUBLESHOOT_AUCTION_SUCCESSFUL_RECOVERY_ERROR, new EventIds(88002, 88002));
            put(AdUnitEvent.TROUBLESHOOT_NOTIFICATION_ERROR, new EventIds(84317, -1));
        }};

        // Each helper and the dispatcher receive this tracker. They are built last, so the tables,
        // baseParams and eventManager are already set when they are constructed.
        interstitialHelper = new InterstitialEventHelper(this);
        rewardedVideoHelper = new RewardedVideoEventHelper(this);
        bannerHelper = new BannerEventHelper(this);
        nativeAdHelper = new NativeAdEventHelper(this);
        adUnitEventHelper = new AdUnitEventHelper(this);
        eventDispatcher = new EventDispatcher(this);

    }

    /**
     * Resolves the numeric id, builds the payload and logs it; returns silently when no id
     * applies. position is passed unchanged into the EventData.
     */
    public final void report(AdUnitEvent event, Map<String, Object> params, long position) {
        // Starts as the "do not report" value, so any unit without a table, such as OFFERWALL,
        // falls through and returns below.
        int eventID = -1;
        try {
            // The containsKey check guards the get, so ids is never null; every stored EventIds is
            // non-null. Example: a REWARDED_VIDEO tracker with origin MEDIATION reporting
            // LOAD_AD_SUCCESS resolves to 1003, and with origin PROVIDER to 1002.
            if (IronSource.AD_UNIT.INTERSTITIAL.equals(this.adUnit) && this.interstitialIds.containsKey(event)) {
                EventIds ids = this.interstitialIds.get(event);
                eventID = ids.idFor(this.origin);
            } else if (IronSource.AD_UNIT.REWARDED_VIDEO.equals(this.adUnit) && this.rewardedVideoIds.containsKey(event)) {
                EventIds ids = this.rewardedVideoIds.get(event);
                eventID = ids.idFor(this.origin);
            } else if (IronSource.AD_UNIT.BANNER.equals(this.adUnit) && this.bannerIds.containsKey(event)) {
                EventIds ids = this.bannerIds.get(event);
                eventID = ids.idFor(this.origin);
            } else if (IronSource.AD_UNIT.NATIVE_AD.equals(this.adUnit) && this.nativeAdIds.containsKey(event)) {
                EventIds ids = this.nativeAdIds.get(event);
                eventID = ids.idFor(this.origin);
            }
        } catch (Exception e) {
            e.printStackTrace();
            eventID = -1;
        }

        // Covers three cases: the event is not in the unit's table, the unit has no table, or the
        // origin's slot holds -1, as for SESSION_CAPPED from MEDIATION.
        if (-1 == eventID) {
            return; // No event to report for this origin.
        }

        // A fresh map for each call, so neither the caller's map nor the base params map is
        // changed by the merge.
        HashMap<String, Object> data = new HashMap<String, Object>();
        // Base params go in first, so the per-call params can override them.
        if (this.baseParams != null) {
            data.putAll(this.baseParams.getEventParams(event));
        }

        // On a key collision the value from params wins. For example, if both supply the same key,
        // the caller's value is the one sent.
        if (params != null && !params.isEmpty()) {
            data.putAll(params);
        }

        // The merged map becomes the JSON payload, paired with the resolved id and the caller's
        // position.
        EventData eventData = new EventData(eventID, position, new JSONObject(data));
        // Hands off to whichever sender the constructor picked; this class does no sending or
        // batching itself.
        this.eventManager.log(eventData);
    }

    /**
     * Pairs the two ids an event can carry, one per origin; -1 in a slot marks that origin as not
     * reporting.
     */
    public static final class EventIds {
        public final int mediationId;
        public final int providerId;

        public EventIds(int mediationId, int providerId) {
            this.mediationId = mediationId;
            this.providerId = providerId;
        }

        /**
         * Only MEDIATION selects mediationId. PROVIDER, and also a null source, yields providerId,
         * because MEDIATION.equals(null) is false.
         */
        public final int idFor(EventSource source) {
            return EventSource.MEDIATION.equals(source) ? this.mediationId : this.providerId;
        }
    }

    /**
     * The origin the tracker reports as; it picks which slot of each EventIds entry is used.
     */
    public enum EventSource {
        MEDIATION,
        PROVIDER,
    }
}
