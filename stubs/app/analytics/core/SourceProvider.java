// Stand-in for the analytics SDK's provider of the API-key configuration.
package app.analytics.core;

public class SourceProvider extends Provider<ApiKeyConfig> {
    public SourceProvider() {
        super("SourceProvider");
    }
}
