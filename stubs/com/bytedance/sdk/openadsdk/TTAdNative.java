// Stand-in for the GroMore/Pangle ad SDK's ad loader. An ad slot with an empty code id fails
// through onError; any other loads, then is cached. Callbacks come later on the main looper.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Collections;
import java.util.List;

public class TTAdNative {
    static final int ERROR_NO_CODE_ID = 40006;

    public interface CommonListener {
        void onError(int code, String message);
    }

    public interface NativeExpressAdListener extends CommonListener {
        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }

    public interface FeedAdListener extends CommonListener {
        void onFeedAdLoad(List<TTFeedAd> ads);
    }

    public interface FullScreenVideoAdListener extends CommonListener {
        void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad);

        void onFullScreenVideoCached();

        void onFullScreenVideoCached(TTFullScreenVideoAd ad);
    }

    public interface RewardVideoAdListener extends CommonListener {
        void onRewardVideoAdLoad(TTRewardVideoAd ad);

        void onRewardVideoCached();

        void onRewardVideoCached(TTRewardVideoAd ad);
    }

    private final Context context;

    TTAdNative(Context context) {
        this.context = context;
    }

    static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    /** Posts onError and answers true when the slot has no code id. */
    private static boolean failsToLoad(AdSlot slot, CommonListener listener) {
        if (!slot.getCodeId().isEmpty()) {
            return false;
        }
        post(() -> listener.onError(ERROR_NO_CODE_ID, "code id is empty"));
        return true;
    }

    public void loadBannerExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        if (!failsToLoad(slot, listener)) {
            TTNativeExpressAd ad = new TTNativeExpressAd(context, slot.getCodeId());
            post(() -> listener.onNativeExpressAdLoad(Collections.singletonList(ad)));
        }
    }

    public void loadFeedAd(AdSlot slot, FeedAdListener listener) {
        if (!failsToLoad(slot, listener)) {
            TTFeedAd ad = new TTFeedAd(context, slot.getCodeId());
            post(() -> listener.onFeedAdLoad(Collections.singletonList(ad)));
        }
    }

    public void loadFullScreenVideoAd(AdSlot slot, FullScreenVideoAdListener listener) {
        if (!failsToLoad(slot, listener)) {
            TTFullScreenVideoAd ad = new TTFullScreenVideoAd(slot.getCodeId());
            post(() -> {
                listener.onFullScreenVideoAdLoad(ad);
                listener.onFullScreenVideoCached();
                listener.onFullScreenVideoCached(ad);
            });
        }
    }

    public void loadRewardVideoAd(AdSlot slot, RewardVideoAdListener listener) {
        if (!failsToLoad(slot, listener)) {
            TTRewardVideoAd ad = new TTRewardVideoAd(slot.getCodeId());
            post(() -> {
                listener.onRewardVideoAdLoad(ad);
                listener.onRewardVideoCached();
                listener.onRewardVideoCached(ad);
            });
        }
    }
}
