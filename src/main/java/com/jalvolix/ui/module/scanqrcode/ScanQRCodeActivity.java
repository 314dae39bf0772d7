/*
 * Hosts the QR scanning screen: it shows a toolbar, places the scanning fragment in the content
 * frame and injects its presenter, and callers start it for a result so the fragment can return
 * the scanned text.
 */
package com.jalvolix.ui.module.scanqrcode;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

import com.jalvolix.R;
import com.jalvolix.ZKYJApplication;
import com.jalvolix.base.BaseActivity;

import javax.inject.Inject;

public class ScanQRCodeActivity extends BaseActivity {
    /**
     * Extra key that the fragment fills with the decoded text; REQUEST_CODE_PERMISSION tags the
     * fragment's camera permission request.
     */
    public static final String SCAN_RESULT = "scan_result";
    public static final int REQUEST_CODE_PERMISSION = 1001;
    @Inject
    ScanQRCodePresenter mPresenter;
    /**
     * Both start overloads use startActivityForResult, so the caller's onActivityResult receives
     * requestCode and, after a successful scan, RESULT_OK with the SCAN_RESULT extra.
     */
    public static void start(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, ScanQRCodeActivity.class), requestCode);
    }
    public static void start(Fragment fragment, int requestCode) {
        fragment.startActivityForResult(new Intent(fragment.getContext(), ScanQRCodeActivity.class), requestCode);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sample);
        setToolBar(R.id.toolbar,R.string.scan_code_start_class,0);
        setToolbarNavigation(R.mipmap.ic_back_icon_black,null);
        // Looks up an existing fragment first, so one restored after recreation is reused instead
        // of a second being added over it.
        ScanQRCodeFragment scanQRCodeFragment = (ScanQRCodeFragment) getSupportFragmentManager().findFragmentById(R.id.content_frame);
        if (scanQRCodeFragment == null) {
            // Create the fragment
            scanQRCodeFragment = new ScanQRCodeFragment();
            addFragmentToActivity(getSupportFragmentManager(),scanQRCodeFragment, R.id.content_frame);
        }
        // The module is given this fragment, which becomes the view the injected presenter is
        // built around.
        DaggerScanQRCodeComponent.builder().applicationComponent(((ZKYJApplication)getApplication()).getAppComponent()).
                scanQRCodeModule(new ScanQRCodeModule(scanQRCodeFragment)).build().inject(this);
    }
}
