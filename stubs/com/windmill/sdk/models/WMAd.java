// Stand-in for the Sigmob ad SDK: what its rewarded and interstitial ads share. An empty placement
// id fails to load; any other loads and is ready until shown. Showing an ad that is not ready is a
// play error. Callbacks come later on the main looper; the video itself is not rebuilt.
package com.windmill.sdk.models;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.windmill.sdk.WindMillError;

import java.util.Map;

public abstract class WMAd {
    public static final int ERROR_NO_PLACEMENT = 600201;
    public static final int ERROR_NOT_READY = 600202;

    protected final String placementId;
    private final int adType;
    private boolean ready;

    protected WMAd(AdRequest request, int adType) {
        this.placementId = request.getPlacementId();
        this.adType = adType;
    }

    public static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    public void loadAd() {
        post(() -> {
            if (placementId.isEmpty()) {
                onLoadError(new WindMillError(ERROR_NO_PLACEMENT, "placement id is empty"));
            } else {
                ready = true;
                onLoadSuccess();
            }
        });
    }

    public boolean isReady() {
        return ready;
    }

    public void show(Activity activity, Map<String, String> options) {
        final boolean played = ready;
        ready = false;
        post(() -> {
            if (played) {
                onPlay(new AdInfo(placementId, adType));
            } else {
                onPlayError(new WindMillError(ERROR_NOT_READY, "ad is not ready"));
            }
        });
    }

    protected abstract void onLoadSuccess();

    protected abstract void onLoadError(WindMillError error);

    /** Plays the ad through to its close. */
    protected abstract void onPlay(AdInfo adInfo);

    protected abstract void onPlayError(WindMillError error);
}
