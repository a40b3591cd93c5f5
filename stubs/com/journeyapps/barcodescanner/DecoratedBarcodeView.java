// Stand-in for zxing-android-embedded's DecoratedBarcodeView. The camera is a device and is not
// rebuilt: the view is a plain dark frame where its preview would be.
package com.journeyapps.barcodescanner;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class DecoratedBarcodeView extends FrameLayout {

    public DecoratedBarcodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.DKGRAY);
    }
}
