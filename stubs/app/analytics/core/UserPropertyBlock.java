// Stand-in for the analytics SDK's user-property payload.
package app.analytics.core;

public final class UserPropertyBlock extends Block {
}
