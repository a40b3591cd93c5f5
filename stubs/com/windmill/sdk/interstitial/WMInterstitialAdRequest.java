// Stand-in for the Sigmob ad SDK's interstitial request.
package com.windmill.sdk.interstitial;

import com.windmill.sdk.models.AdRequest;

import java.util.Map;

public class WMInterstitialAdRequest extends AdRequest {

    public WMInterstitialAdRequest(String placementId, String userId, Map<String, Object> options) {
        super(placementId, userId, options);
    }
}
