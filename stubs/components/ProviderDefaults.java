// Stand-in for Firebase components' empty provider constant (OptionalProvider.EMPTY_PROVIDER).
package components;

import inject.ValueProvider;

public final class ProviderDefaults {
    public static final ValueProvider EMPTY = () -> null;

    private ProviderDefaults() {
    }
}
