package com.callano.dtly;

import android.app.Activity;
import android.util.Log;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;
import com.cocos.game.AppActivity;
import com.callano.dtly.device.AdConfig;

/**
 * Handles one full-screen video ad. A show request either shows the cached ad or starts a load and
 * shows it once caching finishes.
 */
public class FullScreenAdManager {
    private static String logTag = "GroMore";
    private static TTFullScreenVideoAd fullScreenAd;
    private static Activity activity;
    /**
     * Records a show request made before the ad was ready; bindFullScreenListener acts on it.
     */
    private static boolean pendingShow = false;
    private static String codeId = "";
    private static TTAdNative fullScreenAdNative;

    public static void bindFullScreenListener(TTFullScreenVideoAd ad) {
        // Acts on the static fullScreenAd, which the cached callback assigns just before calling
        // this.
        fullScreenAd.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
            @Override
            public void onAdShow() {
                Log.d(logTag, "InterstitialFull onAdShow");
                // Cleared on show so a later cache completion does not show an ad again by itself.
                pendingShow = false;
            }

            @Override
            public void onAdClose() {
                Log.d(logTag, "InterstitialFull onAdClose");
                // With the ad cleared, the next showFullScreenAd starts a fresh load.
                fullScreenAd = null;
            }

            @Override
            public void onAdVideoBarClick() {
                Log.d(logTag, "InterstitialFull onAdVideoBarClick");
            }

            @Override
            public void onSkippedVideo() {
                Log.d(logTag, "InterstitialFull onSkippedVideo");
            }

            @Override
            public void onVideoComplete() {
                Log.d(logTag, "InterstitialFull onVideoComplete");
            }
        });
        // Shows right away when a show was requested while the ad was loading.
        if (pendingShow) {
            fullScreenAd.showFullScreenVideoAd(activity);
        }
    }

    public static void initAd(Activity activity_) {
        Log.i(logTag, "插屏initAd");
        activity = activity_;
        //生成广告id的对象，此对象将在后面请求广告时使用
        fullScreenAdNative = TTAdSdk.getAdManager().createAdNative(activity_);
        codeId = AdConfig.getIntersAdId();
        loadFullScreenAd();
    }

    private static void loadFullScreenAd() {
        Log.i(logTag, "初始化成功，启动广告：" + codeId);
        // Vertical orientation, muted, volume 0.7, with bid notification turned on.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId) //CodeId，需要申请
                .setOrientation(TTAdConstant.VERTICAL) //控制播放状态广告视频的横竖屏显示
                //可添加mediation_ad_slot广告位请求的个性化信息
                .setMediationAdSlot(new MediationAdSlot.Builder()
                        .setMuted(true) //静音
                        .setVolume(0.7f) //音量
                        .setBidNotify(true)
                        .build())
                .build();
        fullScreenAdNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            //请求广告失败的回调
            public void onError(int code, String message) {
                Log.d(logTag, "InterstitialFull onError code = " + code + " msg = " + message);
            }

            @Override
            //广告加载成功的回调
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                Log.d(logTag, "InterstitialFull onFullScreenVideoLoaded");
                // The ad is stored only once caching finishes, with its listener bound.
            }

            @Override
            //视频广告缓存成功的回调
            public void onFullScreenVideoCached() {
                Log.d(logTag, "InterstitialFull onFullScreenVideoCached");
            }

            @Override
            //视频广告缓存成功的回调
            public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
                //获取到广告后绑定监听
                Log.d(logTag, "InterstitialFull onFullScreenVideoCached");
                fullScreenAd = ad;
                bindFullScreenListener(fullScreenAd);
            }
        });
    }

    public static void showFullScreenAd() {
        if (fullScreenAd != null) {
            pendingShow = false;
            fullScreenAd.showFullScreenVideoAd(activity);
        } else {
            // Falls back to AppActivity's static instance when initAd was never called.
            if (activity == null) {
                //未初始化时保存activity
                activity = AppActivity.AppActivityThis;
            }
            // Each show without a ready ad starts a new load, and this flag makes the cached
            // callback show it.
            pendingShow = true;
            //加载广告
            initAd(activity);
        }
        Log.e(logTag, "进来这里了吗？准备展示广告");
    }
}
