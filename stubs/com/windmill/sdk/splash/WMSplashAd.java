// Stand-in for the Sigmob ad SDK's splash: an empty placement id fails to load; any other puts a
// plain ad view into the container and closes after its countdown, hiding the view unless the
// request disabled that. Callbacks come on the main looper.
package com.windmill.sdk.splash;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.windmill.sdk.WindMillError;
import com.windmill.sdk.models.AdInfo;
import com.windmill.sdk.models.WMAd;

public class WMSplashAd {
    public static final long COUNTDOWN_MILLIS = 5000;

    private final Activity activity;
    private final WMSplashAdRequest request;
    private final WMSplashAdListener listener;

    public WMSplashAd(Activity activity, WMSplashAdRequest request, WMSplashAdListener listener) {
        this.activity = activity;
        this.request = request;
        this.listener = listener;
    }

    public void loadAdAndShow(ViewGroup container) {
        final String placementId = request.getPlacementId();
        WMAd.post(() -> {
            if (placementId.isEmpty()) {
                listener.onSplashAdFailToLoad(new WindMillError(WMAd.ERROR_NO_PLACEMENT, "placement id is empty"), placementId);
                return;
            }
            listener.onSplashAdSuccessLoad(placementId);
            TextView adView = new TextView(activity);
            adView.setText("SPLASH AD " + placementId);
            adView.setGravity(Gravity.CENTER);
            adView.setTextColor(Color.WHITE);
            adView.setBackgroundColor(Color.rgb(0, 105, 92));
            container.addView(adView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            final AdInfo adInfo = new AdInfo(placementId, AdInfo.SPLASH);
            listener.onSplashAdSuccessPresent(adInfo);
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                if (!request.isDisableAutoHideAd()) {
                    container.removeView(adView);
                }
                listener.onSplashClosed(adInfo, null);
            }, COUNTDOWN_MILLIS);
        });
    }
}
