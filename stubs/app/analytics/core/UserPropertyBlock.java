// Stand-in for the analytics SDK's user-property payload: the property's name.
package app.analytics.core;

public final class UserPropertyBlock extends Block {
    public String name;
}
