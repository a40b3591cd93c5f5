// Stand-in for the GroMore/Pangle ad SDK's feed ad: render() lays out the stand-in's plain ad
// view and reports it through the express render listener on the main looper.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationNativeManager;

public class TTFeedAd {
    private final AdView adView;
    private final MediationNativeManager mediationManager;
    private MediationExpressRenderListener renderListener;

    TTFeedAd(Context context, String codeId) {
        adView = new AdView(context, codeId);
        mediationManager = new MediationNativeManager(codeId);
    }

    public MediationNativeManager getMediationManager() {
        return mediationManager;
    }

    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
        adView.setDislikeCallback(activity, callback);
    }

    public void setExpressRenderListener(MediationExpressRenderListener listener) {
        renderListener = listener;
    }

    public void render() {
        TTAdNative.post(() -> {
            renderListener.onRenderSuccess(adView, 300, 175, true);
            mediationManager.onShow();
            renderListener.onAdShow();
        });
    }

    public View getAdView() {
        return adView;
    }
}
