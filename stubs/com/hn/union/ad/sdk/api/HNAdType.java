/* Stand-in of the com.hn.union SDK (ad, billing, sign-in, analytics), which cannot be had here: not the SDK. */
package com.hn.union.ad.sdk.api;

public enum HNAdType {
    INTERSTITIAL, REWARDVIDEO, FULLVIDEO, FEED
}
