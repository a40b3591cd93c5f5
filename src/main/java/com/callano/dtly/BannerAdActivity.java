package com.callano.dtly;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;

import java.util.List;

/**
 * Holds one banner ad in static fields. loadBannerAd requests it, and bindExpressAd puts its view
 * into the container that was passed in.
 */
public class BannerAdActivity extends Activity {

    /**
     * These fields are static, so each new load replaces the previous ad and container for every
     * caller.
     */
    private static TTNativeExpressAd mTTAd;
    private static TTAdNative mTTAdNative;
    private static Activity activity;
    private static RelativeLayout ad_container;

    static void showExpressAd() {
        bindExpressAd();
    }

    /**
     * banner 创建
     * */
    public static void loadBannerAd(Activity activity, String ad_id, RelativeLayout container) {
        // The container is stored before the request so the load callback can attach the ad view
        // to it later.
        ad_container = container;
        //创建TTAdNative对象
        Log.e("GroMore", "来到了这里5=" + ad_id);
        // The dislike dialog uses the static activity.
        BannerAdActivity.activity = activity;
        mTTAdNative = TTAdSdk.getAdManager().createAdNative(activity);
        //创建广告请求参数AdSlot
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(ad_id)
                .setExpressViewAcceptedSize(300, 75)
                .setMediationAdSlot(new MediationAdSlot.Builder().build())
                .build();

        //请求广告，调用loadBannerExpressAd()方法
        mTTAdNative.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.e("GroMore", "Callback --> onError: 就是报错了,Code:" + code + ", " + message + ad_id);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // A null or empty list returns here without touching the container, so any earlier
                // banner stays shown.
                if (ads == null || ads.size() <= 0) {
                    Log.i("GroMore", "banner load success, but list is null");
                    return;
                }
                Log.i("GroMore", "banner load success");
                // Only the first ad of the list is kept and shown; the one it replaces is destroyed.
                if (mTTAd != null) {
                    mTTAd.destroy();
                }
                mTTAd = ads.get(0);
                //在获取到广告后展示
                showExpressAd();
            }
        });
    }

    public static void logEcpmInfo(MediationAdEcpmInfo ecpm) {
        //ecpm.sdk_name、adType等值可输出查看
        Log.d("GroMore", "EcpmInfo: \n"
                        + "SdkName: " + ecpm.getSdkName()
                        + ",\nCustomSdkName: " + ecpm.getCustomSdkName()
                        + ",\nSlotId: " + ecpm.getSlotId()
                        + ",\nEcpm: " + ecpm.getEcpm()
                        + ",\nReqBiddingType: " + ecpm.getReqBiddingType()
                        + ",\nErrorMsg: " + ecpm.getErrorMsg()
                        + ",\nRequestId: " + ecpm.getRequestId()
                        + ",\nRitType: " + ecpm.getRitType()
                        + ",\nAbTestId: " + ecpm.getAbTestId()
                        + ",\nScenarioId: " + ecpm.getScenarioId()
                        + ",\nSegmentId: " + ecpm.getSegmentId()
                        + ",\nChannel: " + ecpm.getChannel()
                        + ",\nSubChannel: " + ecpm.getSubChannel()
                        + ",\ncustomData: " + ecpm.getCustomData()
        );
    }

    /**
     * Reads the shown eCPM from mTTAd's mediation manager, so mTTAd must be non-null here. Nothing
     * is logged when the manager or the eCPM is null.
     */
    public static void logShowEcpm(MediationBaseManager baseManager) {
        //获取真实ecpm
        MediationBaseManager mediationManager = mTTAd.getMediationManager();
        if (mediationManager != null) {
            MediationAdEcpmInfo showEcpm = mediationManager.getShowEcpm();
            if (showEcpm != null) {
                logEcpmInfo(showEcpm);
            }
        }
    }

    private static void bindExpressAd() {

        // With no loaded ad, only a hint is logged and the container is left unchanged.
        if (mTTAd != null){
            //绑定TTBannerViewAd事件
            mTTAd.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {

                @Override
                public void onAdClicked(View view, int type) {
                    Log.d("GroMore", "banner clicked");
                }


                @Override
                public void onAdShow(View view, int type) {
                    Log.d("GroMore", "banner showed");
                    logShowEcpm(mTTAd.getMediationManager());
                }

                @Override
                public void onRenderFail(View view, String msg, int code) {
                    Log.d("GroMore", "banner renderFail, errCode" + code + ", errMsg: " + msg);
                }


                @Override
                public void onRenderSuccess(View view, float width, float height) {
                    Log.d("GroMore", "banner render success");
                }

            });
            //使用默认个性化模板中的dislike弹窗，传入dislike监听
            mTTAd.setDislikeCallback(activity, new TTAdDislike.DislikeInteractionCallback(
                    ) {
                        @Override
                        public void onSelected(int position, String value, boolean enforce) {
                            Log.d("GroMore", "banner closed");
                            // Picking a dislike reason empties the container, which removes the
                            // banner.
                            ad_container.removeAllViews();
                        }

                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onShow() {

                    }
                });
            //获取广告view,代码模版化下，获取 banner view
            View adView = mTTAd.getExpressAdView();
            // The container is cleared before adding, so repeated binds leave only the newest
            // banner view.
            if (adView != null && ad_container != null) {
                ad_container.removeAllViews();
                ad_container.addView(adView);

            }
        } else {
            Log.d("GroMore", "请先加载广告或等待广告加载完毕后再展示广告");
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;

    }
}
