// Stand-in for Facebook's AccessTokenAppIdPair (shrunk a_2).
package com.facebook.appevents;

public final class a_2 {
    public final String accessTokenString;
    public final String applicationId;

    public a_2(String accessTokenString, String applicationId) {
        this.accessTokenString = accessTokenString;
        this.applicationId = applicationId;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof a_2 && java.util.Objects.equals(((a_2) other).accessTokenString, accessTokenString)
                && java.util.Objects.equals(((a_2) other).applicationId, applicationId);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(accessTokenString, applicationId);
    }
}
