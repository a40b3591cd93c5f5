// Stand-in for the Sigmob ad SDK's ad info. The stand-in serves its ads itself, as the network
// "sigmob", unpriced.
package com.windmill.sdk.models;

public class AdInfo {
    public static final int REWARD = 1;
    public static final int SPLASH = 2;
    public static final int INTERSTITIAL = 4;

    private final String placementId;
    private final int adType;

    public AdInfo(String placementId, int adType) {
        this.placementId = placementId;
        this.adType = adType;
    }

    public String geteCPM() {
        return "0";
    }

    public String getNetworkName() {
        return "sigmob";
    }

    public int getAdType() {
        return adType;
    }

    @Override
    public String toString() {
        return "AdInfo{placementId=" + placementId + ", adType=" + adType + "}";
    }
}
