// Stand-in for the GroMore/Pangle ad SDK's express (banner) ad: its view is the stand-in's plain
// ad view, which reports onAdShow once it is on screen; destroy drops its listeners.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationNativeManager;

public class TTNativeExpressAd {

    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);
    }

    private final AdView adView;
    private final MediationNativeManager mediationManager;
    private ExpressAdInteractionListener listener;

    TTNativeExpressAd(Context context, String codeId) {
        adView = new AdView(context, codeId);
        mediationManager = new MediationNativeManager(codeId);
        adView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View view) {
                mediationManager.onShow();
                if (listener != null) {
                    listener.onAdShow(view, 1);
                }
            }

            @Override
            public void onViewDetachedFromWindow(View view) {
            }
        });
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        this.listener = listener;
    }

    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
        adView.setDislikeCallback(activity, callback);
    }

    public View getExpressAdView() {
        return adView;
    }

    public void destroy() {
        listener = null;
        adView.setDislikeCallback(null, null);
    }

    public MediationNativeManager getMediationManager() {
        return mediationManager;
    }
}
