// Stand-in for Mintegral's RewardInfo, handed to the close callbacks.
package com.mbridge.msdk.out;

public class RewardInfo {
}
