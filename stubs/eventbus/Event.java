// Stand-in for Firebase's events.Event.
package eventbus;

public class Event {
    public final Object payload;

    public Event(Object payload) {
        this.payload = payload;
    }
}
