/*
 * Screen that confirms starting a class from a scanned QR code. start() passes the scanned value
 * under the "url" extra, and onCreate reads it back and fetches OnClassingService from the
 * application component. Tapping sure shows a loading dialog and sends the value, with the user
 * token, to startClassByQRCode. The response is handled on the main thread: success closes the
 * screen, and each handled outcome shows a toast. The subscription lives in a CompositeDisposable
 * that onDestroy clears.
 */
package com.jalvolix.ui.moduletec.classroom.classbeginforqrcode;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalvolix.R;
import com.jalvolix.ZKYJApplication;
import com.jalvolix.base.BaseActivity;
import com.jalvolix.cusview.dialog.LoadingDialog;
import com.jalvolix.entity.newstyle.BaseEntity;
import com.jalvolix.http.ApiCode;
import com.jalvolix.http.ApiException;
import com.jalvolix.http.services.OnClassingService;
import com.jalvolix.utils.ToastUtils;
import com.jalvolix.utils.UserInfoUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

public class ClassBeginForQRCodeActivity extends BaseActivity{
    private String mUid;
    private LoadingDialog mLoadingDialog;
    private OnClassingService mOnClassingService;
    /**
     * Holds the in-flight start request so that onDestroy can cancel it.
     */
    private final CompositeDisposable mDisposables = new CompositeDisposable();

    public static void start(Context context, String uid){
        Intent intent = new Intent(context, ClassBeginForQRCodeActivity.class);
        intent.putExtra("url",uid);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_class_begin_qr_code);
        ButterKnife.bind(this);
        mUid = getIntent().getStringExtra("url");
        setToolBar(R.id.toolbar,R.string.scan_code_start_class,0);
        setToolbarNavigation(R.mipmap.ic_back_icon_black,null);
        mOnClassingService = ZKYJApplication.mApp.getAppComponent().getOnClassingService();
    }

    @OnClick({R.id.tv_sure, R.id.tv_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_sure:
                showLoading();
                startClass(mUid);
                break;
            case R.id.tv_cancel:
                finish();
                break;
        }
    }

    /**
     * Dismisses any dialog still showing before creating a new one, so repeated taps leave only
     * one dialog on screen.
     */
    private void showLoading() {
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
        }
        mLoadingDialog = new LoadingDialog(this);
        mLoadingDialog.show();
    }

    private void hideStartLoading() {
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        // Clearing disposes the request, so its callbacks cannot touch a destroyed activity;
        // clear() rather than dispose() leaves the container usable.
        mDisposables.clear();
        super.onDestroy();
    }

    private void startClass(String url){
        // Network work runs on the io scheduler and results come back on the main thread, where
        // the dialog and the toasts are touched.
        mDisposables.add(mOnClassingService.startClassByQRCode(UserInfoUtils.getToken(), url)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<BaseEntity<Void>>() {
                    @Override
                    public void onNext(BaseEntity<Void> baseEntity) {
                        // Skips all UI work if the activity is already finishing, for example
                        // after the user pressed cancel while the request was pending.
                        if (!isFinishing()) {
                            hideStartLoading();
                            if (baseEntity != null) {
                                if (baseEntity.isSuccess()) {
                                    // On success the screen closes, and the server message is
                                    // toasted right after finish().
                                    finish();
                                    ToastUtils.showShortToast(ClassBeginForQRCodeActivity.this,baseEntity.getMsg());
                                } else {
                                    ToastUtils.showShortToast(ClassBeginForQRCodeActivity.this,baseEntity.getMsg());
                                }
                            } else {
                                // A null body is turned into the UNKNOWN request error so that the
                                // user still gets a message.
                                ApiException exception = ApiException.handleException(ApiCode.Request.UNKNOWN);
                                ToastUtils.showShortToast(ClassBeginForQRCodeActivity.this,exception.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (!isFinishing()) {
                            hideStartLoading();
                            // handleException maps the throwable to an ApiException, and that
                            // exception's message is what the user sees.
                            ApiException exception = ApiException.handleException(e);
                            ToastUtils.showShortToast(ClassBeginForQRCodeActivity.this,exception.getMessage());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }
}
