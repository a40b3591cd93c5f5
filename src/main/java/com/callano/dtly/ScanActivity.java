package com.callano.dtly;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.Nullable;

import com.journeyapps.barcodescanner.CaptureManager;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

/**
 * Hosts the barcode scanner view. The capture manager is driven from this activity's lifecycle
 * methods.
 */
public class ScanActivity extends Activity {

    private DecoratedBarcodeView barcodeView;
    private CaptureManager capture;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan);

        barcodeView = findViewById(R.id.scannerView);


        capture = new CaptureManager(this, barcodeView);
        // Scan options come from the launching intent and any saved state, so this runs before the
        // other capture calls.
        capture.initializeFromIntent(getIntent(), savedInstanceState);
        capture.decode();

        // This button only closes the scanner screen.
        ImageButton btnScan = findViewById(R.id.ic_scan);
        btnScan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ScanActivity.this.finish();
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        capture.onDestroy();

    }

    @Override
    protected void onPause() {
        super.onPause();
        capture.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        capture.onResume();
    }
}
