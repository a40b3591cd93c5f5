/*
 * Loads and shows a mediated rewarded video through TTAdSdk, then reports the reward result to the
 * Cocos JS layer. showRewardAd shows a cached ad through the holder. If nothing is cached, it
 * calls init with auto-show on, and init builds the ad slot and requests a load. When the video is
 * cached, the load listener stores it and hands it to the holder, which shows it at once if
 * autoShow is set. All state is static and shared: the cached ad, the holder, autoShow, the
 * rewarded flag and callbackParams. The interaction listener fills callbackParams, which is sent
 * to JS and cleared when the ad closes or fails to load.
 */
package com.callano.dtly;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.alibaba.fastjson.JSONObject;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdInteractionListener;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationRewardManager;
import com.cocos.game.AppActivity;
import com.callano.dtly.device.AdConfig;
import com.callano.dtly.sigmob.RewardAdManager;

import java.util.Map;

public class RewardVideoManager {

    /**
     * The ad last cached by the load listener. showRewardAd treats non-null as ready to show, and
     * onRewardAdClosed resets it to null so the next show starts a fresh load. The interaction
     * listener reads its mediation manager for eCPM data.
     */
    private static TTRewardVideoAd rewardVideoAd;
    private static TTAdNative adNative;
    private static Activity activity; // 记录的视频需要展示的上下文
    private static boolean autoShow; // 记录加载完成后是否需要自动展示，防止等待过程中无法二次点击展示
    private static RewardVideoHolder rewardHolder; // 视频对于的Holder
    private static String tag = "GroMore";
    /**
     * Collects the fields of one show attempt. It is cleared after each JS callback so values
     * never carry over to the next attempt, and reportEcpm fills the SDK fields only while SdkName
     * is still empty.
     */
    private static JSONObject callbackParams = new JSONObject(); // Js回调参数
    private static String codeId = "";
    /**
     * Holds 0 or 1. It is reset to 0 before each show, set to 1 by onRewardArrived, and sent to JS
     * as is_reward on close.
     */
    private static int rewarded; // 是否获得奖励
    private static String userId;
    private static String orderNo;
    /**
     * getAdTypeName records the type of each loaded ad here.
     */
    private static int videoType = 0; // 记录播出视频类型，

    /**
     * 初始化广告
     */
    public static void init(Activity activity, boolean auto_show) {
        // Each call reads the ids from AdConfig again and starts a new load, which also replaces
        // the holder with a new one.
        autoShow = auto_show;
        RewardVideoManager.activity = activity;
        adNative = TTAdSdk.getAdManager().createAdNative(activity);
        codeId = AdConfig.getRewardAdId();
        userId = AdConfig.getUserId();
        orderNo = AdConfig.getOrderNo();
        loadRewardAd();
    }

    /**
     * 加载广告
     */
    private static void loadRewardAd() {
        Log.i(tag, "获得广告位id：" + codeId);
        // The same extra object goes under every network key, so whichever network fills the slot
        // gets the order number and user id.
        JSONObject extraInfo = new JSONObject();
        extraInfo.put("order_no", orderNo);
        extraInfo.put("user_id", userId);
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setOrientation(TTAdConstant.VERTICAL) // 竖屏
                .setUserID(userId)//用户id
                .setMediationAdSlot(new MediationAdSlot.Builder()
                .setUseSurfaceView(true)
                        .setBidNotify(true)
                        .setExtraObject("pangle",extraInfo)
                        .setExtraObject("gdt",extraInfo)
                        .setExtraObject("ks",extraInfo)
                        .setExtraObject("extraInfo",extraInfo)
                        .setExtraObject("gromoreExtra",extraInfo)
                .build())
                .build();

        //初始化holder
        rewardHolder = new RewardVideoHolder(activity);
        //请求广告
        adNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            /**
             * 广告加载失败回调
             * @param code 失败code
             * @param message 失败信息
             */
            @Override
            public void onError(int code, String message) {
                // Load failure: no ad is cached and rewardVideoAd stays as it was.
                Log.e(tag, "Callback --> onError: 就是报错了,Code:" + code + ", " + message + ", " + codeId);
                // 配置了sigmob时改用sigmob广告，否则通知js没有奖励
                String adPlatform = AdConfig.getPriority();
                // Sigmob is used only when the priority is non-empty, is not "sigmob", and both
                // Sigmob ids are non-empty. Otherwise JS is told there is no reward.
                if(adPlatform.equals("sigmob") || adPlatform.equals("") || AdConfig.getSigmobAppId().equals("") || AdConfig.getSigmobRewardAdId().equals("")
                )
                {
                    // JS receives is_reward 0 with whatever fields callbackParams held, then the
                    // map is cleared.
                    notifyNoReward();
                }
                else
                {
                    // Sigmob fallback; JS is not notified from this branch.
                    RewardAdManager.showAd();
                }
            }

            // 加载成功的回调
            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd rewardVideoAd) {
                // Only logs, but getAdTypeName also stores the type in videoType, which reportEcpm
                // later sends to JS.
                Log.e(tag, "Callback --> onRewardVideoAdLoad");
                //获取奖励广告类型
                Log.e(tag, "广告类型 --> " + getAdTypeName(rewardVideoAd.getRewardVideoAdType()));
            }


