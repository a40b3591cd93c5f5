// Stand-in for the GroMore/Pangle ad SDK's rewarded video: showing it plays it through on the main
// looper, grants the reward with a fresh transId and closes; the video itself is not rebuilt.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.os.Bundle;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationRewardManager;

import java.util.UUID;

public class TTRewardVideoAd {

    public interface RewardAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onVideoError();

        void onRewardVerify(boolean verify, int amount, String name, int code, String msg);

        void onRewardArrived(boolean success, int adPlatform, Bundle bundle);

        void onSkippedVideo();
    }

    private final MediationRewardManager mediationManager;
    private RewardAdInteractionListener listener;

    TTRewardVideoAd(String codeId) {
        mediationManager = new MediationRewardManager(codeId);
    }

    /** 0: a plain rewarded video. */
    public int getRewardVideoAdType() {
        return 0;
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    /** The stand-in sends no ad events (authorisation and the like). */
    public void setAdInteractionListener(TTAdInteractionListener listener) {
    }

    public MediationRewardManager getMediationManager() {
        return mediationManager;
    }

    public void showRewardVideoAd(Activity activity) {
        TTAdNative.post(() -> {
            mediationManager.onShow();
            listener.onAdShow();
            listener.onVideoComplete();
            Bundle bundle = new Bundle();
            bundle.putString("transId", UUID.randomUUID().toString());
            listener.onRewardArrived(true, 0, bundle);
            listener.onAdClose();
        });
    }
}
