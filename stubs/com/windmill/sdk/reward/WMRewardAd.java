// Stand-in for the Sigmob ad SDK's rewarded video: played through, it rewards and closes.
package com.windmill.sdk.reward;

import android.app.Activity;

import com.windmill.sdk.WindMillError;
import com.windmill.sdk.models.AdInfo;
import com.windmill.sdk.models.WMAd;

public class WMRewardAd extends WMAd {
    private WMRewardAdListener listener;

    public WMRewardAd(Activity activity, WMRewardAdRequest request) {
        super(request, AdInfo.REWARD);
    }

    public void setRewardedAdListener(WMRewardAdListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onLoadSuccess() {
        listener.onVideoAdLoadSuccess(placementId);
    }

    @Override
    protected void onLoadError(WindMillError error) {
        listener.onVideoAdLoadError(error, placementId);
    }

    @Override
    protected void onPlay(AdInfo adInfo) {
        listener.onVideoAdPlayStart(adInfo);
        listener.onVideoAdPlayEnd(adInfo);
        listener.onVideoRewarded(adInfo, new WMRewardInfo(true));
        listener.onVideoAdClosed(adInfo);
    }

    @Override
    protected void onPlayError(WindMillError error) {
        listener.onVideoAdPlayError(error, placementId);
    }
}
