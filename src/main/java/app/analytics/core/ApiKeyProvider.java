/*
 * Publishes ApiKeyStatus values combining the device id, the loaded flag, a Play services
 * availability code and the current config. It subscribes to a source provider, whose configs
 * reach it through ApiKeyListener, and to an event bus, whose events trigger a fresh
 * dispatchStatus. Nothing is published until both an API key and a config are set.
 */
package app.analytics.core;

import android.content.Context;
import android.text.TextUtils;

import com.google.android.gms.common.GoogleApiAvailability;

import agent.AgentContext;

public final class ApiKeyProvider extends Provider<ApiKeyStatus> {
    public boolean loaded;
    public ApiKeyConfig config;
    public String apiKey;
    public SourceProvider sourceProvider;
    public ApiKeyListener apiKeyListener;
    public Observer updateListener;

    /**
     * Both listeners are built before subscribing, so neither is null when the source or bus first
     * calls it.
     */
    public ApiKeyProvider(SourceProvider sourceProvider, EventBus eventBus) {
        super("FlurryProvider");
        this.loaded = false;
        this.apiKeyListener = new ApiKeyListener(this);
        this.updateListener = new Observer() {
            @Override
            public void onChanged(Object obj) {
                dispatchStatus(ApiKeyProvider.this);
            }
        };
        this.sourceProvider = sourceProvider;
        sourceProvider.subscribe(this.apiKeyListener);
        eventBus.subscribe(this.updateListener);
    }

    public static void dispatchStatus(ApiKeyProvider provider) {
        if (!TextUtils.isEmpty(provider.apiKey) && provider.config != null) {
            String deviceId = DeviceIdProvider.getInstance().getDeviceId();
            boolean loaded = provider.loaded;
            Context context = AgentContext.context;
            // Stays 3 when availability reports 0; 1 maps to 4, 2 to 6, 3 to 7, 9 to 8, 18 to 5,
            // and any other code, including -1, maps to 1.
            int status = 3;

            try {
                Class availabilityClass = GoogleApiAvailability.class;
                // Lookup goes through reflection, so any Throwable, such as a missing method,
                // lands in the catch and gives status 1 instead of failing the dispatch.
                Object availability = availabilityClass.getMethod("getInstance").invoke(null);
                Integer result = (Integer) availabilityClass.getMethod("isGooglePlayServicesAvailable", Context.class).invoke(availability, context);
                int resultCode;
                if (result != null) {
                    resultCode = result;
                } else {
                    // A null result is treated as code -1 and so ends as status 1.
                    resultCode = -1;
                }

                if (resultCode != 0) {
                    if (resultCode == 1) {
                        status = 4;
                    } else if (resultCode == 2) {
                        status = 6;
                    } else if (resultCode == 3) {
                        status = 7;
                    } else if (resultCode == 9) {
                        status = 8;
                    } else if (resultCode == 18) {
                        status = 5;
                    } else {
                        status = 1;
                    }
                }
            } catch (Throwable e) {
                status = 1;
            }

            ApiKeyConfig config = provider.config;
            ApiKeyStatus apiKeyStatus = new ApiKeyStatus(deviceId, loaded, status, config);
            provider.publish(apiKeyStatus);
        }
    }
}
