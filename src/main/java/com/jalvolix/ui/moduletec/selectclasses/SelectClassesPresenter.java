/*
 * Fetches the teacher's class list page by page from the classes service and passes the cleaned
 * result to the view. Each request runs on the io scheduler and delivers on the Android main
 * thread. A response is dropped if the view is no longer active, turned into an error when its
 * flag reports failure, and otherwise filtered to current-term classes without duplicate IDs
 * before display. Subscriptions are collected in one CompositeDisposable held by the presenter.
 */
package com.jalvolix.ui.moduletec.selectclasses;

import com.jalvolix.entity.enums.BooleanType;
import com.jalvolix.entity.newstyle.BaseEntity;
import com.jalvolix.entity.newstyle.ClassEntity;
import com.jalvolix.entity.newstyle.MyClassesListEntity;
import com.jalvolix.http.ApiException;
import com.jalvolix.http.services.ClassesService;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class SelectClassesPresenter implements SelectClassesContract.Presenter {


    final SelectClassesContract.View mView;
    private CompositeDisposable mCompositeDisposable;
    private ClassesService mClassesService;
    private ArrayList<ClassEntity> mSelected;

    @Inject
    SelectClassesPresenter(SelectClassesContract.View view,
                           ClassesService classesService, ArrayList<ClassEntity> selected) {
        mView = view;
        mSelected = selected;
        mClassesService = classesService;
        mCompositeDisposable = new CompositeDisposable();
    }

    /**
     * Runs after construction through method injection. It hands the view this presenter and the
     * earlier selection, so the fragment can request data and restore check marks.
     */
    @Inject
    void setupListeners() {
        mView.setPresenter(this);
        mView.setSelected(mSelected);
    }

    @Override
    public void getClassesList(String token, int page, int pageSize) {
        mCompositeDisposable.add(mClassesService.getTecClassesList(token, page, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<BaseEntity<MyClassesListEntity>>() {

                    @Override
                    public void onNext(BaseEntity<MyClassesListEntity> myClassesListEntityBaseEntity) {
                        // Skips every view call once the fragment is detached, since isActive
                        // reports isAdded.
                        if (mView.isActive()) {
                            if (myClassesListEntityBaseEntity != null) {
                                if (myClassesListEntityBaseEntity.isSuccess()) {
                                    mView.showClassesList(filtrationSameClass(myClassesListEntityBaseEntity.getData()));
                                } else {
                                    mView.showError(myClassesListEntityBaseEntity.getFlag(), myClassesListEntityBaseEntity.getMsg());
                                }
                            } else {
                                // A null body is passed on as an empty result, which ends
                                // load-more in the view.
                                mView.showClassesList(null);
                            }

                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView.isActive()) {
                            // handleException maps the throwable to a code and message that the
                            // view can show.
                            ApiException apiException = ApiException.handleException(e);
                            apiException.printStackTrace();
                            mView.showError(apiException.getCode(), apiException.getMessage());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }

    /**
     * Keeps the first entry for each class ID among entries whose term flag equals IS_TRUE,
     * preserving order. Example: A current, A current, B not current gives just A. An entry
     * skipped for its term flag does not block a later entry with the same ID. Duplicates are
     * removed within one page only.
     */
    private MyClassesListEntity filtrationSameClass(MyClassesListEntity myClassesListEntity) {
        List<ClassEntity> tempList = new ArrayList<ClassEntity>();
        List<ClassEntity> classList = myClassesListEntity.getClassList();
        for (int i = 0; i < classList.size(); i++) {
            ClassEntity classEntity = classList.get(i);
            boolean isExistence = false;
            for (int j = 0; j < tempList.size(); j++) {
                ClassEntity classNext = tempList.get(j);
                if (classNext.getClassId().equals(classEntity.getClassId())) {
                    isExistence = true;
                    break;
                }
            }
            if (!isExistence&&classEntity.getIsCurrentTerm().equals(BooleanType.IS_TRUE.getTypeString())){
                tempList.add(classEntity);
            }
        }
        myClassesListEntity.setClassList(tempList);
        return myClassesListEntity;
    }
}
