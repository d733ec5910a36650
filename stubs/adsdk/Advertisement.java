// Stand-in for Vungle's advertisement model (shrunk name Advertisement): its id.
package adsdk;

public class Advertisement {
    public final String id;

    public Advertisement(String id) {
        this.id = id;
    }
}
