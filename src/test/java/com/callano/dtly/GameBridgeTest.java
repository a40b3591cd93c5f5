/*
 * Checks AppActivity's bridge methods as the game script reaches them through GameTestBase.send. A
 * 1001 call must store every ad and game setting and start the splash screen, anti-cheat and both
 * ads. A 1002 call must empty only the feed container, and any other code must leave everything
 * untouched. It also checks the layout that onCreate builds.
 */
package com.callano.dtly;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;

import com.callano.dtly.device.AdConfig;
import com.callano.dtly.device.GameInfo;
import com.callano.dtly.sigmob.SplashActivity;
import com.cocos.game.AppActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class GameBridgeTest extends GameTestBase {

    @Test
    public void setSeconidStoresTheSettingsAndStartsWhatTheGameNeeds() {
        // The pairs after the two ids become the one JSON object, holding AdConfig keys and
        // GameInfo keys alike.
        startGame("feed7", "banner8", "appId", "app1", "rewardAdId", "r1", "intersAdId", "i1",
                "sigmobAppId", "sa1", "sigmobRewardAdId", "sr1", "sigmobSplashAdId", "ss1",
                "sigmobInterstitialAdId", "si1", "priority", "gromore", "userId", "u1", "orderNo", "o1",
                "productId", "p1", "businessId", "b1", "roleId", "role1", "roleName", "Ann",
                "roleAccount", "acc1", "roleServer", "s1", "serverId", "sid1");

        assertEquals("feed7", AdConfig.getAdvertisingAdId());
        // Joining with "|" checks all ten getters in one assertion, and a failure shows which
        // value is out of place.
        assertEquals("app1|r1|i1|sa1|sr1|ss1|si1|gromore|u1|o1", String.join("|", AdConfig.getAppId(),
                AdConfig.getRewardAdId(), AdConfig.getIntersAdId(), AdConfig.getSigmobAppId(),
                AdConfig.getSigmobRewardAdId(), AdConfig.getSigmobSplashAdId(),
                AdConfig.getSigmobInterstitialAdId(), AdConfig.getPriority(), AdConfig.getUserId(),
                AdConfig.getOrderNo()));
        assertEquals("p1|b1|role1|Ann|acc1|s1|sid1", String.join("|", GameInfo.getProductId(),
                GameInfo.getBusinessId(), GameInfo.getRoleId(), GameInfo.getRoleName(),
                GameInfo.getRoleAccount(), GameInfo.getRoleServer(), GameInfo.getServerId()));
        assertEquals("Ann", GameInfo.getGameData().getString("roleName"));

        assertEquals(SplashActivity.class.getName(), shadowOf(game).getNextStartedActivity().getComponent().getClassName());
        // Both scripts are posted by work that SetSeconid starts on the UI thread, and send's idle
        // has already run that work.
        assertTrue(scripts().contains("window.setHTInit('1')"));
        assertTrue(scripts().contains("window.callJsFeedOver('1')"));
        // The feed and banner loads must each leave exactly one view in their own container.
        assertEquals(1, adContainer(0).getChildCount());
        assertEquals(1, adContainer(1).getChildCount());
    }

    @Test
    public void missingSettingsReadAsEmpty() {
        startGame("feed7", "banner8", "appId", "app1");

        assertEquals("", AdConfig.getPriority());
        assertEquals("", GameInfo.getRoleId());
    }

    @Test
    public void closeFeedAdEmptiesOnlyTheFeedContainer() {
        startGame("feed7", "banner8");

        // Expects 1002 to reach closeFeedAd, which clears the feed container and leaves the banner
        // alone.
        send("1002-0-0", "");

        assertEquals(0, adContainer(0).getChildCount());
        assertEquals(1, adContainer(1).getChildCount());
    }

    @Test
    public void gameScreenHoldsTheGameViewAndTwoAdContainers() {
        gameController = Robolectric.buildActivity(AppActivity.class).setup();
        game = gameController.get();

        assertSame(game, AppActivity.AppActivityThis);
        // Three children: the game view plus the two containers that onCreate adds.
        assertEquals(3, ((ViewGroup) game.findViewById(android.R.id.content)).getChildCount());
        assertNotSame(adContainer(0), adContainer(1));
    }

    @Test
    public void otherCodesDoNothing() {
        gameController = Robolectric.buildActivity(AppActivity.class).setup();
        game = gameController.get();

        // The call keeps the 1001 shape, with ids and data, so only the number differs; none of it
        // may reach AdConfig or start anything.
        send("1003-feed-unused-banner-unused", json("appId", "app-unused"));

        assertTrue(scripts().isEmpty());
        assertNull(shadowOf(game).getNextStartedActivity());
        // Uses assertNotEquals rather than an empty check, since AdConfig's static state may still
        // hold another test's values.
        assertNotEquals("app-unused", AdConfig.getAppId());
    }
}
