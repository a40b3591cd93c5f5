// Stand-in for zxing-android-embedded's CaptureManager, under the shrunk method names the app
// calls. The camera is a device and is not rebuilt: the manager follows its screen's lifecycle and
// logs each step under the tag "CaptureManager".
package com.journeyapps.barcodescanner;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

public class CaptureManager {
    private static final String TAG = "CaptureManager";

    private final Activity activity;
    private final DecoratedBarcodeView barcodeView;

    public CaptureManager(Activity activity, DecoratedBarcodeView barcodeView) {
        this.activity = activity;
        this.barcodeView = barcodeView;
    }

    /** There are no camera settings to take from the intent here. */
    public void initializeFromIntent(Intent intent, Bundle savedInstanceState) {
    }

    /** decode */
    public void h() {
        Log.d(TAG, "decode " + activity.getClass().getSimpleName());
    }

    /** onDestroy */
    public void n() {
        Log.d(TAG, "destroy");
    }

    /** onPause */
    public void o() {
        barcodeView.setKeepScreenOn(false);
        Log.d(TAG, "pause");
    }

    /** onResume */
    public void q() {
        barcodeView.setKeepScreenOn(true);
        Log.d(TAG, "resume");
    }
}
