/*
 * Loads class lists for the teacher and student screens and sends join and exit requests, each as
 * an RxJava chain from ClassesService that subscribes on the I/O scheduler and delivers on the
 * Android main thread. Every chain is added to one CompositeDisposable and ends in an observer
 * that first checks mView.isActive(). A successful reply then goes to the matching show method, a
 * failed one to showError with its flag and message, and a thrown error through
 * ApiException.handleException for a code and message. The term-filtered list is also reshaped on
 * its way by sortClass, which pairs each class's records from the two term types into
 * ClassTermEntity rows.
 */
package com.jalvolix.ui.module.myclass;

import com.jalvolix.base.DisposableErrObserver;
import com.jalvolix.entity.enums.TermType;
import com.jalvolix.entity.newstyle.BaseEntity;
import com.jalvolix.entity.newstyle.ClassEntity;
import com.jalvolix.entity.newstyle.ClassTermEntity;
import com.jalvolix.entity.newstyle.MyClassesListEntity;
import com.jalvolix.http.ApiCode;
import com.jalvolix.http.ApiException;
import com.jalvolix.http.services.ClassesService;
import com.jalvolix.utils.ArrayListUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class MyClassPresenter implements MyClassContract.Presenter {
    private ClassesService mClassesService;
    /**
     * Holds the subscription of every request started here, so one dispose or clear on it cancels
     * all of them together.
     */
    private CompositeDisposable mCompositeDisposable;
    /**
     * The screen this presenter drives; every callback below asks it isActive() before calling any
     * of its show methods.
     */
    final MyClassContract.View mView;

    @Inject
    MyClassPresenter(MyClassContract.View view, ClassesService classesService) {
        this.mView = view;
        this.mClassesService = classesService;
        mCompositeDisposable = new CompositeDisposable();
    }

    /**
     * Runs after construction through Dagger method injection (the factory's get() calls the
     * members injector), so the view gets this presenter only once the object is fully built.
     */
    @Inject
    void setupListeners() {
        mView.setPresenter(this);
    }

    @Override
    public void getTecClassesList(String token, int page, int pageSize) {
        mCompositeDisposable.add(mClassesService.getTecClassesList(token, page, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableErrObserver<BaseEntity<MyClassesListEntity>>() {
                    @Override
                    public void onCatchNext(BaseEntity<MyClassesListEntity> baseEntity) {
                        // A reply can arrive after the screen has gone; when the view is no longer
                        // active, the reply is dropped and nothing is shown.
                        if (mView.isActive()) {
                            if (baseEntity != null) {
                                // isSuccess() false means the server answered but refused; its
                                // flag is passed to showError as the error code.
                                if(baseEntity.isSuccess()){
                                    mView.showTecClassesList(baseEntity.getData());
                                } else {
                                    mView.showError(baseEntity.getFlag(),baseEntity.getMsg());
                                }
                            } else {
                                // A null reply is not an error here: the view gets a null list and
                                // decides what to show for it.
                                mView.showTecClassesList(null);
                            }

                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView.isActive()) {
                            // Converts any Throwable, such as a network or parsing failure, into
                            // an ApiException carrying a code and message for showError; the stack
                            // trace is only printed.
                            ApiException exception = ApiException.handleException(e);
                            exception.printStackTrace();
                            mView.showError(exception.getCode(), exception.getMessage());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }

    @Override
    public void getStuClassesList(String token, int page, int pageSize) {
        mCompositeDisposable.add(mClassesService.getStuClassesList(token, page, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableErrObserver<BaseEntity<MyClassesListEntity>>() {
                    @Override
                    public void onCatchNext(BaseEntity<MyClassesListEntity> entity) {
                        if (mView.isActive()) {
                            if (entity != null) {
                                if(entity.isSuccess()){
                                    mView.showStuClassesList(entity.getData());
                                } else {
                                    mView.showError(entity.getFlag(),entity.getMsg());
                                }
                            } else {
                                mView.showStuClassesList(null);
                            }

                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView.isActive()) {
                            ApiException exception = ApiException.handleException(e);
                            exception.printStackTrace();
                            mView.showError(exception.getCode(), exception.getMessage());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }

    @Override
    public void getClassList(String token, String termType, int page, int pageSize) {
        mCompositeDisposable.add(mClassesService.getClassList(token, termType, page, pageSize)
                .map(new Function<BaseEntity<MyClassesListEntity>, BaseEntity<MyClassesListEntity>>() {
                    @Override
                    public BaseEntity<MyClassesListEntity> apply(BaseEntity<MyClassesListEntity> entity) throws Exception {
                        if(entity != null && entity.isSuccess() && entity.getData() != null){
                            entity.getData().setClassTermEntities(sortClass(entity.getData().getClassList()));
                            return entity;
                        }
                        return entity;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableErrObserver<BaseEntity<MyClassesListEntity>>() {
                    @Override
                    public void onCatchNext(BaseEntity<MyClassesListEntity> entity) {
                        if (mView.isActive()) {
                            if (entity != null) {
                                if(entity.isSuccess()){
                                    mView.showTermList(termType, entity.getData());
                                } else {
                                    mView.showError(entity.getFlag(),entity.getMsg());
                                }
                            } else {
                                // Unlike the two list methods above, a null reply here is reported
                                // as an UNKNOWN request error instead of being passed on as an
                                // empty result.
                                ApiException exception = ApiException.handleException(ApiCode.Request.UNKNOWN);
                                mView.showError(exception.getCode(), exception.getMessage());
                            }

                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView.isActive()) {
                            ApiException exception = ApiException.handleException(e);
                            exception.printStackTrace();
                            mView.showError(exception.getCode(), exception.getMessage());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }

    @Override
    public void joinClass(String token, String classCode, String schoolCode, String studentNo) {
        mCompositeDisposable.add(mClassesService.joinClass(token, classCode, schoolCode, studentNo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableErrObserver<BaseEntity>() {
                    @Override
                    public void onCatchNext(BaseEntity entity) {
                        if (mView.isActive()) {
                            if (entity != null) {
                                if(entity.isSuccess()){
                                    mView.showJoinClass(entity);
                                } else {
                                    mView.showError(entity.getFlag(),entity.getMsg());
                                }
                            } else {
                                // A null reply is turned into an UNKNOWN error, the same as in
                                // getClassList.
                                ApiException exception = ApiException.handleException(ApiCode.Request.UNKNOWN);
                                mView.showError(exception.getCode(), exception.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView.isActive()) {
                            ApiException exception = ApiException.handleException(e);
                            exception.printStackTrace();
                            mView.showError(exception.getCode(), exception.getMessage());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }

    @Override
    public void getExitClass(String token, String classId) {
        mCompositeDisposable.add(mClassesService.exitClass(token, classId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableErrObserver<BaseEntity>() {
                    @Override
                    public void onCatchNext(BaseEntity entity) {
                        if (mView.isActive()) {
                            if (entity != null) {
                                if(entity.isSuccess()){
                                    mView.showExitClass(entity);
                                } else {
                                    mView.showError(entity.getFlag(),entity.getMsg());
                                }
                            } else {
                                mView.showExitClass(null);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView.isActive()) {
                            ApiException exception = ApiException.handleException(e);
                            exception.printStackTrace();
                            mView.showError(exception.getCode(), exception.getMessage());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }

    /**
     * 课程排序
     */
    private List<ClassTermEntity> sortClass(List<ClassEntity> classEntities) {
        // Splits the records by term type and pairs records of the same classId, one record from
        // each term. For example, upper records A, B, C and other records A, B give two pairs: the
        // other A with upper A, and the other B with upper B.
        List<ClassTermEntity> termList = new ArrayList<>();
        List<ClassEntity> termUpper = new ArrayList<>();
        List<ClassEntity> termDown = new ArrayList<>();
        // Empty or missing input returns an empty list, never null, so the caller can always store
        // the result.
        if(ArrayListUtils.isListEmpty(classEntities)){
            return termList;
        }
        for (int i = 0; i < classEntities.size(); i++) {
            ClassEntity classEntity = classEntities.get(i);
            // A record counts as upper only when its term type equals TermType.UPPER's string; any
            // other value goes to termDown.
            if(classEntity.getTermType().equals( TermType.UPPER.getTypeString())){
                termUpper.add(classEntity);
            } else {
                termDown.add(classEntity);
            }
        }
        // The smaller group drives the loop, and each of its records becomes lastTerm, while the
        // larger group is searched for its nextTerm. On a tie, upper drives instead: upper A, B
        // with other A, C gives (upper A, other A) and (upper B, null).
        if(termUpper.size() > termDown.size()){
            for (int i = 0; i < termDown.size(); i++) {
                ClassTermEntity termEntity = new ClassTermEntity();
                ClassEntity classEntity = termDown.get(i);
                termEntity.setLastTerm(classEntity);
                // Found records are taken out of the pool, so a pool record pairs at most once; a
                // second record with the same classId in the driving group gets null.
                ClassEntity nextTerm = getClassByIdAndRemove(classEntity.getClassId(),termUpper);
                termEntity.setNextTerm(nextTerm);
                termList.add(termEntity);
            }
        } else {
            for (int i = 0; i < termUpper.size(); i++) {
                ClassTermEntity termEntity = new ClassTermEntity();
                ClassEntity classEntity = termUpper.get(i);
                termEntity.setLastTerm(classEntity);
                ClassEntity nextTerm = getClassByIdAndRemove(classEntity.getClassId(),termDown);
                termEntity.setNextTerm(nextTerm);
                termList.add(termEntity);
            }
        }
        return termList;
    }

    /**
     * Linear scan for the first record whose classId equals classId. It removes that record from
     * the passed list and returns it, or returns null when none matches. Removing inside the loop
     * is harmless because the method returns at once.
     */
    private ClassEntity getClassByIdAndRemove(String classId,List<ClassEntity> classEntities){
        for (int i = 0; i < classEntities.size(); i++) {
            ClassEntity classEntity = classEntities.get(i);
            if(classEntity.getClassId().equals(classId)){
                classEntities.remove(i);
                return classEntity;
            }
        }
        return null;
    }
}
