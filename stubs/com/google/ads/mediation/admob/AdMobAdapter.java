// Stand-in for the AdMob mediation adapter class: the key of AdMob's network extras in a request.
package com.google.ads.mediation.admob;

public final class AdMobAdapter {
}
