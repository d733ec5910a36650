// Stand-in for the analytics SDK's registry of providers: the event bus and the reporting provider on it.
package app.analytics.core;

public final class ProviderRegistry {
    private static ProviderRegistry instance;

    public final EventBus eventBus = new EventBus();
    public final ReportingProvider reportingProvider = new ReportingProvider(eventBus);

    public static synchronized ProviderRegistry getInstance() {
        if (instance == null) {
            instance = new ProviderRegistry();
        }
        return instance;
    }
}
