/*
 * Frame rule that inspects only user property frames: it rejects empty names and caps both the
 * total number of properties and the number of distinct names, until reset clears both counters.
 */
package app.analytics.core;

import android.text.TextUtils;

import java.util.HashSet;
import java.util.Objects;

public final class UserPropertyLimiter implements FrameRule {
    public final HashSet<String> seenKeys = new HashSet<>();
    public int propertyCount = 0;

    @Override
    public final Result check(Frame frame) {
        if (!frame.getType().equals(BlockType.USER_PROPERTY)) {
            return OK;
        }
        final String name = ((UserPropertyBlock) Objects.requireNonNull(frame.getData())).name;
        if (TextUtils.isEmpty(name)) {
            return EMPTY_NAME;
        }
        // Post-increment: checks 1 to 200 pass, the 201st and later fail, and every non-empty name
        // raises the count even when a later check rejects it.
        if (this.propertyCount++ >= 200) {
            return TOO_MANY_PROPERTIES;
        }
        // A name already seen passes this check; a new name is refused once 100 distinct names are
        // stored, e.g. the 101st distinct name.
        if (!this.seenKeys.contains(name) && this.seenKeys.size() >= 100) {
            return TOO_MANY_NAMES;
        }
        this.seenKeys.add(name);
        return OK;
    }

    @Override
    public final void reset() {
        this.seenKeys.clear();
        this.propertyCount = 0;
    }
}
