/*
 * Keeps the game's product and role data as one shared JSON object and reads each field by key
 * through AdConfig.value. AppActivity.SetSeconid passes in the same parsed object that AdConfig
 * receives.
 */
package com.callano.dtly.device;

import com.alibaba.fastjson.JSONObject;

/**
 * The game's product and role data, handed over with 1001. A missing field reads as "".
 */
public class GameInfo {
    private static JSONObject gameData = new JSONObject();

    public static void setGameData(JSONObject data) {
        gameData = data;
    }

    /**
     * Returns the stored object itself, so changes made through it change what every getter reads.
     */
    public static JSONObject getGameData() {
        return gameData;
    }

    public static String getProductId() {
        return AdConfig.value(gameData, "productId");
    }

    public static String getBusinessId() {
        return AdConfig.value(gameData, "businessId");
    }

    public static String getRoleId() {
        return AdConfig.value(gameData, "roleId");
    }

    public static String getRoleName() {
        return AdConfig.value(gameData, "roleName");
    }

    public static String getRoleAccount() {
        return AdConfig.value(gameData, "roleAccount");
    }

    public static String getRoleServer() {
        return AdConfig.value(gameData, "roleServer");
    }

    public static String getServerId() {
        return AdConfig.value(gameData, "serverId");
    }
}
