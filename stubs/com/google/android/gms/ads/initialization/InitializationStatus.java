// Stand-in for Google Mobile Ads' InitializationStatus: the stand-in has no adapters to report.
package com.google.android.gms.ads.initialization;

public final class InitializationStatus {
}
