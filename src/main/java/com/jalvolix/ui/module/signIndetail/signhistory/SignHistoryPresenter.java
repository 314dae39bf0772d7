/*
 * Loads sign-in history pages and reshapes them for a sectioned list. Right after construction,
 * the injected setupListeners call registers the presenter with the view and passes it the two
 * ids; the view then calls attendTeacher for each page. Each response is fetched on the IO
 * scheduler and handled on the main thread. It is flattened into header and student entries by
 * getSectionData, and only then passed to showSignData, which reads that list.
 */
package com.jalvolix.ui.module.signIndetail.signhistory;

import com.chad.library.adapter.base.entity.SectionEntity;
import com.jalvolix.base.DisposableErrObserver;
import com.jalvolix.entity.newstyle.BaseEntity;
import com.jalvolix.entity.newstyle.SignInHistoryEntity;
import com.jalvolix.entity.newstyle.SignInHistoryListEntity;
import com.jalvolix.entity.newstyle.StudentEntity;
import com.jalvolix.entity.newstyle.StudentSectionEntity;
import com.jalvolix.entity.newstyle.TimestampSectionEntity;
import com.jalvolix.http.ApiException;
import com.jalvolix.http.services.SignInService;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

public class SignHistoryPresenter implements SignHistoryContract.Presenter {
    final SignHistoryContract.View mView;

    /**
     * Collects the request subscriptions; each attendTeacher call adds one.
     */
    private  CompositeDisposable mCompositeDisposable;
    private SignInService mSignInService;
    private String mAttendId;
    private String mClassId;

    @Inject
    SignHistoryPresenter(SignHistoryContract.View mView, SignInService mSignInService
            , @Named("AttendId") String attendId, @Named("ClassId") String classId) {
        this.mView = mView;
        this.mAttendId = attendId;
        this.mClassId = classId;
        this.mSignInService = mSignInService;
        mCompositeDisposable = new CompositeDisposable();
    }

    /**
     * Runs once after the constructor as part of injection, so the view's presenter and ids are
     * set as soon as the presenter is built.
     */
    @Inject
    void setupListeners() {
        mView.setPresenter(this);
        mView.setInitData(mAttendId, mClassId);
    }

    @Override
    public void attendTeacher(String token, String attendId, String classId, int pageNum, int pageSize) {
        mCompositeDisposable.add(mSignInService.attendStudentSignIn(token, attendId, classId,pageNum,pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableErrObserver<BaseEntity<SignInHistoryEntity>>() {

                    @Override
                    public void onCatchNext(BaseEntity<SignInHistoryEntity> entity) {
                        // A response that arrives after the fragment is detached is dropped, and
                        // so is a null entity. An unsuccessful entity goes to showError with its
                        // own flag and message.
                        if (mView.isActive() && entity != null) {
                            if (entity.isSuccess()) {
                                getSectionData(entity.getData());//需要展示的数据是section格式的
                                mView.showSignData(entity.getData());
                            } else {
                                mView.showError(entity.getFlag(), entity.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView.isActive()) {
                            // Any thrown error is converted to an ApiException, so the view
                            // receives a code and message in the same form as a server-side
                            // failure.
                            ApiException apiException = ApiException.handleException(e);
                            mView.showError(apiException.getCode(), apiException.getMessage());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }

    /**
     * 将扁平数据转为分组数据,service接口BaseQuickAdapter 分布效果数据结构调整
     *
     * @param historyEntity
     */
    private void getSectionData(SignInHistoryEntity historyEntity) {
        // Each date becomes one header entry followed by one entry per student. Example: dates
        // with 3 and 0 students yield a header, 3 students and a header, 5 entries in total.
        List<SignInHistoryListEntity> attendDateList = historyEntity.getAttendDateList();
        List<SectionEntity> list=new ArrayList<>();
        for (int i = 0; i < attendDateList.size(); i++) {//确定显示多少个Section
            SignInHistoryListEntity signInDate = attendDateList.get(i);
            list.add(new TimestampSectionEntity(true, "", signInDate.getTimestamp()));
            for (int j = 0; j < signInDate.getSubList().size(); j++) {
                // Sub-list items are cast to StudentEntity, so the list must hold only students.
                list.add(new StudentSectionEntity((StudentEntity) signInDate.getSubList().get(j)));
            }
        }
        // The stored list covers this page only; the fragment decides whether to replace its list
        // with it or append it.
        historyEntity.setSectionEntityList(list);
    }
}
