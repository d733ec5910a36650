// Stand-in for Vungle's ad failure (shrunk name AdFailure): a code and a message.
package adsdk;

public class AdFailure extends RuntimeException {
    public final int code;

    public AdFailure(int code, String message) {
        super(message);
        this.code = code;
    }
}
