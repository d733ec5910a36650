package button.craft.ideas;

/**
 * This marker interface has no methods and is implemented by ReferrerResponseHandler.
 */
public interface ReferrerCallback {
}