            // The overload without an ad does nothing; the overload below does the caching.
            @Override
            public void onRewardVideoCached() {

            }

            // 视频缓存可用，交给holder展示
            @Override
            public void onRewardVideoCached(TTRewardVideoAd rewardVideoAd) {
                Log.e(tag, "Callback --> onRewardVideoAdLoad");
                // Storing the ad here is what makes a later showRewardAd take the show path
                // instead of reloading.
                RewardVideoManager.rewardVideoAd = rewardVideoAd;
                rewardHolder.setAd(rewardVideoAd);
            }
        });

    }

    /**
     * 加载成功的广告Holder
     */
    private static class RewardVideoHolder implements TTAdNative.RewardVideoAdListener {

        /**
         * Static, so every holder shares one activity; each constructor call overwrites it with
         * the latest one.
         */
        private static Activity activity;
        private static String tag = "GroMore";
        private TTRewardVideoAd ad;

        public RewardVideoHolder(Activity mActivity) {
            activity = mActivity;
        }

        @Override
        public void onError(int code, String message) {
            Log.e(tag, "Callback222 --> onError: " + code + ", " + message);
        }

        @Override
        public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
            Log.e(tag, "Callback --> onRewardVideoAdLoad");
            AppActivity.callAdOnloadFunction("1");
        }

        @Override
        public void onRewardVideoCached() {
            Log.e(tag, "Callback --> onRewardVideoCached2222");
        }

        @Override
        public void onRewardVideoCached(TTRewardVideoAd rewardVideoAd) {
            Log.e(tag, "Callback --> onRewardVideoCached");
            setAd(rewardVideoAd);
        }

        public void setAd(TTRewardVideoAd ad) {

            // The first ad wins. Later cached ads are ignored until show clears the field.
            if (this.ad != null) return;

            this.ad = ad;

            // The reward listener drives closing and reward reporting; the second listener only
            // logs authorisation events.
            ad.setRewardAdInteractionListener(new RewardInteractionListener(activity));

            ad.setAdInteractionListener(interactionListener);

            // 展示广告
            if (autoShow) this.show();
        }

        /**
         * Shows at most once per setAd. Clearing ad afterwards means a second call before the next
         * cache only logs and returns.
         */
        public void show() {

            if (ad == null) {
                Log.i(tag, "请先加载广告或等待广告加载完毕后再调用show方法");
                return;
            }
            Log.e(tag, "来吧，展示");
            ad.showRewardVideoAd(activity);

            ad = null;
        }

        private final TTAdInteractionListener interactionListener = new TTAdInteractionListener() {
            @Override
            public void onAdEvent(int type, Map data) {
                // Type 1 with data carries open_uid, which is only logged.
                if (type == 1 && data != null) {
                    //授权成功
                    String uid = (String) data.get("open_uid");
                    Log.i(tag, "授权成功 --> uid：" + uid);
                }
            }
        };
    }


    /**
     * 监听广告状态
     */
    private static class RewardInteractionListener implements TTRewardVideoAd.RewardAdInteractionListener {

        public RewardInteractionListener(Context context) {
        }

        /**
         * 广告曝光
         */
        @Override
        public void onAdShow() {
            Log.d(tag, "Callback --> rewardVideoAd show");
            // Cleared once the ad is on screen so a later cache does not auto-show a second ad.
            autoShow = false;
            MediationRewardManager manager = rewardVideoAd.getMediationManager();
            logEcpmInfo(manager);
        }

        /**
         * 广告触发点击
         */
        @Override
        public void onAdVideoBarClick() {
            Log.d(tag, "Callback --> rewardVideoAd bar click");
        }

        /**
         * 广告关闭
         */
        @Override
        public void onAdClose() {
            Log.d(tag, "Callback --> rewardVideoAd close");
            // Closing is the only point where the reward result reaches JS after a shown ad.
            onRewardAdClosed();
        }

        /**
         * 视频播放完成回调接口
         */
        @Override
        public void onVideoComplete() {
            Log.d(tag, "Callback --> rewardVideoAd complete");
            // Reports eCPM again; reportEcpm ignores it if the SDK fields were already filled
            // during this show.
            MediationRewardManager manager = rewardVideoAd.getMediationManager();
            logEcpmInfo(manager);
        }

        /**
         * 视频播放失败
         */
        @Override
        public void onVideoError() {
            Log.e(tag, "Callback --> rewardVideoAd error");
        }

        @Override
        public void onRewardVerify(boolean verify, int amount, String name, int code, String msg) {
        }

        /**
         * 获取奖励的回调，记录奖励状态和聚合订单号
         *
         * @param success 是否有效
         * @param bundle  附加信息，包含transId
         */
        @Override
        public void onRewardArrived(boolean success, int adPlatform, Bundle bundle) {
            Log.e(tag, "看到获取奖励时间了，返回了======" + success);

            // rewarded becomes 1 on every call, whatever the success flag is; transId is added to
            // the params sent on close.
            String transId = (String) bundle.get("transId");
            rewarded = 1; // 成功获得奖励
            if (callbackParams != null) {
                MediationRewardManager manager = rewardVideoAd.getMediationManager();
                logEcpmInfo(manager);
                callbackParams.put("transId",transId);//聚合订单
            } else {
                Log.i(tag, "有问题啊");
            }
        }


        @Override
        public void onSkippedVideo() {
            // 跳过视频
            Log.e(tag, "Callback --> rewardVideoAd has onSkippedVideo");
        }

    }


    /**
     * 通知JS没有奖励
     */
    public static void notifyNoReward() {
        // Clearing after the call means the next attempt starts with an empty map.
        callbackParams.put("is_reward", 0);
        // 不给礼物
        AppActivity.callJsRewardFunction(callbackParams);
        callbackParams.clear();
    }

    /**
     * 辅助方法，方便查看状态及信息
     *
     * @param mediationManager
     */
    private static void logEcpmInfo(MediationRewardManager mediationManager) {


        // Logs readiness and eCPM, and passes the eCPM on only when the SDK returns one.
        Log.e(tag, "获取广告信息状态：" + mediationManager.isReady());
        MediationAdEcpmInfo ecpmAd = mediationManager.getShowEcpm();
        Log.e(tag, "广告Ecpm：" + (ecpmAd != null ? ecpmAd.getEcpm() : null));
        if (ecpmAd != null) {
            reportEcpm(ecpmAd);
        }

    }

    /**
     * 获取广告类型的描述文字
     *
     * @param rewardVideoAdType 广告类型
     * @return 广告类型文字
     */
    private static String getAdTypeName(int rewardVideoAdType) {
        // Records the type as a side effect; -1 and any unlisted value get the unknown label.
        videoType = rewardVideoAdType;
        switch (rewardVideoAdType) {
            case 0:
                return "普通激励视频，type=" + rewardVideoAdType;
            case 1:
                return "Playable激励视频，type=" + rewardVideoAdType;
            case 2:
                return "纯Playable，type=" + rewardVideoAdType;
            case 3:
                return "直播流，type=" + rewardVideoAdType;
            case -1:
            default:
                return "未知类型+type=" + rewardVideoAdType;
        }
    }

    public static void reportEcpm(MediationAdEcpmInfo ecpm) {
        Log.e(tag, "sdk名字-----" + ecpm.getSdkName());
        // For example, the first report of a show finds SdkName empty and writes SdkType
        // "gromore", the SDK name, orderNo and video_type. Later reports see SdkName set and
        // change nothing until callbackParams is cleared.
        String SdkName = callbackParams.getString("SdkName");
        if (SdkName == null || SdkName.isEmpty()) {
            callbackParams.put("SdkType", "gromore");
            callbackParams.put("SdkName", ecpm.getSdkName());
            callbackParams.put("orderNo", AdConfig.getOrderNo());
            callbackParams.put("video_type", videoType);
        }
    }

    /**
     * 展示广告，未加载时先加载再自动展示
     */
    public static void showRewardAd() {


        // A cached ad is shown directly. rewarded is reset before show so a previous reward is not
        // reported again.
        if (rewardVideoAd != null) {
            autoShow = false;
            if (rewardHolder != null) {
                rewarded = 0; // 刷新一下，未获得奖励
                rewardHolder.show();
            } else {
                return;
            }
        } else {
            // Falls back to the app's activity when init has never run.
            if (activity == null)
                activity = AppActivity.AppActivityThis;
            autoShow = true;
            rewarded = 0; // 刷新一下，未获得奖励
            // autoShow is passed as true, so the holder shows the ad as soon as it is cached.
            init(activity, true);
        }
        Log.e(tag, "进来这里了吗？准备展示广告");
    }

    /**
     * 完结的操作
     */
    private static void onRewardAdClosed() {
        Log.i("jswrapper", "完结的时候，来到了这里");
        if(RewardVideoManager.activity == null){
            RewardVideoManager.activity = AppActivity.AppActivityThis;
        }
        RewardVideoManager.autoShow = false;// 标记为不需要自动展示了
        // Clearing the cached ad forces the next showRewardAd to load a fresh ad.
        rewardVideoAd = null;
        // 把奖励结果回调给js
        callbackParams.put("is_reward", rewarded);
        // Sends is_reward with transId and the SDK fields gathered during the show, then clears
        // them.
        AppActivity.callJsRewardFunction(callbackParams);

        callbackParams.clear();
    }
}
