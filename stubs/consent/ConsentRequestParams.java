// Stand-in for UMP's ConsentRequestParameters as its builder fills it (the form TaskRunner kind 10 inlines).
package consent;

public final class ConsentRequestParams {
    public final boolean underAgeOfConsent;
    public final Object debugSettings;

    public ConsentRequestParams(Builder builder) {
        underAgeOfConsent = builder.underAgeOfConsent;
        debugSettings = builder.debugSettings;
    }

    public static final class Builder {
        public boolean underAgeOfConsent;
        public Object debugSettings;
    }
}
