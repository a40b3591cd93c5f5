/*
 * Checks the anti-cheat helper through the scripts it sends. It covers init at game start, a token
 * after the role is reported, and the failure replies when the product is empty or the helper was
 * released along with the activity. Token replies arrive from another thread, so the tests wait
 * for them with awaitScript.
 */
package com.callano.dtly;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.callano.dtly.protect.HtProtectHelper;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

public class HtProtectTest extends GameTestBase {

    @Test
    public void reportedRoleGetsAToken() throws InterruptedException {
        startGame("feed7", "banner8", "productId", "p1", "businessId", "b1", "roleId", "role1");
        assertTrue(scripts().contains("window.setHTInit('1')"));

        // The test expects 0 once productId, businessId and roleId are all set. The next test
        // leaves out businessId and expects a non-zero return.
        assertEquals(0, HtProtectHelper.reportRoleInfo());

        String token = awaitScript("window.setHTToken('");
        assertTrue(token.length() > "window.setHTToken('')".length());
    }

    @Test
    public void roleWithoutIdsGetsNoToken() throws InterruptedException {
        startGame("feed7", "banner8", "productId", "p1", "roleId", "role1");

        assertNotEquals(0, HtProtectHelper.reportRoleInfo());

        // A click-token reply still arrives, so waiting for it shows that the role token was never
        // sent.
        HtProtectHelper.fetchToken(1);
        awaitScript("window.setHTClickToken('");
        for (String script : scripts()) {
            assertTrue(script, !script.startsWith("window.setHTToken"));
        }
    }

    @Test
    public void emptyProductFailsInitAndTokenFetch() throws InterruptedException {
        startGame("feed7", "banner8", "productId", "");
        assertTrue(scripts().contains("window.setHTInit('0')"));

        HtProtectHelper.fetchToken(1);

        awaitScript("window.setHTClickNotOk('111')");
    }

    @Test
    public void leavingTheGameReleasesAntiCheat() throws InterruptedException {
        startGame("feed7", "banner8", "productId", "p1");
        // Destroying the activity runs HtProtectHelper.release from onDestroy, so later fetches
        // must fail.
        gameController.pause().stop().destroy();
        ShadowLog.clear();

        HtProtectHelper.fetchToken(0);

        awaitScript("window.setHTClickNotOk('111')");
    }
}
