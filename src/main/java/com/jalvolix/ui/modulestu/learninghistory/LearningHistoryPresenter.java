/*
 * Loads a student's practice history and reading-material list from HomeWorkService and hands the
 * results to the contract view. Each request runs on the io scheduler and delivers on the main
 * thread. Every subscription goes into one CompositeDisposable shared by all three load methods.
 * Right after construction, the view is given this presenter and the show type. Each callback
 * checks isActive before touching the view. Practice-history results pass through
 * filtrationSameClass before the view sees them.
 */
package com.jalvolix.ui.modulestu.learninghistory;

import com.jalvolix.base.DisposableErrObserver;
import com.jalvolix.entity.newstyle.BaseEntity;
import com.jalvolix.entity.newstyle.ClassEntity;
import com.jalvolix.entity.newstyle.ReadingCentreEntity;
import com.jalvolix.entity.newstyle.StuHomeWorkHistoryEntity;
import com.jalvolix.http.ApiCode;
import com.jalvolix.http.ApiException;
import com.jalvolix.http.services.HomeWorkService;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class LearningHistoryPresenter implements LearningHistoryContract.Presenter {
    /**
     * Collects every request subscription so they can be disposed together; assigned only in the
     * constructor.
     */
    private CompositeDisposable       mCompositeDisposable;
    /**
     * Assigned once in the constructor and read from every observer callback below.
     */
    final   LearningHistoryContract.View mView;
    /**
     * Supplied by the module; used only to pass to the view in setupListeners.
     */
    private String                    mShowType;
    private HomeWorkService           mHomeWorkService;

    @Inject
    LearningHistoryPresenter(LearningHistoryContract.View view, String showType,
                             HomeWorkService homeWorkService) {
        mView = view;
        mShowType = showType;
        this.mHomeWorkService = homeWorkService;
        this.mCompositeDisposable = new CompositeDisposable();
    }

    /**
     * Runs through member injection after the constructor has finished (see the factory's get), so
     * the view is handed a fully built presenter.
     */
    @Inject
    void setupListeners() {
        mView.setPresenter(this);
        mView.setShowType(mShowType);
    }

    /**
     * Fetches one page of practice history and replaces what the view shows via showLearningData;
     * loadMore is identical except for the view method it calls.
     */
    @Override
    public void loadLearningData(String userId, String termId, int page, int pageSize) {
        // The service call runs on the io thread, while the callbacks below run on the main
        // thread, where the view may be touched; the returned observer is added to
        // mCompositeDisposable so it can be cancelled along with the others.
        mCompositeDisposable.add(mHomeWorkService.queryPracticeByStudent(userId, termId, page, pageSize)
                                                 .subscribeOn(Schedulers.io())
                                                 .observeOn(AndroidSchedulers.mainThread())
                                                 .subscribeWith(new DisposableErrObserver<BaseEntity<StuHomeWorkHistoryEntity>>() {

                                                     @Override
                                                     public void onCatchNext(BaseEntity<StuHomeWorkHistoryEntity> response) {
                                                         // Responses that arrive after the view stopped being
                                                         // active are dropped.
                                                         if (mView.isActive()) {
                                                             // A null response is ignored without any view call,
                                                             // whereas loadMaterialList reports null as an
                                                             // unknown error.
                                                             if (response != null) {
                                                                 if (response.isSuccess()) {
                                                                     mView.showLearningData(filtrationSameClass(response.getData()));
                                                                 } else {
                                                                     // A non-success response reports its flag as the
                                                                     // error code, together with its message.
                                                                     mView.showError(response.getFlag(), response.getMsg());
                                                                 }
                                                             }
                                                         }
                                                     }

                                                     @Override
                                                     public void onError(Throwable throwable) {
                                                         if (mView.isActive()) {
                                                             // handleException turns any throwable into an
                                                             // ApiException with a code and message, so failures
                                                             // reach the view through the same showError call as
                                                             // a rejected response.
                                                             ApiException exception = ApiException.handleException(throwable);
                                                             exception.printStackTrace();
                                                             mView.showError(exception.getCode(), exception
                                                                     .getMessage());
                                                         }
                                                     }

                                                     // Nothing to do on completion; all view updates
                                                     // happen in onCatchNext or onError.
                                                     @Override
                                                     public void onComplete() {

                                                     }
                                                 }));
    }

    /**
     * Same request and handling as loadLearningData, but the filtered page is passed to
     * showMoreLearningData instead of showLearningData.
     */
    @Override
    public void loadMore(String userId, String termId, int page, int pageSize) {
        mCompositeDisposable.add(mHomeWorkService.queryPracticeByStudent(userId, termId, page, pageSize)
                                                 .subscribeOn(Schedulers.io())
                                                 .observeOn(AndroidSchedulers.mainThread())
                                                 .subscribeWith(new DisposableErrObserver<BaseEntity<StuHomeWorkHistoryEntity>>() {

                                                     @Override
                                                     public void onCatchNext(BaseEntity<StuHomeWorkHistoryEntity> response) {
                                                         // As in loadLearningData, an inactive view gets
                                                         // nothing, including errors.
                                                         if (mView.isActive()) {
                                                             if (response != null) {
                                                                 if (response.isSuccess()) {
                                                                     mView.showMoreLearningData(filtrationSameClass(response.getData()));
                                                                 } else {
                                                                     mView.showError(response.getFlag(), response.getMsg());
                                                                 }
                                                             }
                                                         }
                                                     }

                                                     @Override
                                                     public void onError(Throwable throwable) {
                                                         if (mView.isActive()) {
                                                             ApiException exception = ApiException.handleException(throwable);
                                                             exception.printStackTrace();
                                                             mView.showError(exception.getCode(), exception
                                                                     .getMessage());
                                                         }
                                                     }

                                                     @Override
                                                     public void onComplete() {

                                                     }
                                                 }));
    }

    // Drops classes whose id already occurred earlier in the list
    private StuHomeWorkHistoryEntity filtrationSameClass(StuHomeWorkHistoryEntity data) {
        // A null payload passes through as null, so the view can be called with null even on a
        // successful response.
        if (data == null) {
            return null;
        }
        // Collects the classes kept so far, in the order they are first seen.
        List<ClassEntity> sameClassEntities = new ArrayList<>();
        List<ClassEntity> classEntities = data.getClassList();
        for (int i = 0; i < classEntities.size(); i++) {
            ClassEntity current = classEntities.get(i);
            boolean isSame = false;
            // Linear scan of the kept classes, comparing ids with equals, so n classes cost up to
            // n*(n-1)/2 comparisons. Example: ids A, B, A, C keep A, B and C and drop the second
            // A.
            for (int j = 0; j < sameClassEntities.size(); j++) {
                if (sameClassEntities.get(j).getClassId().equals(current.getClassId())) {
                    isSame = true;
                }
            }
            if (!isSame) {
                sameClassEntities.add(current);
            }
        }
        // The entity is changed in place and the same instance is returned, so the deduplicated
        // list replaces the one the response carried.
        data.setClassList(sameClassEntities);
        return data;
    }

    /**
     * Fetches one page of reading material for key; the key is passed back to showMaterialList
     * together with the data.
     */
    @Override
    public void loadMaterialList(String userId, String termId, String key, int currentPage, int pageSize) {
        mCompositeDisposable.add(mHomeWorkService.queryReadByStudent(userId, termId, key, currentPage, pageSize)
                                                 .subscribeOn(Schedulers.io())
                                                 .observeOn(AndroidSchedulers.mainThread())
                                                 .subscribeWith(new DisposableErrObserver<BaseEntity<ReadingCentreEntity>>() {
                                                     @Override
                                                     public void onCatchNext(BaseEntity<ReadingCentreEntity> response) {
                                                         if (mView.isActive()) {
                                                             if (response != null) {
                                                                 if (response.isSuccess()) {
                                                                     mView.showMaterialList(key, response.getData());
                                                                 } else {
                                                                     mView.showError(response.getFlag(), response.getMsg());
                                                                 }
                                                             } else {
                                                                 ApiException exception = ApiException.handleException(ApiCode.Request.UNKNOWN);
                                                                 mView.showError(exception.getCode(), exception.getMessage());
                                                             }
                                                         }
                                                     }

                                                     @Override
                                                     public void onError(Throwable throwable) {
                                                         if (mView.isActive()) {
                                                             // Same error path as the practice loads: the code
                                                             // and message from handleException go to showError.
                                                             ApiException exception = ApiException.handleException(throwable);
                                                             exception.printStackTrace();
                                                             mView.showError(exception.getCode(), exception
                                                                     .getMessage());
                                                         }
                                                     }

                                                     @Override
                                                     public void onComplete() {

                                                     }
                                                 }));
    }

}
