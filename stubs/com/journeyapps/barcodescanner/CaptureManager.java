// Stand-in for zxing-android-embedded's CaptureManager, with the methods the app calls. The camera
// is a device and is not rebuilt: the manager follows its screen's lifecycle and logs each step
// under the tag "CaptureManager".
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

    public void decode() {
        Log.d(TAG, "decode " + activity.getClass().getSimpleName());
    }

    public void onDestroy() {
        Log.d(TAG, "destroy");
    }

    public void onPause() {
        barcodeView.setKeepScreenOn(false);
        Log.d(TAG, "pause");
    }

    public void onResume() {
        barcodeView.setKeepScreenOn(true);
        Log.d(TAG, "resume");
    }
}
