/*
 * Presenter for the person screen, connecting its view to the user-system service through RxJava.
 * Each public action starts a request on the io scheduler and delivers the result on the Android
 * main thread. An observer then turns the response into either a success callback on the view or a
 * showError-style callback with a code and message. Exceptions and null responses are mapped
 * through ApiException. The view is injected first and receives this presenter in setupListeners.
 * The save calls are tracked in a shared CompositeDisposable.
 */
package com.jalvolix.ui.module.person;

import android.text.TextUtils;

import com.jalvolix.base.DisposableErrObserver;
import com.jalvolix.entity.enums.SexType;
import com.jalvolix.entity.newstyle.BaseEntity;
import com.jalvolix.entity.newstyle.ChooseTecSchoolEntity;
import com.jalvolix.entity.oldstyle.OldBaseEntity;
import com.jalvolix.entity.oldstyle.OldMemberEntity;
import com.jalvolix.http.ApiCode;
import com.jalvolix.http.ApiException;
import com.jalvolix.http.services.UserSystemService;
import com.jalvolix.utils.FileUtils;
import com.jalvolix.utils.StringUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class PerSonPresenter implements PerSonContract.Presenter {
    /**
     * Most callbacks check isActive before touching the view, so results that arrive after the
     * screen is gone are dropped.
     */
    final PerSonContract.View mView;

    private UserSystemService mUserSystemService;

    /**
     * Collects the subscriptions from saveInfo and saveHeadImg.
     */
    private CompositeDisposable mCompositeDisposable;

    @Inject
    PerSonPresenter(PerSonContract.View mView,UserSystemService mUserSystemService) {
        this.mView = mView;
        this.mCompositeDisposable = new CompositeDisposable();
        this.mUserSystemService = mUserSystemService;
    }

    @Inject
    void setupListeners() {
        this.mView.setPresenter(this);
    }

    @Override
    public void getMemberData(String token) {
        this.mUserSystemService.getMainData(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableErrObserver<OldMemberEntity>() {
                    @Override
                    public void onError(Throwable e) {
                        // Transport and parse failures become a code and message through
                        // handleException, and loading is hidden only while the view is still
                        // active.
                        if(mView.isActive()){
                            ApiException apiException = ApiException.handleException(e);
                            mView.showError(apiException.getCode(),apiException.getMessage());
                            mView.hideLoading();
                        }
                    }

                    @Override
                    public void onCatchNext(OldMemberEntity v) {
                        // Loading is hidden before the response is examined, so every branch below
                        // leaves the view idle.
                        if(mView.isActive()) {
                            mView.hideLoading();
                            if (v != null) {
                                String errorMsg = v.getMsg();
                                // The data is shown only when isSuccess is true and the flag
                                // equals APPFlag.SUCCESS. For example, a response with isSuccess
                                // true but a different flag still goes to showError with that
                                // flag.
                                if (v.isSuccess()) {
                                    if (v.getFlag() == ApiCode.APPFlag.SUCCESS) {
                                        mView.showMemberData(v.getMemberVo());
                                    } else {
                                        mView.showError(v.getFlag(), errorMsg);
                                    }
                                } else {
                                    mView.showError(v.getFlag(), errorMsg);
                                }
                            } else {
                                // A null body has no flag to report, so the generic UNKNOWN
                                // request code supplies the code and message.
                                ApiException exception = ApiException.handleException(ApiCode.Request.UNKNOWN);
                                mView.showError(exception.getCode(), exception.getMessage());
                            }
                        }
                    }
                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public List<SexType> getSexListData() {
        List<SexType> entityList = new ArrayList<>();
        entityList.add(SexType.MAN);
        entityList.add(SexType.FEMALE);
        return entityList;
    }

    @Override
    public void chooseTec(String token) {
        this.mUserSystemService.getSchoolList(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableErrObserver<BaseEntity<ChooseTecSchoolEntity>>() {
                    @Override
                    public void onError(Throwable e) {
                        // There is no isActive check on this path, so the view is updated whatever
                        // its state.
                        ApiException apiException = ApiException.handleException(e);
                        mView.showError(apiException.getCode(),apiException.getMessage());
                        mView.hideLoading();
                    }

                    @Override
                    public void onCatchNext(BaseEntity<ChooseTecSchoolEntity> v) {
                        // A null response shows no error; it only reaches the hideLoading call
                        // below.
                        if(v!=null){
                            String errorMsg = v.getMsg();
                            if(v.isSuccess()){
                                if(v.getFlag() == ApiCode.APPFlag.SUCCESS){
                                    mView.showRoleData(v);
                                }else{
                                    mView.showError(v.getFlag(), errorMsg);
                                }
                            }else{
                                mView.showError(v.getFlag(), errorMsg);
                            }
                        }
                        // Runs after every non-null or null response, so loading always ends once
                        // a value arrives.
                        mView.hideLoading();
                    }
                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void saveInfo(String token, String originalId, String subId, String trueName,
                                String uGender,
                                String remark,String zone,String zoneCode,String zoneAll,String gradeCode,String gradeName,String framwork,String frameworkCode) {

        // Removes every dot from the gender before sending, for example "M." becomes "M". Null or
        // empty values are passed through unchanged.
        if (!TextUtils.isEmpty(uGender)) {
            uGender = uGender.replace(".", "");
        }

        // Unlike the member and school requests, this subscription is added to
        // mCompositeDisposable.
        mCompositeDisposable.add(mUserSystemService.saveUserInfo(token,originalId,subId,trueName,uGender,
                remark,zone,zoneCode,zoneAll,gradeCode,gradeName,framwork,frameworkCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableErrObserver<BaseEntity>() {
                    @Override
                    public void onError(Throwable e) {
                        if(mView.isActive()){
                            ApiException apiException = ApiException.handleException(e);
                            mView.showSaveInfoError(apiException.getCode(),apiException.getMessage());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onCatchNext(BaseEntity o) {
                        if(mView.isActive()) {
                            if (o != null) {
                                // Success here depends only on isSuccess, and the flag is read
                                // only to report a failure.
                                if (o.isSuccess()) {
                                    mView.showSaveInfoSuccess();
                                } else {
                                    mView.showSaveInfoError(o.getFlag(), o.getMsg());
                                }
                            } else {
                                ApiException exception = ApiException.handleException(ApiCode.Request.UNKNOWN);
                                mView.showSaveInfoError(exception.getCode(), exception.getMessage());
                            }
                        }
                    }
                }));
    }

    @Override
    public void saveHeadImg(String token, String fileUrl) {
        // The token is sent as its own form-data part, separate from the multipart body that
        // carries the file.
        Map<String,RequestBody>  map = new HashMap<>();
        map.put("token", RequestBody.create(MediaType.parse("form-data"), token));
        File file = null;
        // An empty path skips the lookup, so file stays null and the error branch below runs.
        if (!StringUtils.isEmpty(fileUrl)) {
            file =FileUtils.getFileByPath(fileUrl);
        }
        // When there is no file, the view gets an UNKNOWN error at once and no request is made.
        if (file == null) {
            ApiException exception = ApiException.handleException(ApiCode.Request.UNKNOWN);
            mView.showSaveHeadImgError(exception.getCode(), exception.getMessage());
            return;
        }

        MultipartBody.Builder builder = new MultipartBody.Builder();
        // The file travels under the part name "filePath", using the file's own name and the
        // multipart form media type.
        builder.addFormDataPart("filePath", file.getName(), RequestBody.create(MultipartBody.FORM, file));
        MultipartBody multipartBody = builder.build();

        mCompositeDisposable.add(mUserSystemService.saveHeadImg(map,multipartBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableErrObserver<OldBaseEntity>() {
                    @Override
                    public void onError(Throwable e) {
                        if (mView.isActive()) {
                            ApiException apiException = ApiException.handleException(e);
                            mView.showSaveHeadImgError(apiException.getCode(),apiException.getMessage());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onCatchNext(OldBaseEntity o) {
                        // Same result handling as saveInfo, but on OldBaseEntity and reported
                        // through the head-image callbacks.
                        if (mView.isActive()) {
                            if (o != null) {
                                if (o.isSuccess()) {
                                    mView.showSaveHeadImgSuccess();
                                } else {
                                    mView.showSaveHeadImgError(o.getFlag(), o.getMsg());
                                }
                            } else {
                                ApiException exception = ApiException.handleException(ApiCode.Request.UNKNOWN);
                                mView.showSaveHeadImgError(exception.getCode(), exception.getMessage());
                            }
                        }
                    }
                })
        );
    }
}
