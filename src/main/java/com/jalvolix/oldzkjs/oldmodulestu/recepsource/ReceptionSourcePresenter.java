/*
 * Fetches a TeaResourseEntity from AttendService for a token and a resource id, then passes the
 * outcome to its view. The request runs on the io scheduler and delivers its result on the Android
 * main thread. A successful entity goes to showData, while a failed entity or a thrown error goes
 * to showError, but only while the view reports itself active. When the presenter is built through
 * injection, setupListeners runs after the constructor and registers it with the view.
 */
package com.jalvolix.oldzkjs.oldmodulestu.recepsource;

import com.jalvolix.ZKYJApplication;
import com.jalvolix.http.ApiException;
import com.jalvolix.http.services.AttendService;
import com.jalvolix.oldzkjs.entity.TeaResourseEntity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class ReceptionSourcePresenter implements ReceptionSourceContract.Presenter
{

    final ReceptionSourceContract.View mView;
    private AttendService mAttendService;

    @Inject
    ReceptionSourcePresenter(ReceptionSourceContract.View view)
    {
        this.mView = view;
        // The service comes from the application's component, so ZKYJApplication.mApp must already
        // be set when a presenter is constructed.
        mAttendService = ZKYJApplication.mApp.getAppComponent().getAttendService();
    }

    /**
     * Dagger calls this injected method after the constructor, and only when the presenter is
     * built through the factory; the direct constructor call in the activity does not run it.
     */
    @Inject
    void setupListeners()
    {
        mView.setPresenter(this);
    }

    @Override
    public void requestData(String token, String resourceId)
    {
        mAttendService.getSelectResourse(token, resourceId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<TeaResourseEntity>()
                {
                    @Override
                    public void onNext(TeaResourseEntity entity)
                    {
                        // isActive is checked first, so an inactive view receives no calls; a null
                        // entity is dropped without any call to the view.
                        if (mView.isActive())
                        {

                            if (entity != null)
                            {
                                if (entity.isSuccess())
                                {
                                    mView.showData(entity);
                                } else
                                {
                                    mView.showError(entity.getFlag(), entity.getMsg());
                                }

                            }
                        }
                    }

                    @Override
                    public void onError(Throwable throwable)
                    {
                        if (mView.isActive())
                        {
                            // handleException converts the raw throwable into an ApiException,
                            // whose code and message are what the view is given.
                            ApiException apiException = ApiException.handleException(throwable);
                            mView.showError(apiException.getCode(), apiException.getMessage());
                        }
                    }

                    @Override
                    public void onComplete()
                    {
                    }
                });
    }
}
