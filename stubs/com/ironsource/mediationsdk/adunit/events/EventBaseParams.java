// Stand-in for IronSource's internal base parameters that every ad-unit event carries.
package com.ironsource.mediationsdk.adunit.events;

import java.util.HashMap;
import java.util.Map;

public class EventBaseParams {
    private final Map<String, Object> params;

    public EventBaseParams(Map<String, Object> params) {
        this.params = params;
    }

    public Map<String, Object> getEventParams(AdUnitEvent event) {
        return new HashMap<>(params);
    }
}
