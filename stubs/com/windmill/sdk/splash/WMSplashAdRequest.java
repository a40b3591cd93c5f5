// Stand-in for the Sigmob ad SDK's splash request.
package com.windmill.sdk.splash;

import com.windmill.sdk.models.AdRequest;

import java.util.Map;

public class WMSplashAdRequest extends AdRequest {
    private boolean disableAutoHideAd;

    public WMSplashAdRequest(String placementId, String userId, Map<String, Object> options) {
        super(placementId, userId, options);
    }

    public void setDisableAutoHideAd(boolean disableAutoHideAd) {
        this.disableAutoHideAd = disableAutoHideAd;
    }

    boolean isDisableAutoHideAd() {
        return disableAutoHideAd;
    }
}
