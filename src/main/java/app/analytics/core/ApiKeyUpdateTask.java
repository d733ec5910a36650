/*
 * Applies a new ApiKeyConfig to the provider, publishes the resulting status, then submits a
 * ProviderObserverTask to the source provider, built from that source and the provider's
 * ApiKeyListener.
 */
package app.analytics.core;

public final class ApiKeyUpdateTask extends Task2 {
    public final ApiKeyListener listener;
    public final ApiKeyConfig config;

    @Override
    public final void execute() throws Exception {
        ApiKeyConfig newConfig = this.config;
        ApiKeyProvider provider = this.listener.provider;
        // Config must be stored before dispatchStatus, which publishes nothing while config is
        // null.
        provider.config = newConfig;
        ApiKeyProvider.dispatchStatus(provider);
        provider = this.listener.provider;
        SourceProvider source = provider.sourceProvider;
        ApiKeyListener apiKeyListener = provider.apiKeyListener;
        source.submit(new ProviderObserverTask(source, apiKeyListener));
    }

    public ApiKeyUpdateTask(ApiKeyListener listener, ApiKeyConfig config) {
        this.listener = listener;
        this.config = config;
    }
}
