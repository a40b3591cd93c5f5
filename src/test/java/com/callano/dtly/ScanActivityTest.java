/*
 * Checks that the scanner screen holds a barcode view and that its icon button finishes the
 * screen. It also checks that the scan manager logs decode, resume, pause and destroy under
 * CaptureManager, in exactly that order.
 */
package com.callano.dtly;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.journeyapps.barcodescanner.DecoratedBarcodeView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class ScanActivityTest extends GameTestBase {

    @Test
    public void scannerFollowsTheScreenAndItsButtonClosesIt() {
        ActivityController<ScanActivity> scan = Robolectric.buildActivity(ScanActivity.class).setup();
        assertTrue(scan.get().findViewById(R.id.scannerView) instanceof DecoratedBarcodeView);

        scan.get().findViewById(R.id.ic_scan).performClick();
        assertTrue(scan.get().isFinishing());
        scan.pause().stop().destroy();

        assertEquals("[decode ScanActivity, resume, pause, destroy]", logs("CaptureManager").toString());
    }
}
