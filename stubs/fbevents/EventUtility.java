// Stand-in name for Facebook's AppEventsLoggerUtility as TaskDispatcher 7 calls it; delegates to the served utility.
package fbevents;

import android.content.Context;

import com.facebook.appevents.internal.AppEventsLoggerUtility;

import org.json.JSONException;
import org.json.JSONObject;

public final class EventUtility {
    private EventUtility() {
    }

    public enum EventType {
        MOBILE_INSTALL_EVENT,
        CUSTOM_APP_EVENTS
    }

    public static JSONObject getJsonForActivity(EventType type, com.facebook.internal.a_2 identifiers, String anonymousId,
            boolean limitEventUsage, Context context) throws JSONException {
        return AppEventsLoggerUtility.getJSONObjectForGraphAPICall(
                AppEventsLoggerUtility.GraphAPIActivityType.valueOf(type.name()),
                identifiers == null ? null : identifiers.identifiers, anonymousId, limitEventUsage, context);
    }
}
