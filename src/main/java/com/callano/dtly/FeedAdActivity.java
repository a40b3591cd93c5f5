package com.callano.dtly;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationNativeManager;
import com.cocos.game.AppActivity;
import com.callano.dtly.device.AdConfig;
import com.callano.dtly.device.DeviceUtils;

import java.util.List;

/**
 * Loads and renders one feed ad into a container, keeping all state in static fields.
 */
public class FeedAdActivity extends Activity {

    private static TTFeedAd mFeedAd;
    private static TTAdNative.FeedAdListener feedAdListener;
    private static MediationExpressRenderListener renderListener;
    private static TTAdDislike.DislikeInteractionCallback dislikeCallback;
    private static MediationNativeManager mMediationManager;
    private static Activity activity;
    private static RelativeLayout ad_container;
    /**
     * The error, render-failure, show and render-success paths all pass "1", so the script side
     * cannot tell them apart by argument.
     */
    private static String jsCallbackName = "callJsFeedOver";

    static void showFeedAd() {
        renderFeedAd();
    }

    public static void loadFeedAd(Activity activityHere, RelativeLayout container) {
        activity = activityHere;
        ad_container = container;
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(AdConfig.getAdvertisingAdId())
                //设置广告图片相关属性
                .setImageAcceptedSize(DeviceUtils.dpToPx(activityHere, 300.0F), DeviceUtils.dpToPx(activityHere, 175.0F))
                .setAdCount(1) //广告加载条数
                .build();
        //请求广告，对请求回调的广告作渲染处理
        TTAdNative mTTAdNative = TTAdSdk.getAdManager().createAdNative(activityHere);
        //初始化feedAdListener和renderListener
        Log.i("Gromore", "加载信息流广告:" + AdConfig.getAdvertisingAdId());
        // Listeners are rebuilt before every request; they all read the same static fields.
        initFeedListeners();
        mTTAdNative.loadFeedAd(adSlot, feedAdListener);
    }

    private static void initFeedListeners() {

        feedAdListener = new TTAdNative.FeedAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.i("Gromore", "feed onError=" + message);
                AppActivity.callJsFuntion(jsCallbackName, "1");
                // On error the container is emptied, so an earlier feed ad disappears.
                ad_container.removeAllViews();
            }

            @Override
            public void onFeedAdLoad(List<TTFeedAd> ads) {
                if (ads == null || ads.size() <= 0) {
                    Log.d("Gromore", "feed load success, but list is null");
                    return;
                }
                Log.d("Gromore", "feed load success");
                // Only the first ad is used, matching the ad count of 1 requested above.
                mFeedAd = ads.get(0);
                showFeedAd();
            }
        };

        renderListener = new MediationExpressRenderListener() {
            @Override
            public void onRenderFail(View view, String msg, int code) {
                Log.d("Gromore", "feed express render fail, errCode: " + code + ", errMsg: " + msg);
                //回调js成功
                AppActivity.callJsFuntion(jsCallbackName, "1");
            }

            @Override
            public void onAdClick() {
                Log.d("Gromore", "feed express click");
            }

            @Override
            public void onAdShow() {
                Log.d("Gromore", "feed express show");
                AppActivity.callJsFuntion(jsCallbackName, "1");
            }

            @Override
            public void onRenderSuccess(View view, float width, float height, boolean isExpress) {
                Log.d("Gromore", "feed express render success");
                if (mFeedAd != null) {
                    View adView = mFeedAd.getAdView();
                    // A view that still has a parent cannot be added to another one, so it is
                    // detached first.
                    DeviceUtils.removeFromParent(adView);
                    ad_container.removeAllViews();
                    //回调js成功
                    AppActivity.callJsFuntion(jsCallbackName, "1");
                    ad_container.addView(adView);
                }
            }
        };
        //设置dislike弹窗
        dislikeCallback = new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onSelected(int position, String value, boolean enforce) {
                Log.e("Gromore", "feed load selected, Code: " + position + ", errMsg: " + value + "\u951b\u5c7d\u7d8b\u9353\u5d85\u7b8d\u935b\u597fd" + AdConfig.getAdvertisingAdId());
                ad_container.removeAllViews();
            }

            @Override
            public void onCancel() {
                Log.e("Gromore", "点击了叉叉");
                ad_container.removeAllViews();
            }

            @Override
            public void onShow() {
                Log.e("Gromore", "开启了的么");
            }
        };
    }

    private static void renderFeedAd() {
        // Without a loaded ad nothing is rendered and no script callback fires.
        if (mFeedAd == null) {
            Log.i("Gromore", "请先加载广告或等待广告加载完毕后再调用show方法");
            return;
        }
        mMediationManager = mFeedAd.getMediationManager();
        if (mMediationManager != null) {
            // Only express ads are rendered. Any other kind is logged, never shown, and triggers
            // no script callback.
            if (mMediationManager.isExpress()) {
                //设置dislike弹窗
                mFeedAd.setDislikeCallback(activity, dislikeCallback);
                //在获取到广告后设置广告需要的监听
                mFeedAd.setExpressRenderListener(renderListener);
                //调用render开始渲染广告
                mFeedAd.render();
            } else {
                Log.e("Gromore", "不进行自定义渲染");
            }
        }

    }

}
