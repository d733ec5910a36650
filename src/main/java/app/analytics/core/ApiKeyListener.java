/*
 * Bridges source updates into ApiKeyProvider: each ApiKeyConfig it receives is wrapped in an
 * ApiKeyUpdateTask and submitted to that provider.
 */
package app.analytics.core;

public final class ApiKeyListener implements Observer {
    public final ApiKeyProvider provider;

    public ApiKeyListener(ApiKeyProvider provider) {
        this.provider = provider;
    }

    @Override
    public final void onChanged(Object value) {
        ApiKeyConfig config = (ApiKeyConfig) value;
        ApiKeyProvider target = this.provider;
        ApiKeyUpdateTask task = new ApiKeyUpdateTask(this, config);
        target.submit(task);
    }
}
