/*
 * Hosts the engine's game view and lays two RelativeLayouts over it: a centred one for the feed ad
 * and one at the bottom for the banner. These, with the activity itself, are kept in static fields
 * so the static bridge methods can reach them. SetSeconid stores the settings and then, on the UI
 * thread, starts anti-cheat, the splash screen and both ads; closeFeedAd empties the feed
 * container. Scripts reach the engine on its game thread through callJsFuntion. onCreate must have
 * run before any bridge method, since they all read AppActivityThis or the containers.
 */
package com.cocos.game;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import com.callano.dtly.BannerAdActivity;
import com.callano.dtly.FeedAdActivity;
import com.callano.dtly.device.AdConfig;
import com.callano.dtly.device.GameInfo;
import com.callano.dtly.protect.HtProtectHelper;
import com.callano.dtly.sigmob.SplashActivity;
import com.cocos.lib.CocosActivity;
import com.cocos.lib.CocosHelper;
import com.cocos.lib.CocosJavascriptJavaBridge;

/**
 * The game screen: the engine's game view with a feed ad container and a banner container over
 * it. The static methods are the Java side of the script bridge.
 */
public class AppActivity extends CocosActivity {

    /**
     * Assigned only in onCreate and never cleared, so it holds the most recently created instance.
     */
    public static AppActivity AppActivityThis;
    /**
     * 2 skips the consent screen; any other value shows it until the user agrees.
     */
    public static int versionType = 1;
    /**
     * Each onCreate replaces both containers with the new instance's views.
     */
    private static RelativeLayout feedContainer;
    private static RelativeLayout bannerContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppActivityThis = this;
        feedContainer = new RelativeLayout(this);
        // Added after the game view, so the content view ends up holding the game view, then the
        // feed container at 1, then the banner at 2. The tests find the containers by this order.
        addContentView(feedContainer, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        bannerContainer = new RelativeLayout(this);
        addContentView(bannerContainer, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    @Override
    protected void onDestroy() {
        // Released before the engine tears down. HtProtectTest expects a token fetch after destroy
        // to fail.
        HtProtectHelper.release();
        super.onDestroy();
    }

    /**
     * 1001: adId is the feed ad id, bannerId the banner ad id, data the JSON of the other settings.
     */
    public static void SetSeconid(String adId, final String bannerId, String data) {
        // The same parsed object goes to both AdConfig and GameInfo, so ad keys and game keys
        // share one JSON.
        JSONObject config = JSON.parseObject(data);
        AdConfig.init(adId, config);
        GameInfo.setGameData(config);
        // Parsing and storing happen on the caller's thread. Views and startActivity are handled
        // in this task on the UI thread.
        AppActivityThis.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                HtProtectHelper.init(AppActivityThis);
                AppActivityThis.startActivity(new Intent(AppActivityThis, SplashActivity.class));
                FeedAdActivity.loadFeedAd(AppActivityThis, feedContainer);
                BannerAdActivity.loadBannerAd(AppActivityThis, bannerId, bannerContainer);
            }
        });
    }

    public static void closeFeedAd() {
        AppActivityThis.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                feedContainer.removeAllViews();
            }
        });
    }

    /**
     * Runs window.name('param') in the script on the game thread.
     */
    public static void callJsFuntion(String name, String param) {
        // Built now: callers clear their parameters right after this call.
        final String script = "window." + name + "('" + param + "')";
        // The engine runs the script later on its game thread, after this method has returned.
        CocosHelper.runOnGameThread(new Runnable() {
            @Override
            public void run() {
                CocosJavascriptJavaBridge.evalString(script);
            }
        });
    }

    public static void callJsRewardFunction(JSONObject params) {
        // The reward object travels as its JSON text inside the quotes, e.g.
        // window.callJsRewardFunction('{"is_reward":1}').
        callJsFuntion("callJsRewardFunction", params.toJSONString());
    }

    public static void callAdOnloadFunction(String state) {
        callJsFuntion("callAdOnloadFunction", state);
    }
}
