// Stand-in for IronSource's internal waterfall loading strategies.
package com.ironsource.mediationsdk.adunit.waterfall;

public enum LoadingStrategy { DEFAULT, BIDDER_SENSITIVE }
