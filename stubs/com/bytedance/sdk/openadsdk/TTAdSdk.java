// Stand-in for the GroMore/Pangle ad SDK's entry point. The ad service is not rebuilt: the
// stand-in's ads load from the code id they are given and answer on the main looper.
package com.bytedance.sdk.openadsdk;

public class TTAdSdk {
    private static final TTAdManager adManager = new TTAdManager();

    public static TTAdManager getAdManager() {
        return adManager;
    }
}
