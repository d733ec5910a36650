// Stand-in for Facebook's AttributionIdentifiers (shrunk a_2): f.b(ctx) reads them, a() is the attribution id; wraps the served class.
package com.facebook.internal;

import android.content.Context;

public final class a_2 {
    public static final a_3 f = new a_3();
    public final AttributionIdentifiers identifiers;

    public a_2(AttributionIdentifiers identifiers) {
        this.identifiers = identifiers;
    }

    public String a() {
        return identifiers == null ? null : identifiers.getAttributionId();
    }

    public static final class a_3 {
        public a_2 b(Context context) {
            AttributionIdentifiers identifiers = AttributionIdentifiers.Companion.getAttributionIdentifiers(context);
            return identifiers == null ? null : new a_2(identifiers);
        }
    }
}
