// Stand-in for Google Mobile Ads' AdValue: what an ad earned, in micros of a currency.
package com.google.android.gms.ads;

/**
 * Keeps no precision type, unlike the SDK's AdValue, which also reports getPrecisionType.
 */
public final class AdValue {
    private final long valueMicros;
    private final String currencyCode;

    public AdValue(long valueMicros, String currencyCode) {
        this.valueMicros = valueMicros;
        this.currencyCode = currencyCode;
    }

    public long getValueMicros() {
        return valueMicros;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }
}
