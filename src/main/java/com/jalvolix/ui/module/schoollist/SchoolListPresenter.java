/*
 * Loads the school list for the view. It reads the list from the local database on an IO thread,
 * sorts it by initial and hands it to the view on the main thread. The constructor stores the
 * view, and injection then calls setupListeners, which hands this presenter to the view.
 * loadSchoolList chooses between an update path and the local load by comparing a version with the
 * locally stored one. Results and errors reach the view only while it reports itself active.
 */
package com.jalvolix.ui.module.schoollist;

import com.jalvolix.base.DisposableErrObserver;
import com.jalvolix.db.SchoolBean;
import com.jalvolix.db.SchoolBeanDaoHelper;
import com.jalvolix.http.ApiException;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.inject.Inject;

/**
 * Listens to user actions from the UI ({@link SchoolListFragment}), retrieves the data and updates
 * the UI as required.
 * <p/>
 * By marking the constructor with {@code @Inject}, Dagger injects the dependencies required to
 * create an instance of the SchoolListPresenter (if it fails, it emits a compiler error). It uses
 * {@link SchoolListModule} to do so.
 */
public class SchoolListPresenter implements SchoolListContract.Presenter {

    final SchoolListContract.View mView;
    private CompositeDisposable mCompositeDisposable;

    @Inject
    SchoolListPresenter(SchoolListContract.View view){
        mView = view;
        mCompositeDisposable = new CompositeDisposable();
    }

    /**
     * Method injection runs after the constructor, so the view receives a fully built presenter.
     */
    @Inject
    void setupListeners(){
        mView.setPresenter(this);
    }

    @Override
    public void loadSchoolList() {
        getSchoolListVersion();
    }

    private void getSchoolListVersion(){
        // With the version argument 0, the update path runs only when the local version is below
        // 0; otherwise the local list is loaded.
        if (needUpData(0)){
            loadServiceSchoolList();
        } else {
            loadLocalSchoolList();
        }
    }

    private boolean needUpData(int serviceVersion){
        return serviceVersion > SchoolBeanDaoHelper.getLocalVersion() ? true : false;
    }

    private void loadServiceSchoolList(){
        List<SchoolBean> list = new ArrayList<>();
        upDataLocalSchool(list);
    }

    /**
     * Saving runs only if clearing the local table reports success.
     */
    private void upDataLocalSchool(List<SchoolBean> list){
        boolean clean = SchoolBeanDaoHelper.cleanData();
        if (clean){
            SchoolBeanDaoHelper.saveAll(list);
        }
    }

    private void loadLocalSchoolList() {
        Observable.create(new ObservableOnSubscribe<List<SchoolBean>>() {
            @Override
            public void subscribe(ObservableEmitter<List<SchoolBean>> emitter) throws Exception {
                try {
                    // A null query result becomes an empty list, so the view always receives a
                    // list.
                    List<SchoolBean> list = SchoolBeanDaoHelper.queryAll();
                    if (list == null){
                        list = new ArrayList<>();
                    }
                    // Sorts by the difference of the first characters of each initial.
                    // Collections.sort is stable, so ties keep their stored order. An empty
                    // initial throws here, and the catch forwards it to onError.
                    Collections.sort(list, new Comparator<SchoolBean>() {
                        @Override
                        public int compare(SchoolBean o1, SchoolBean o2) {
                            char c1 = o1.getInitial().toCharArray()[0];
                            char c2 = o2.getInitial().toCharArray()[0];
                            return c1 - c2;
                        }
                    });
                    emitter.onNext(list);
                }catch (Exception e){
                    emitter.onError(e);
                }
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableErrObserver<List<SchoolBean>>() {
                    @Override
                    public void onCatchNext(List<SchoolBean> list) {
                        // Skipped when the fragment is no longer added, so a late result does not
                        // touch a removed view.
                        if (mView.isActive()) {
                            mView.showSchoolList(list);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView.isActive()){
                            ApiException apiException = ApiException.handleException(e);
                            mView.showError(apiException.getCode(), apiException.getMessage());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Sorts sourceList in place between start and end inclusive, by the first character of each
     * initial. Each swap flips which cursor moves, so the element first at start rides the swaps
     * and lands where the cursors meet, with keys not greater on its left and not smaller on its
     * right. For C, A, B the first swap gives B, A, C with C fixed at index 2; recursion then
     * turns B, A into A, B.
     */
    public static void quickSortByList(List<SchoolBean> sourceList,int start,int end){
        if (start >= end){
            return;
        }
        int startFlag = start;
        int endFlag = end;
        boolean flagMui = true;
        while (startFlag != endFlag){
            char startC = sourceList.get(startFlag).getInitial().toCharArray()[0];
            char endC = sourceList.get(endFlag).getInitial().toCharArray()[0];
            if (startC > endC){
                SchoolBean temp = sourceList.get(startFlag);
                sourceList.set(startFlag, sourceList.get(endFlag));
                sourceList.set(endFlag, temp);
                flagMui = !flagMui;
            }
            if (flagMui){
                endFlag--;
            } else {
                startFlag++;
            }
        }
        // The meeting point holds the placed element, so the recursion covers only the ranges on
        // either side of it.
        startFlag = startFlag-1;
        quickSortByList(sourceList, start, startFlag);
        quickSortByList(sourceList, endFlag+1, end);
    }
}
