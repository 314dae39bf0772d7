/*
 * Loads the class list and starts a class through two HTTP services, then hands the results to the
 * view. Both requests run on the io scheduler and are observed on the Android main thread. Their
 * observers are kept in one CompositeDisposable. Each callback first checks that the view is still
 * active, then sends a successful body to the success method, and an unsuccessful body or a thrown
 * error to the failure method as a code and message.
 */
package com.jalvolix.ui.moduletec.selectclassingclasses;

import com.jalvolix.entity.newstyle.BaseEntity;
import com.jalvolix.entity.newstyle.MyClassesListEntity;
import com.jalvolix.entity.oldstyle.CourseManageEntity;
import com.jalvolix.http.ApiCode;
import com.jalvolix.http.ApiException;
import com.jalvolix.http.services.ClassesService;
import com.jalvolix.http.services.OnClassingService;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class SelectClassingClassesPresenter implements SelectClassingClassesContract.Presenter {
	final SelectClassingClassesContract.View mView;
	private ClassesService mClassesService;
	private OnClassingService mOnClassingService;
	/**
	 * Each request's observer is added here so the subscriptions can be disposed together.
	 */
	private CompositeDisposable mCompositeDisposable;
	@Inject
	SelectClassingClassesPresenter(
			SelectClassingClassesContract.View mView,
			ClassesService mClassesService,
			OnClassingService mOnClassingService) {
		this.mView = mView;
		this.mClassesService = mClassesService;
		this.mOnClassingService = mOnClassingService;
		mCompositeDisposable = new CompositeDisposable();
	}

	/**
	 * Runs right after construction as part of injection and registers this presenter on the view.
	 * This is how the fragment gets its mPresenter.
	 */
	@Inject
	void setupListeners(){
		mView.setPresenter(this);
	}

	@Override
	public void getClassingClass(String token) {
		mCompositeDisposable.add(mClassesService.getClassingClass(token)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribeWith(new DisposableObserver<BaseEntity<MyClassesListEntity>>() {
					@Override
					public void onNext(BaseEntity<MyClassesListEntity> baseEntity) {
						// Results that arrive after the fragment is no longer added are dropped,
						// so no UI call reaches a detached fragment.
						if (mView.isActive()){
							if (baseEntity != null){
								if (baseEntity.isSuccess()){
									mView.showList(baseEntity.getData());
								}else {
									// A server-side refusal sends the body's flag and message to
									// showError, the same path a network error takes.
									mView.showError(baseEntity.getFlag(),baseEntity.getMsg());
								}
							}else {
								// A null response body is turned into an error through
								// ApiException.handleException(ApiCode.Request.UNKNOWN).
								ApiException exception = ApiException.handleException(ApiCode.Request.UNKNOWN);
								mView.showError(exception.getCode(),exception.getMessage());
							}
						}
					}

					@Override
					public void onError(Throwable e) {
						if(mView.isActive()){
							// handleException turns the throwable into an ApiException, so the
							// view receives the same code and message shape for every failure.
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
	public void startClass(String token, String classIds) {
		mCompositeDisposable.add(mOnClassingService.getStartCourse(token,classIds,"")
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribeWith(new DisposableObserver<CourseManageEntity>() {
					@Override
					public void onNext(CourseManageEntity entity) {
						if (mView.isActive()){
							if (entity != null){
								if (entity.isSuccess()){
									mView.showStartSuccess(entity);
								}else {
									// Unlike the list load, start failures go to showStartFail so
									// the fragment can react to specific flags, such as 19.
									mView.showStartFail(entity.getFlag(),entity.getMsg());
								}
							}else {
								// A null body becomes the UNKNOWN request code from ApiException
								// and is reported as a start failure.
								ApiException exception = ApiException.handleException(ApiCode.Request.UNKNOWN);
								mView.showStartFail(exception.getCode(),exception.getMessage());
							}
						}
					}

					@Override
					public void onError(Throwable e) {
						if (mView.isActive()){
							ApiException exception = ApiException.handleException(e);
							mView.showStartFail(exception.getCode(),exception.getMessage());
						}
					}

					@Override
					public void onComplete() {

					}
				}));
	}
}
