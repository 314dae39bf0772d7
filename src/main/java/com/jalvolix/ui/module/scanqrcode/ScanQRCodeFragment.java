/*
 * Runs the camera QR scanner and returns its result. After the layout is inflated and bound,
 * scanning starts at once if camera permission is held, or after the user grants it. onStart and
 * onStop open and close the camera. A successful decode vibrates and finishes the host activity
 * with RESULT_OK and the text. onDestroyView releases the scanner and clears the bindings, and the
 * presenter arrives through setPresenter during injection.
 */
package com.jalvolix.ui.module.scanqrcode;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Vibrator;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.jalvolix.R;
import com.jalvolix.base.BaseFragment;
import com.jalvolix.utils.ToastUtils;
import com.jalvolix.utils.permissions.PermissionHelper;

public class ScanQRCodeFragment extends BaseFragment implements ScanQRCodeContract.View,QRCodeView.Delegate {
    @BindView(R.id.zxing_view)
    ZXingView zxingView;
    Unbinder unbinder;
    private ScanQRCodeContract.Presenter mPresenter;

    @Nullable
    @Override
    public android.view.View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // mRootView comes from BaseFragment; binding must follow the inflate because it looks up
        // the scanner view inside this root.
        mRootView = inflater.inflate(R.layout.fm_scan_qr_code, container, false);
        unbinder = ButterKnife.bind(this, mRootView);
        return mRootView;
    }

    @Override
    public void onViewCreated(android.view.View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if(PermissionHelper.hasPermission(getActivity(), Manifest.permission.CAMERA)){
            initZxing();
        }else{
            // The answer arrives in onRequestPermissionsResult, which starts scanning only when
            // the permission is granted.
            PermissionHelper.checkPermission(this, new String[]{Manifest.permission.CAMERA},
                    ScanQRCodeActivity.REQUEST_CODE_PERMISSION);
        }
    }

    private void initZxing() {
        // Registers this fragment as the delegate before spotting begins, so decode results and
        // camera errors reach the callbacks below.
        zxingView.setDelegate(this);
        zxingView.changeToScanQRCodeStyle();
        zxingView.startSpot();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only the first grant result is checked, matching the single camera permission requested;
        // a denial or an empty result leaves the scanner idle.
        if(requestCode== ScanQRCodeActivity.REQUEST_CODE_PERMISSION && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED){
            initZxing();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        zxingView.startCamera();
        zxingView.showScanRect();
    }
    @Override
    public void onStop() {
        zxingView.stopCamera();
        super.onStop();
    }
    /**
     * Sets the result before finish so the caller's onActivityResult sees RESULT_OK with the text
     * under SCAN_RESULT.
     */
    @Override
    public void onScanQRCodeSuccess(String result) {
        vibrate();
        Intent intent = new Intent();
        intent.putExtra(ScanQRCodeActivity.SCAN_RESULT, result);
        getActivity().setResult(Activity.RESULT_OK, intent);
        getActivity().finish();
    }

    private void vibrate() {
        Vibrator vibrator = (Vibrator) getActivity().getSystemService(this.getActivity().VIBRATOR_SERVICE);
        // Vibrates for 200 milliseconds as feedback for a successful scan.
        vibrator.vibrate(200);
    }

    @Override
    public void onScanQRCodeOpenCameraError() {
        ToastUtils.showShortToast(getContext(),"相机打开出错");
    }


    @Override
    public void setPresenter(ScanQRCodeContract.Presenter mPresenter) {
        this.mPresenter = mPresenter;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(int flag,String errorMessage) {
        disposeFlag(flag,errorMessage);
    }

    @Override
    public void hideError() {

    }

    @Override
    public boolean isActive() {
        // Reports active only while the fragment is attached to its activity.
        return this.isAdded();
    }

    @Override
    public void onReLoadData() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the scanner before unbinding, because unbind sets zxingView to null.
        zxingView.onDestroy();
        unbinder.unbind();
    }
}
