/*
 * Drives rewarded video through the WindMill SDK and reports the outcome to the game's JavaScript
 * side. showAd() plays a ready ad; otherwise it sets a pending flag and calls init(), which builds
 * the request from AdConfig and calls loadAd() to create the ad, attach the listener and start
 * loading, and the load-success callback then calls showAd() again. All state is static:
 * onVideoRewarded fills jsParams with reward details, and the close callback sends them with an
 * is_reward flag and then clears them. On a load or play error the request moves to
 * RewardVideoManager when the priority and ids allow it; otherwise the game is told that no reward
 * was given.
 */
package com.callano.dtly.sigmob;

import android.app.Activity;
import android.util.Log;

import com.alibaba.fastjson.JSONObject;

import com.cocos.game.AppActivity;
import com.callano.dtly.RewardVideoManager;
import com.callano.dtly.device.AdConfig;
import com.windmill.sdk.WindMillError;
import com.windmill.sdk.models.AdInfo;
import com.windmill.sdk.reward.WMRewardAd;
import com.windmill.sdk.reward.WMRewardAdListener;
import com.windmill.sdk.reward.WMRewardAdRequest;
import com.windmill.sdk.reward.WMRewardInfo;

import java.util.HashMap;
import java.util.Map;

public class RewardAdManager {
    private static Activity activity;
    private static WMRewardAd rewardAd;
    private static WMRewardAdRequest request;
    /**
     * Filled across several callbacks and emptied after each send, so a send with no reward
     * callback before it carries only is_reward.
     */
    private static JSONObject jsParams = new JSONObject();
    private static String placementId = "";
    private static boolean showWhenLoaded = false;
    /**
     * Holds 1 or 0 from the last onVideoRewarded; showAd() resets it to 0 before every play or
     * load, so an earlier reward cannot carry into the next close.
     */
    private static int rewardGranted = 0;

    /**
     * Reports a failed attempt: any reward fields jsParams holds are sent with is_reward 0, then
     * cleared.
     */
    public static void callJsRewardCallback() {
        jsParams.put("is_reward", 0);
        AppActivity.callJsRewardFunction(jsParams);
        jsParams.clear();
    }

    public static void init(Activity act) {
        Log.e("Sigmob", "initAd");

        placementId = AdConfig.getSigmobRewardAdId();
        activity = act;
        String userId = "";

        Map<String, Object> options = new HashMap<String, Object>();
        if (AdConfig.getUserId() != null && !"".equals(AdConfig.getUserId())) {
            userId = AdConfig.getUserId();
            options.put("user_id", userId);
        }
        if (AdConfig.getOrderNo() != null && !"".equals(AdConfig.getOrderNo())) {
            options.put("order_no", AdConfig.getOrderNo());
        }
        request = new WMRewardAdRequest(placementId, userId, options);
        loadAd();
    }

    public static void loadAd() {
        Log.e("Sigmob", "loadInitAd");

        // Replaces the static ad each time; init() must already have built request.
        rewardAd = new WMRewardAd(activity, request);
        rewardAd.setRewardedAdListener(new WMRewardAdListener() {
            @Override
            public void onVideoAdLoadSuccess(String placementId) {
                Log.e("Sigmob", "快快快快快快快");
                if (showWhenLoaded) {
                    RewardAdManager.showAd();
                }
            }

            @Override
            public void onVideoAdPlayStart(AdInfo adInfo) {
                Log.e("Sigmob", "开始播放了");
            }

            @Override
            public void onVideoAdPlayEnd(AdInfo adInfo) {
                Log.e("Sigmob", String.valueOf(adInfo));
            }

            @Override
            public void onVideoRewarded(AdInfo adInfo, WMRewardInfo wmRewardInfo) {
                jsParams.put("transId", wmRewardInfo.getTrans_id());
                jsParams.put("ecpm", adInfo.geteCPM());
                jsParams.put("SdkType", "sigmob");
                jsParams.put("SdkName", adInfo.getNetworkName());
                jsParams.put("orderNo", AdConfig.getOrderNo());
                jsParams.put("video_type", adInfo.getAdType());

                // For example, isReward() true gives 1, and the later close sends is_reward 1
                // together with the transId and ecpm set here.
                rewardGranted = wmRewardInfo.isReward() ? 1 : 0;
            }

            @Override
            public void onVideoAdClicked(AdInfo adInfo) {
                Log.e("Sigmob", "点击了广告");
            }

            @Override
            public void onVideoAdClosed(AdInfo adInfo) {
                Log.e("Sigmob", "广告关闭了");
                // Clearing the flag means a later load success does not start playback on its own.
                showWhenLoaded = false;

                jsParams.put("is_reward", rewardGranted);
                AppActivity.callJsRewardFunction(jsParams);

                jsParams.clear();
            }

            @Override
            public void onVideoAdPlayError(WindMillError windMillError, String placementId) {
                Log.e("Sigmob", "报错了，错误码2：" + windMillError.getErrorCode() + "，错误信息：" + windMillError.getMessage() + "，广告位id：" + RewardAdManager.placementId);

                String Priority = AdConfig.getPriority();
                // Falls back only when the priority is "sigmob" or empty and both the app id and
                // the reward ad id are non-empty; for example, priority "sigmob" with an empty
                // reward id goes to callJsRewardCallback instead.
                if ((Priority.equals("sigmob") || Priority.equals("")) && !AdConfig.getAppId().equals("") && !AdConfig.getRewardAdId().equals("")) {
                    RewardVideoManager.showRewardAd();
                } else {
                    callJsRewardCallback();
                }
            }

            @Override
            public void onVideoAdLoadError(WindMillError windMillError, String placementId) {
                Log.e("Sigmob", "报错了，错误码1：" + windMillError.getErrorCode() + "，错误信息：" + windMillError.getMessage() + "，广告位id：" + RewardAdManager.placementId);

                String Priority = AdConfig.getPriority();
                if ((Priority.equals("sigmob") || Priority.equals("")) && !AdConfig.getAppId().equals("") && !AdConfig.getRewardAdId().equals("")) {
                    RewardVideoManager.showRewardAd();
                } else {
                    callJsRewardCallback();
                }
            }
        });
        if (rewardAd != null) {
            rewardAd.loadAd();
            // Signals the game with "1" as soon as loading starts, not when the load succeeds.
            AppActivity.callAdOnloadFunction("1");
        }
    }

    public static void showAd() {
        try {
            if (rewardAd == null || !rewardAd.isReady()) {
                Log.e("Sigmob", "没有加载成功！" + activity);
                showWhenLoaded = true;
                rewardGranted = 0;
                if(null==activity){
                    activity = AppActivity.AppActivityThis;
                }
                // init() rebuilds the request and starts a new load; the pending flag set above
                // makes the success callback play the ad.
                init(activity);
            } else {
                Map<String, String> options = new HashMap<String, String>();
                Log.e("Sigmob", "开始播放广告");
                rewardGranted = 0;
                rewardAd.show(activity, options);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
