/*
 * Loads and shows an interstitial ad through the WindMill SDK, and plays it as soon as it can.
 * show() plays the ad if one is ready; otherwise it records a pending request and starts a load,
 * and the load-success callback calls show() again. load() builds the request from AdConfig,
 * adding the user id and order number only when they are non-empty, and then calls
 * createAndLoad(), which needs that request to build the ad, attach the listener and start
 * loading. The ad, activity and pending flag are static and shared by every instance, and a load
 * or play error hands off to FullScreenAdManager when an app id is configured.
 */
package com.callano.dtly.sigmob;

import android.app.Activity;
import android.util.Log;

import com.cocos.game.AppActivity;
import com.callano.dtly.FullScreenAdManager;
import com.callano.dtly.device.AdConfig;
import com.windmill.sdk.WindMillError;
import com.windmill.sdk.interstitial.WMInterstitialAd;
import com.windmill.sdk.interstitial.WMInterstitialAdListener;
import com.windmill.sdk.interstitial.WMInterstitialAdRequest;
import com.windmill.sdk.models.AdInfo;

import java.util.HashMap;
import java.util.Map;

public class InterstitialAdManager {
    /**
     * Shared by all instances; show() falls back to AppActivity.AppActivityThis when no load has
     * set it yet.
     */
    private static Activity activity;
    private static WMInterstitialAd interstitialAd;
    private WMInterstitialAdRequest request;
    private String placementId = "";
    private static String TAG = "Sigmob_Inters";
    /**
     * Set when show() finds no ready ad, so that the next load success plays it; it is cleared
     * only when an ad closes.
     */
    private static boolean showWhenLoaded = false;


    public InterstitialAdManager() {

    }


    public static void show() {
        try {
            if (interstitialAd == null || !interstitialAd.isReady()) {
                Log.e(TAG, "没有加载成功！");
                showWhenLoaded = true;
                if(null==activity){
                    activity = AppActivity.AppActivityThis;
                }
                // A new instance is made because load() and createAndLoad() are instance methods;
                // the ad it creates replaces the static interstitialAd.
                InterstitialAdManager ins = new InterstitialAdManager();
                ins.load(activity);
            } else {
                Map<String, String> options = new HashMap<String, String>();
                Log.e(TAG, "开始播放广告");
                interstitialAd.show(activity, options);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }


    public void load(Activity act) {
        placementId = AdConfig.getSigmobInterstitialAdId();
        String userId = "";
        activity = act;

        Map<String, Object> options = new HashMap<String, Object>();
        if (AdConfig.getUserId() != null && !"".equals(AdConfig.getUserId())) {
            userId = AdConfig.getUserId();
            options.put("user_id", userId);
        }
        if (AdConfig.getOrderNo() != null && !"".equals(AdConfig.getOrderNo())) {
            options.put("order_no", AdConfig.getOrderNo());
        }
        request = new WMInterstitialAdRequest(placementId, userId, options);
        createAndLoad();

    }

    public void createAndLoad() {

        interstitialAd = new WMInterstitialAd(activity, request);
        interstitialAd.setInterstitialAdListener(new WMInterstitialAdListener() {
            @Override
            public void onInterstitialAdClosed(AdInfo adInfo) {
                Log.e(TAG, "广告关闭了");
                showWhenLoaded = false;
            }

            @Override
            public void onInterstitialAdPlayError(WindMillError windMillError, String placementId) {
                // Logs the placement id held by the instance that started the load, not the
                // callback's placementId parameter, which shadows that field.
                Log.e(TAG, "报错了，错误码：" + windMillError.getErrorCode() + "，错误信息：" + windMillError.getMessage() + "，广告位id：" + InterstitialAdManager.this.placementId);
                if (AdConfig.getAppId() != null && !"".equals(AdConfig.getAppId())) {
                    FullScreenAdManager.showFullScreenAd();
                }
            }

            @Override
            public void onInterstitialAdPlayStart(AdInfo adInfo) {
                Log.e(TAG, "获取ecpm：===========" + adInfo.geteCPM());
            }

            @Override
            public void onInterstitialAdPlayEnd(AdInfo adInfo) {
                Log.e(TAG, "获取ecpm：===========" + adInfo.geteCPM());
            }

            @Override
            public void onInterstitialAdClicked(AdInfo adInfo) {
                Log.e(TAG, "点击了广告");
            }

            @Override
            public void onInterstitialAdLoadSuccess(String placementId) {
                Log.e(TAG, "快快快快快快快");
                // show() plays the ad if it now reports ready; otherwise it starts yet another
                // load.
                if (showWhenLoaded) {
                    Log.e(TAG, "快点播放啊");
                    InterstitialAdManager.show();
                }           }

            @Override
            public void onInterstitialAdLoadError(WindMillError windMillError, String placementId) {
                Log.e(TAG, "报错了，错误码：" + windMillError.getErrorCode() + "，错误信息：" + windMillError.getMessage() + "，广告位id：" + InterstitialAdManager.this.placementId);
                if (AdConfig.getAppId() != null && !"".equals(AdConfig.getAppId())) {
                    FullScreenAdManager.showFullScreenAd();
                }
            }
        });
        if (interstitialAd != null) {
            interstitialAd.loadAd();
        }

    }


}
