/*
 * Exercises the Sigmob ad managers: rewarded video and its fallback to GroMore, the interstitial
 * and its full-screen video fallback, and the splash screen's show, timed close and failed load.
 * Each test starts the game with only the settings it needs and reads results from engine scripts
 * and log tags.
 */
package com.callano.dtly;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSONObject;
import com.callano.dtly.sigmob.InterstitialAdManager;
import com.callano.dtly.sigmob.RewardAdManager;
import com.callano.dtly.sigmob.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

public class SigmobAdsTest extends GameTestBase {

    @Test
    public void rewardedVideoTellsTheLoadAndRewardsOnClose() {
        startGame("feed7", "banner8", "sigmobRewardAdId", "sr1", "userId", "u1", "orderNo", "o1");
        // Clearing the log after start drops the 1001 scripts, so the load notice is the first
        // script.
        ShadowLog.clear();

        RewardAdManager.showAd();
        idle();

        assertEquals("window.callAdOnloadFunction('1')", scripts().get(0));
        JSONObject result = lastReward();
        assertEquals(1, result.getIntValue("is_reward"));
        assertEquals("sigmob", result.getString("SdkType"));
        assertEquals("sigmob", result.getString("SdkName"));
        assertEquals("0", result.getString("ecpm"));
        assertEquals("o1", result.getString("orderNo"));
        // 1 marks the Sigmob path here; the GroMore path sends 0.
        assertEquals(1, result.getIntValue("video_type"));
        assertFalse(result.getString("transId").isEmpty());
    }

    @Test
    public void failedLoadGoesToGroMoreOnlyWhenItsIdsAreSet() {
        // An empty sigmobRewardAdId fails the load. With appId and rewardAdId set and no sigmob
        // priority, the reward comes from GroMore.
        startGame("feed7", "banner8", "priority", "", "appId", "app1", "rewardAdId", "r1", "sigmobRewardAdId", "");
        RewardAdManager.showAd();
        idle();
        assertEquals("gromore", lastReward().getString("SdkType"));

        // This time both the priority and the empty rewardAdId differ, and together they end in
        // is_reward 0.
        startGame("feed7", "banner8", "priority", "sigmob", "appId", "app1", "rewardAdId", "", "sigmobRewardAdId", "");
        ShadowLog.clear();
        RewardAdManager.showAd();
        idle();
        assertEquals(0, lastReward().getIntValue("is_reward"));
    }

    @Test
    public void interstitialShowsWhenLoadedAndFallsBackToFullScreenVideo() {
        startGame("feed7", "banner8", "sigmobInterstitialAdId", "si1");
        InterstitialAdManager.show();
        idle();
        assertTrue(logs("Sigmob_Inters").contains("广告关闭了"));

        // With no Sigmob interstitial id the load fails, and the GroMore full-screen video is
        // shown instead, using appId and intersAdId.
        startGame("feed7", "banner8", "appId", "app1", "intersAdId", "i1", "sigmobInterstitialAdId", "");
        ShadowLog.clear();
        InterstitialAdManager.show();
        idle();
        assertTrue(logs("GroMore").contains("InterstitialFull onAdShow"));
    }

    @Test
    public void splashShowsInItsContainerAndFinishesWhenClosed() {
        startGame("feed7", "banner8", "sigmobSplashAdId", "ss1");
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        idle();
        // The splash ad's view must sit in splash_container while it shows, and the activity must
        // stay open.
        assertEquals(1, ((ViewGroup) splash.get().findViewById(R.id.splash_container)).getChildCount());
        assertFalse(splash.get().isFinishing());

        // Advancing the main looper's clock five seconds lets the ad close on its own, which
        // finishes the activity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));

        assertTrue(splash.get().isFinishing());
        splash.pause().stop().destroy();
    }

    @Test
    public void splashFinishesAtOnceWhenItFailsToLoad() {
        // An empty splash id fails the load, and the activity finishes without waiting for any
        // timer.
        startGame("feed7", "banner8", "sigmobSplashAdId", "");
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();

        idle();

        assertTrue(splash.get().isFinishing());
        splash.pause().stop().destroy();
    }
}
