/*
 * Activity that loads a splash ad through the WindMill SDK into its layout container and finishes
 * once the ad is done. onCreate() stores the activity, container and placement id in static fields
 * that loadSplashAd() reads, so it must run before loadSplashAd(). Because auto-hide is disabled,
 * the activity closes itself. A load failure finishes it at once. A close goes through
 * finishIfReady(), which shares the resumedOnce flag with onPause() and onResume() so that the
 * activity finishes only while it is in the foreground or on its next resume.
 */
package com.callano.dtly.sigmob;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.widget.FrameLayout;

import com.callano.dtly.R;
import com.callano.dtly.device.AdConfig;
import com.windmill.sdk.WindMillError;
import com.windmill.sdk.models.AdInfo;
import com.windmill.sdk.splash.IWMSplashEyeAd;
import com.windmill.sdk.splash.WMSplashAd;
import com.windmill.sdk.splash.WMSplashAdListener;
import com.windmill.sdk.splash.WMSplashAdRequest;

import java.util.HashMap;
import java.util.Map;

public class SplashActivity extends Activity {
    private static Activity activity;
    private static String codeId = "";
    /**
     * False while paused and true once resumed; a close callback that finds it false sets it to
     * true, so the next onResume() finishes.
     */
    public static boolean resumedOnce;
    private static FrameLayout adContainer;

    static void onAdClosed() {
        finishIfReady();
    }

    public static void loadSplashAd() {
        String userId = "";

        Map<String, Object> options = new HashMap<String, Object>();
        if (AdConfig.getUserId() != null && !"".equals(AdConfig.getUserId())) {
            userId = AdConfig.getUserId();
            options.put("user_id", userId);
        }
        if (AdConfig.getOrderNo() != null && !"".equals(AdConfig.getOrderNo())) {
            options.put("order_no", AdConfig.getOrderNo());
        }
        WMSplashAdRequest splashAdRequest = new WMSplashAdRequest(codeId, userId, options);
        // The SDK then leaves the ad on screen, and ending the splash is left to the close
        // callback.
        splashAdRequest.setDisableAutoHideAd(true);

        WMSplashAd splashAd = new WMSplashAd(activity, splashAdRequest, new WMSplashAdListener() {
            @Override
            public void onSplashAdSuccessPresent(AdInfo adInfo) {

            }

            @Override
            public void onSplashAdSuccessLoad(String placementId) {

            }

            @Override
            public void onSplashAdFailToLoad(WindMillError windMillError, String placementId) {
                Log.e("Sigmob_log", "报错了，错误码：" + windMillError.getErrorCode() + "，错误信息：" + windMillError.getMessage() + "，广告位id：" + placementId);
                finishWithError();
            }

            @Override
            public void onSplashAdClicked(AdInfo adInfo) {

            }

            @Override
            public void onSplashClosed(AdInfo adInfo, IWMSplashEyeAd iwmSplashEyeAd) {
                SplashActivity.onAdClosed();
            }
        });
        splashAd.loadAdAndShow(adContainer);
    }

    /**
     * Used for both a failed load and a normal close; either way it finishes the stored activity.
     */
    private static void finishWithError() {
        Log.i("Sigmob_log", "报错了");
        activity.finish();
    }

    // Finishes on the second call; the first call only marks the flag
    private static void finishIfReady() {
        if (resumedOnce) {
            finishWithError();
        } else {
            resumedOnce = true;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Log.e("Sigmob_log", "mVerticalCodeId");
        setContentView(R.layout.activity_ks_splash);
        adContainer = this.findViewById(R.id.splash_container);
        activity = this;
        codeId = AdConfig.getSigmobSplashAdId();
        loadSplashAd();
    }

    @Override
    protected void onPause() {
        super.onPause();
        resumedOnce = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // For example, the user taps the ad, onPause() clears the flag, and the ad closes and sets
        // it; on returning here, the set flag makes finishIfReady() finish.
        if (resumedOnce) {
            finishIfReady();
        }
        // On a first resume the flag was false, so nothing finishes; setting it lets a close while
        // in the foreground finish at once.
        resumedOnce = true;
    }
}
