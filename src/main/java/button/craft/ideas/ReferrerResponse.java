/*
 * Wraps the bundle returned by the install-referrer service in a final field.
 */
package button.craft.ideas;

import android.os.Bundle;

public final class ReferrerResponse {
    public final Bundle bundle;

    public ReferrerResponse(Bundle bundle) {
        this.bundle = bundle;
    }
}
