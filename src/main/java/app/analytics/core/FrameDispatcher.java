/*
 * Turns one kind of input into an analytics frame and posts it to the shared TaskQueue, the kind
 * chosen by the type given at construction. Type 0 handles consent, 1 a pair of identifiers, 2
 * origin attributes, 3 session info, and any other value treats the input as a time-zone string.
 * The consent, identifier and session branches skip posting when their input carries nothing to
 * send; the origin attribute branch throws on null input and otherwise posts, and the time-zone
 * branch always posts.
 */
package app.analytics.core;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import consent.Consent;
import logging.Logger;

public final class FrameDispatcher implements DataHandler {
    /**
     * Selects the switch branch in handle and stays fixed for the instance's lifetime.
     */
    public final int type;

    public FrameDispatcher(int type) {
        this.type = type;
    }

    @Override
    public final void handle(Object obj) {
        switch (type) {

            case 0:
            {
                Consent consent = (Consent) obj;
                if (consent == null) {
                    Logger.log(Log.VERBOSE, "ConsentFrame", "Consent is null, do not send the frame.");
                } else {
                    // Only the presence of consent is checked; the block is built with no
                    // arguments.
                    ConsentBlock consentBlock = new ConsentBlock();
                    FrameTask task = new FrameTask(consentBlock, 3);
                    TaskQueue.getInstance().post(task);
                }
            }
            break;

            case 1:
            {
                Identifiers identifiers = (Identifiers) obj;
                String first = identifiers.first;
                String second = identifiers.second;
                // Posts when at least one identifier is non-empty; e.g. first null and second "x"
                // still posts.
                if ((first != null && !first.isEmpty()) || (second != null && !second.isEmpty())) {
                    IdentifiersBlock identifiersBlock = new IdentifiersBlock(first, second);
                    FrameCounterBlock task = new FrameCounterBlock(identifiersBlock, 1);
                    TaskQueue.getInstance().post(task);
                }
            }
            break;

            case 2:
            {
                OriginAttributes attributes = Objects.requireNonNull((OriginAttributes) obj);
                // Copies the attributes so that adding the version key leaves the caller's map
                // unchanged.
                Map<String, String> map = new HashMap<>(attributes.attributes);
                map.put("fl.origin.attribute.version", attributes.version);
                // The limit counts the version entry too: 10 attributes plus the version make 11,
                // so the map is replaced by a single limit-exceeded entry holding "11".
                if (map.size() > 10) {
                    int size = map.size();
                    Logger.log(Log.VERBOSE, "OriginAttributeFrame", "MaxOriginParams exceeded: " + String.valueOf(size));
                    map.clear();
                    map.put("fl.parameter.limit.exceeded", String.valueOf(size));
                }
                OriginAttributeBlock originAttribute = new OriginAttributeBlock(map);
                FrameTask task = new FrameTask(originAttribute, 5);
                TaskQueue.getInstance().post(task);
            }
            break;

            case 3:
            {
                SessionInfo info = (SessionInfo) obj;
                if (info != null) {
                    int nextSessionAdCount;
                    SessionRegistry.getInstance();

                    SessionFlags flags = info.flags;

                    // The ad count is 3 when flags are present and enabled, and 1 otherwise,
                    // including when flags are null.
                    if ((flags != null) && (flags.enabled)) {
                         nextSessionAdCount = 3;
                    } else {
                         nextSessionAdCount = 1;
                    }

                    SessionInfoBlock sid = new SessionInfoBlock(info.id, nextSessionAdCount, info.start, info.end);
                    SessionInfoTask task = new SessionInfoTask(sid);
                    TaskQueue.getInstance().post(task);
                }
                new StringBuilder("SessionInfoData").append(info);
            }
            break;

            default:
            {
                // Any type other than 0 to 3 lands here and casts the input to String, so input of
                // another type throws ClassCastException.
                String tz = (String) obj;
                TimeZoneBlock tzp = new TimeZoneBlock(tz);
                FrameCounterBlock task = new FrameCounterBlock(tzp, 5);
                TaskQueue.getInstance().post(task);
                (new StringBuilder("TimeZoneProvider")).append(tz);
            }
            break;
        }
    }
}
