package button.craft.ideas;

/**
 * Told the outcome of the install-referrer handshake; implemented by ReferrerResponseHandler.
 */
public interface ReferrerCallback {
    void onResponseCode(int code);
}
