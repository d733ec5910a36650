/*
 * Immutable state whose constructor sets name to null and active to false.
 */
package app.analytics.core;

public final class NotificationState {
    public final boolean active;
    public final String name;

    public NotificationState() {
        this.name = null;
        this.active = false;
    }
}
