// Stand-in for IronSource's AdInfo: what is known of a served ad (nothing, here).
package com.ironsource.mediationsdk.adunit.adapter.utility;

public class AdInfo {
}
