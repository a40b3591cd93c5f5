/*
 * Keeps two process-wide values, the advertising id and one JSON object of settings. init sets
 * both together, and AppActivity.SetSeconid is the caller that does so. Each getter reads one key
 * of that object through value. GameInfo reuses value, so both classes treat an absent key the
 * same way. Before init runs, the id is empty and the object has no keys.
 */
package com.callano.dtly.device;

import com.alibaba.fastjson.JSONObject;

/**
 * Ad ids and settings the game hands over with 1001. A missing setting reads as "".
 */
public class AdConfig {
    private static String advertisingAdId = "";
    private static JSONObject config = new JSONObject();

    /**
     * Replaces both values outright, so a later call drops every key of the earlier object. The
     * object is stored as given, not copied, so later changes the caller makes to it show up in
     * the getters.
     */
    public static void init(String adId, JSONObject data) {
        advertisingAdId = adId;
        config = data;
    }

    /**
     * Package-private so that GameInfo shares this rule. getString gives null for an absent key,
     * and that null becomes "".
     */
    static String value(JSONObject data, String key) {
        String value = data.getString(key);
        return value == null ? "" : value;
    }

    public static String getAdvertisingAdId() {
        return advertisingAdId;
    }

    public static String getAppId() {
        return value(config, "appId");
    }

    public static String getRewardAdId() {
        return value(config, "rewardAdId");
    }

    public static String getIntersAdId() {
        return value(config, "intersAdId");
    }

    public static String getSigmobAppId() {
        return value(config, "sigmobAppId");
    }

    public static String getSigmobRewardAdId() {
        return value(config, "sigmobRewardAdId");
    }

    public static String getSigmobSplashAdId() {
        return value(config, "sigmobSplashAdId");
    }

    public static String getSigmobInterstitialAdId() {
        return value(config, "sigmobInterstitialAdId");
    }

    public static String getPriority() {
        return value(config, "priority");
    }

    public static String getUserId() {
        return value(config, "userId");
    }

    public static String getOrderNo() {
        return value(config, "orderNo");
    }
}
