/*
 * Base class for the app's Robolectric tests. It starts AppActivity and sends bridge calls to
 * func.inletFunc as JSON holding api_num and data. After each call it runs the main looper, so
 * UI-thread work the call posted is done before any assertion. Scripts meant for the engine are
 * read back from the log under the CocosJs tag. awaitScript polls for scripts posted from other
 * threads, and lastReward parses the newest reward callback.
 */
package com.callano.dtly;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.callano.dtly.common.func;
import com.cocos.game.AppActivity;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

/**
 * Starts the game screen and talks to it as the game script does: through func.inletFunc, and by
 * reading the scripts the app hands to the engine (logged under "CocosJs").
 */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTestBase {
    /**
     * Set by startGame or by tests that build the activity themselves. adContainer reads game, so
     * it has to be set first.
     */
    protected ActivityController<AppActivity> gameController;
    protected AppActivity game;

    /** Starts AppActivity and hands it the ids and settings with 1001. */
    protected void startGame(String feedAdId, String bannerAdId, String... settings) {
        gameController = Robolectric.buildActivity(AppActivity.class).setup();
        game = gameController.get();
        // The api_num joins the code and the two ids with "-", e.g. "1001-feed7-banner8"; an empty
        // feed id gives "1001--banner8".
        send("1001-" + feedAdId + "-" + bannerAdId, json(settings));
    }

    /** Calls the bridge with {"api_num": apiNum, "data": data} and runs what it posted. */
    protected static void send(String apiNum, String data) {
        JSONObject params = new JSONObject();
        params.put("api_num", apiNum);
        params.put("data", data);
        func.inletFunc(params.toJSONString());
        idle();
    }

    protected static String json(String... keysAndValues) {
        JSONObject object = new JSONObject();
        // Takes keys and values in turn, so the count must be even: ("a","1","b","2") gives
        // {"a":"1","b":"2"}.
        for (int i = 0; i < keysAndValues.length; i += 2) {
            object.put(keysAndValues[i], keysAndValues[i + 1]);
        }
        return object.toJSONString();
    }

    protected static void idle() {
        // Runs every task queued on the main looper, including the runOnUiThread posts from the
        // bridge.
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static List<String> logs(String tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    protected static List<String> scripts() {
        return logs("CocosJs");
    }

    /** Waits for a script that starts with prefix, sent from another thread, and returns it. */
    protected static String awaitScript(String prefix) throws InterruptedException {
        // Tries up to 500 rounds with a 10 ms sleep each, about five seconds in all. It idles the
        // looper every round, so work the other thread posts to the UI thread also runs.
        for (int i = 0; i < 500; i++) {
            idle();
            for (String script : scripts()) {
                if (script.startsWith(prefix)) {
                    return script;
                }
            }
            Thread.sleep(10);
        }
        throw new AssertionError("no script " + prefix + " in " + scripts());
    }

    /** The parameters of the last callJsRewardFunction script. */
    protected static JSONObject lastReward() {
        String last = null;
        for (String script : scripts()) {
            if (script.startsWith("window.callJsRewardFunction('")) {
                last = script;
            }
        }
        if (last == null) {
            throw new AssertionError("no reward callback in " + scripts());
        }
        // Cuts between the first "('" and the last "')":
        // window.callJsRewardFunction('{"is_reward":1}') gives {"is_reward":1}.
        return JSON.parseObject(last.substring(last.indexOf("('") + 2, last.lastIndexOf("')")));
    }

    /** The game screen's ad containers: 0 the feed ad's, 1 the banner's. */
    protected RelativeLayout adContainer(int index) {
        ViewGroup content = game.findViewById(android.R.id.content);
        // Adds 1 to skip the game view, so index 0 maps to the feed container and index 1 to the
        // banner, following the order of onCreate.
        return (RelativeLayout) content.getChildAt(1 + index);
    }
}
