/*
 * Exercises the GroMore-side ad managers from the game screen: rewarded video and its fallback to
 * Sigmob, full-screen video, and the feed and banner ads. Results are read from the scripts sent
 * to the engine and from the GroMore log tag, after idling the looper so posted callbacks have
 * run.
 */
package com.callano.dtly;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import com.alibaba.fastjson.JSONObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

public class GroMoreAdsTest extends GameTestBase {

    @Test
    public void rewardedVideoRewardsOnCloseAndEachShowLoadsANewAd() {
        startGame("feed7", "banner8", "appId", "app1", "rewardAdId", "r1", "userId", "u1", "orderNo", "o1");

        RewardVideoManager.showRewardAd();
        idle();
        JSONObject first = lastReward();
        assertEquals(1, first.getIntValue("is_reward"));
        assertEquals("gromore", first.getString("SdkType"));
        assertEquals("pangle", first.getString("SdkName"));
        assertEquals("o1", first.getString("orderNo"));
        // video_type is 0 on this path and 1 on the Sigmob path in SigmobAdsTest, which lets the
        // script tell them apart.
        assertEquals(0, first.getIntValue("video_type"));
        assertFalse(first.getString("transId").isEmpty());

        RewardVideoManager.showRewardAd();
        idle();
        JSONObject second = lastReward();
        assertEquals(1, second.getIntValue("is_reward"));
        // A different transId on the second show means its reward came from a new load, not a
        // reused ad.
        assertNotEquals(first.getString("transId"), second.getString("transId"));
    }

    @Test
    public void failedLoadGoesToSigmobUnlessSigmobIsThePriority() {
        // An empty rewardAdId makes the GroMore load fail, so the fallback rule decides; with
        // priority gromore the request moves on to Sigmob.
        startGame("feed7", "banner8", "priority", "gromore", "rewardAdId", "",
                "sigmobAppId", "sa1", "sigmobRewardAdId", "sr1");
        RewardVideoManager.showRewardAd();
        idle();
        assertEquals("sigmob", lastReward().getString("SdkType"));

        startGame("feed7", "banner8", "priority", "sigmob", "rewardAdId", "",
                "sigmobAppId", "sa1", "sigmobRewardAdId", "sr1");
        // Clearing the log drops the first part's reward, so lastReward sees only this run.
        ShadowLog.clear();
        RewardVideoManager.showRewardAd();
        idle();
        JSONObject result = lastReward();
        assertEquals(0, result.getIntValue("is_reward"));
        // With sigmob as the priority there is no fallback: the reply holds only is_reward 0, and
        // it is the only script sent.
        assertEquals(1, result.size());
        assertEquals(1, scripts().size());
    }

    @Test
    public void fullScreenVideoShowsOnceCachedAndACachedOneAtOnce() {
        startGame("feed7", "banner8", "intersAdId", "i1");
        FullScreenAdManager.showFullScreenAd();
        idle();
        assertTrue(logs("GroMore").contains("InterstitialFull onAdShow"));
        assertTrue(logs("GroMore").contains("InterstitialFull onAdClose"));

        // initAd loads an ad ahead of time, so the next show uses it at once. The absence of the
        // initAd log line proves that no new load started.
        FullScreenAdManager.initAd(game);
        idle();
        ShadowLog.clear();
        FullScreenAdManager.showFullScreenAd();
        idle();
        assertTrue(logs("GroMore").contains("InterstitialFull onAdShow"));
        assertFalse(logs("GroMore").contains("插屏initAd"));
    }

    @Test
    public void feedAdFillsItsContainerUntilDisliked() {
        startGame("feed7", "banner8");
        assertTrue(scripts().contains("window.callJsFeedOver('1')"));
        ViewGroup adView = (ViewGroup) adContainer(0).getChildAt(0);

        // Child 1 of the ad view is its close mark; tapping it goes through the dislike callback,
        // which must remove the ad.
        adView.getChildAt(1).performClick();

        assertEquals(0, adContainer(0).getChildCount());
    }

    @Test
    public void feedAdLoadErrorTellsTheScriptAndEmptiesTheContainer() {
        startGame("feed7", "banner8");
        ShadowLog.clear();

        // An empty feed id makes the feed load fail. The script still receives
        // callJsFeedOver('1'), and the earlier feed ad is cleared.
        send("1001--banner8", json());

        assertTrue(scripts().contains("window.callJsFeedOver('1')"));
        assertEquals(0, adContainer(0).getChildCount());
    }

    @Test
    public void bannerReplacesTheOneBeforeUntilDisliked() {
        startGame("feed7", "banner8");
        ViewGroup first = (ViewGroup) adContainer(1).getChildAt(0);
        // A second 1001 call with a new banner id must replace the first banner rather than add a
        // second one next to it.
        send("1001-feed7-banner9", json());
        assertEquals(1, adContainer(1).getChildCount());
        ViewGroup adView = (ViewGroup) adContainer(1).getChildAt(0);
        assertNotEquals(first, adView);

        adView.getChildAt(1).performClick();

        assertEquals(0, adContainer(1).getChildCount());
    }
}
