// Stand-in for the Sigmob ad SDK's interstitial: played through, it closes.
package com.windmill.sdk.interstitial;

import android.app.Activity;

import com.windmill.sdk.WindMillError;
import com.windmill.sdk.models.AdInfo;
import com.windmill.sdk.models.WMAd;

public class WMInterstitialAd extends WMAd {
    private WMInterstitialAdListener listener;

    public WMInterstitialAd(Activity activity, WMInterstitialAdRequest request) {
        super(request, AdInfo.INTERSTITIAL);
    }

    public void setInterstitialAdListener(WMInterstitialAdListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onLoadSuccess() {
        listener.onInterstitialAdLoadSuccess(placementId);
    }

    @Override
    protected void onLoadError(WindMillError error) {
        listener.onInterstitialAdLoadError(error, placementId);
    }

    @Override
    protected void onPlay(AdInfo adInfo) {
        listener.onInterstitialAdPlayStart(adInfo);
        listener.onInterstitialAdPlayEnd(adInfo);
        listener.onInterstitialAdClosed(adInfo);
    }

    @Override
    protected void onPlayError(WindMillError error) {
        listener.onInterstitialAdPlayError(error, placementId);
    }
}
