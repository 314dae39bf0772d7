/*
 * Loads course data for the course topic screen and hands the results to its view. During
 * injection the constructor stores the view, the service and the ids, and then setupListeners
 * binds the presenter to the view and gives it the ids. Each request runs on the io scheduler,
 * delivers on the Android main thread and is added to one CompositeDisposable, so unsubscribe can
 * drop them all at once. Every callback checks that the view is still attached before touching it.
 */
package com.jalvolix.oldzkjs.datacourse.coursetopic;

import com.jalvolix.entity.oldstyle.OldCourseEntity;
import com.jalvolix.http.ApiException;
import com.jalvolix.http.services.MaterialService;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;
import javax.inject.Named;

public class CourseTopicPresenter implements CourseTopicContract.Presenter {

    private MaterialService mMaterialService;

    private CompositeDisposable mCompositeDisposable;

    final CourseTopicContract.View mView;

    private String mClassId;

    private String mCourseId;

    private String mRoleType;

    @Inject
    CourseTopicPresenter(CourseTopicContract.View view, MaterialService materialService,
                         @Named("ClassId")String classid,
                         @Named("CourseId")String couserId,
                         @Named("RoleType")String roletype){

        mView = view;
        mClassId = classid;
        mCourseId = couserId;
        mRoleType = roletype;
        mMaterialService = materialService;
        mCompositeDisposable = new CompositeDisposable();
    }

    @Inject
    void setupListeners() {
        mView.setPresenter(this);
        mView.setInitData(mClassId,mCourseId,mRoleType);
    }

    @Override
    public void getItemCourse(String token, String courseId) {
        // onNext ignores a null entity, sends a successful one to showItemCourse and sends any
        // other to showError with the entity's flag and message.
        mCompositeDisposable.add(mMaterialService.getItemCourse(token,courseId)
        .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<OldCourseEntity>() {
                    // Runs once when subscribeWith subscribes, before any result arrives.
                    @Override
                    protected void onStart() {
                        // isActive reports whether the fragment is added, so a detached fragment
                        // is left untouched.
                        if (mView.isActive()){
                            mView.showLoading();
                        }
                    }

                    @Override
                    public void onNext(OldCourseEntity oldCourseEntity) {
                        if (mView.isActive()){
                            mView.hideLoading();
                            if (oldCourseEntity != null) {
                                if (oldCourseEntity.isSuccess()) {
                                    mView.showItemCourse(oldCourseEntity);
                                } else {
                                    mView.showError(oldCourseEntity.getFlag(), oldCourseEntity.getMsg());
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView.isActive()){
                            mView.hideLoading();
                            // handleException turns any Throwable into a code and message for the
                            // view.
                            ApiException exception = ApiException.handleException(e);
                            mView.showError(exception.getCode(),exception.getMessage());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }

    @Override
    public void getQueryStudentSubCourse(String token, String classId, String courseId) {
        // Same flow as getItemCourse, except that the request also takes the class id and a
        // success goes to showStudentSubCourse.
        mCompositeDisposable.add(mMaterialService.getQueryStudentSubCourse(token,classId,courseId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<OldCourseEntity>() {
                    @Override
                    protected void onStart() {
                        if (mView.isActive()){
                            mView.showLoading();
                        }
                    }

                    @Override
                    public void onNext(OldCourseEntity oldCourseEntity) {
                        if (mView.isActive()){
                            mView.hideLoading();
                            if (oldCourseEntity != null) {
                                if (oldCourseEntity.isSuccess()) {
                                    mView.showStudentSubCourse(oldCourseEntity);
                                } else {
                                    mView.showError(oldCourseEntity.getFlag(), oldCourseEntity.getMsg());
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // This handler calls showError without calling hideLoading first; the
                        // fragment's showError hides the loading dialog itself.
                        if (mView.isActive()){
                            ApiException exception = ApiException.handleException(e);
                            mView.showError(exception.getCode(),exception.getMessage());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }

    /**
     * Drops all pending requests so that no callback reaches the view; the presenter stays usable.
     */
    public void unsubscribe() {
        mCompositeDisposable.clear();
    }
}
