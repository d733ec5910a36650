/*
 * Runs as a task that detects a newly set API key and, when it sees one, submits a
 * ClearInitialRunTime task to the reporting provider; it then republishes the provider's status
 * either way.
 */
package app.analytics.core;

import android.text.TextUtils;

import app.analytics.core.ReportingProvider.ClearInitialRunTime;

public final class ApiKeyCheckTask extends Task2 {
    public final ApiKeyProvider provider;

    public ApiKeyCheckTask(ApiKeyProvider provider) {
        this.provider = provider;
    }

    @Override
    public final void execute() throws Exception {
        ApiKeyProvider target = this.provider;
        if (!TextUtils.isEmpty(target.apiKey)) {
            int previousHash = PersistentStore.getInt("prev_streaming_api_key", 0);
            int storedHash = PersistentStore.getString("api_key", "").hashCode();
            int currentHash = target.apiKey.hashCode();
            // Only string hashes are compared: a key whose hash matches either the last recorded
            // one or the stored api_key string is treated as unchanged.
            if (previousHash != currentHash && storedHash != currentHash) {
                PersistentStore.putInt("prev_streaming_api_key", currentHash);
                ReportingProvider reporting = ProviderRegistry.getInstance().reportingProvider;
                ClearInitialRunTime clearTask = new ClearInitialRunTime(reporting);
                reporting.submit(clearTask);
            }
        }

        // Status is dispatched even when the key is empty, though dispatchStatus then publishes
        // nothing.
        ApiKeyProvider.dispatchStatus(this.provider);
    }
}
