/*
 * Supplies the resource screen's selector entries and fetches pages of resources through
 * MaterialService, reporting each result to the view. Each call builds new selector lists, and the
 * source list gets a third SELF entry only for a teacher. Each fetch runs on the io scheduler,
 * delivers on the Android main thread and is added to this presenter's CompositeDisposable.
 * Results are dropped once the view reports that it is no longer active, and both failed responses
 * and transport errors reach the view through showError.
 */
package com.jalvolix.ui.module.home2.homefragment.resource;

import com.jalvolix.ZKYJApplication;
import com.jalvolix.base.DisposableErrObserver;
import com.jalvolix.entity.newstyle.BaseEntity;
import com.jalvolix.entity.newstyle.MenuItemEntity;
import com.jalvolix.entity.newstyle.resource.ResourceListEntity;
import com.jalvolix.http.ApiCode;
import com.jalvolix.http.ApiException;
import com.jalvolix.http.services.MaterialService;
import com.jalvolix.utils.UserInfoUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class ResourceFragmentPresenter implements ResourceFragmentContract.Presenter{

    private ResourceFragmentContract.View mView;
    private MaterialService mMaterialService;
    private CompositeDisposable mCompositeDisposable;

    public ResourceFragmentPresenter(ResourceFragmentContract.View mView) {
        this.mView = mView;
        // The service is taken from the application's component, so the application must be set up
        // before a presenter is created.
        mMaterialService = ZKYJApplication.mApp.getAppComponent().getMaterialService();
        mCompositeDisposable = new CompositeDisposable();
    }

    @Override
    public List<MenuItemEntity> getFromData() {
        List<MenuItemEntity> fromDataList = new ArrayList<>();
        fromDataList.add(new MenuItemEntity(0,"热门", "PLATFORM"));
        fromDataList.add(new MenuItemEntity(1,"校区", "SCHOOL"));
        // Non-teachers get only the two shared sources, so the fragment's selector has two or
        // three entries.
        if(UserInfoUtils.isTeacher()){
            fromDataList.add(new MenuItemEntity(2,"我的", "SELF"));
        }
        return fromDataList;
    }

    @Override
    public List<MenuItemEntity> getTypeData() {
        List<MenuItemEntity> typeDataList = new ArrayList<>();
        // The type codes are sent as resourceType, and the fragment compares against PRACTICE to
        // choose the detail screen.
        typeDataList.add(new MenuItemEntity(0,"课件", "COURSE"));
        typeDataList.add(new MenuItemEntity(1,"资源", "PRACTICE"));
        return typeDataList;
    }

    @Override
    public void getResourceList(String token, String source, String resourceType, int page, int pageSize) {
        mCompositeDisposable.add(mMaterialService.getResource(token,source,resourceType,page,pageSize)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeWith(new DisposableErrObserver<BaseEntity<ResourceListEntity>>() {
            @Override
            public void onCatchNext(BaseEntity<ResourceListEntity> resourceListEntityBaseEntity) {
                // The fragment reports isActive through isAdded, so a response that arrives after
                // it is detached is ignored.
                if(mView.isActive()) {
                    if (resourceListEntityBaseEntity != null) {
                        // A response that fails carries the server's flag and message to showError
                        // instead of data.
                        if (resourceListEntityBaseEntity.isSuccess()) {
                            mView.showResourceList(resourceListEntityBaseEntity.getData());
                        } else {
                            mView.showError(resourceListEntityBaseEntity.getFlag(), resourceListEntityBaseEntity.getMsg());
                        }
                    } else {
                        // A null response body is reported as an unknown request error, so the
                        // view's loader is still hidden.
                        ApiException exception = ApiException.handleException(ApiCode.Request.UNKNOWN);
                        mView.showError(exception.getCode(), exception.getMessage());
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                if(mView.isActive()){
                    // handleException turns any throwable into a code and a message that the view
                    // can show.
                    ApiException exception = ApiException.handleException(e);
                    mView.showError(exception.getCode(), exception.getMessage());
                }
            }

            @Override
            public void onComplete() {

            }
        }));
    }
}
