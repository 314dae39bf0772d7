/*
 * Drives the select-homework screen by building the publish-source menu, fetching second- and
 * third-level material categories and practice details from HomeWorkService, and handing the
 * results to the view. Each request runs on the io scheduler, is observed on the Android main
 * thread, and is added to one CompositeDisposable. Every callback first checks mView.isActive(),
 * so nothing reaches a view that is no longer active. Dagger constructs the presenter and then
 * calls setupListeners, which has to come after construction because it hands this instance to the
 * view.
 */
package com.jalvolix.ui.moduletec.selectpublishmaterial.selecthomework;

import com.jalvolix.entity.enums.PublishType;
import com.jalvolix.entity.newstyle.BaseEntity;
import com.jalvolix.entity.newstyle.ChapterEntity;
import com.jalvolix.entity.newstyle.ChapterSectionEntity;
import com.jalvolix.entity.newstyle.MenuItemEntity;
import com.jalvolix.entity.newstyle.PracticeEntity;
import com.jalvolix.entity.newstyle.SelectMaterialTypeEntity;
import com.jalvolix.entity.newstyle.resource.ResourceAttEntity;
import com.jalvolix.http.ApiException;
import com.jalvolix.http.services.HomeWorkService;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class SelectHomeWorkPresenter implements SelectHomeWorkContract.Presenter {
    final SelectHomeWorkContract.View mView;
    /**
     * Show type received from the module, passed to the view once in setupListeners.
     */
    private String mShowType;
    /**
     * Collects every subscription started by the request methods so they can be disposed as a
     * group.
     */
    private CompositeDisposable mCompositeDisposable;
    private HomeWorkService mHomeWorkService;
    @Inject
    SelectHomeWorkPresenter(SelectHomeWorkContract.View view,
                       String showType,
                       HomeWorkService homeWorkService) {
        mView = view;
        mShowType = showType;
        mHomeWorkService = homeWorkService;
        mCompositeDisposable = new CompositeDisposable();
    }

    /**
     * Runs as an injected method once the constructor has finished; setPresenter comes first so
     * the view holds this presenter before setInitData passes it the show type.
     */
    @Inject
    void setupListeners() {
        mView.setPresenter(this);
        mView.setInitData(mShowType);
    }

    /**
     * Builds a new list on each call with three entries whose ids are 0, 1 and 2, matching their
     * list positions, and whose type strings come from PublishType PLATFORM, SCHOOL and SELF in
     * that order.
     */
    @Override
    public List<MenuItemEntity> getSelectFromList() {
        List<MenuItemEntity> list = new ArrayList<>();
        MenuItemEntity itemEntity = new MenuItemEntity(0,"平台出版",PublishType.PLATFORM.getTypeString());
        list.add(itemEntity);
        itemEntity = new MenuItemEntity(1,"校区出版",PublishType.SCHOOL.getTypeString());
        list.add(itemEntity);
        itemEntity = new MenuItemEntity(2,"个人录制",PublishType.SELF.getTypeString());
        list.add(itemEntity);
        return list;
    }

    /**
     * Requests the material categories for the given publish type and codes. A successful response
     * goes to setLeverTwoData, a response flagged as failed shows its flag and message, and a null
     * response is ignored.
     */
    @Override
    public void getSecondLeverData(String publishType, String firstCode, String secondCode, String thirdCode) {
        mCompositeDisposable.add(mHomeWorkService.selectPublishMaterial(publishType, firstCode, secondCode, thirdCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<BaseEntity<SelectMaterialTypeEntity>>() {
                    @Override
                    public void onNext(BaseEntity<SelectMaterialTypeEntity> value) {
                        if (mView.isActive() && value != null) {
                            if (value.isSuccess()) {
                                mView.setLeverTwoData(value.getData());
                            } else {
                                mView.showError(value.getFlag(), value.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView.isActive()) {
                            // handleException turns any throwable into an ApiException, so every
                            // failure reaches the view as a code and a message.
                            ApiException apiException = ApiException.handleException(e);
                            apiException.printStackTrace();
                            mView.showError(apiException.getCode(), apiException.getMessage());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                })
        );
    }

    /**
     * Same request as getSecondLeverData; only the view setter differs, so results land in
     * setLeverThreeData.
     */
    @Override
    public void getThirdLeverData(String publishType, String firstCode, String secondCode, String thirdCode) {
        mCompositeDisposable.add(mHomeWorkService.selectPublishMaterial(publishType, firstCode, secondCode, thirdCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<BaseEntity<SelectMaterialTypeEntity>>() {
                    @Override
                    public void onNext(BaseEntity<SelectMaterialTypeEntity> value) {
                        if (mView.isActive() && value != null) {
                            if (value.isSuccess()) {
                                mView.setLeverThreeData(value.getData());
                            } else {
                                mView.showError(value.getFlag(), value.getMsg());
                            }

                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView.isActive()) {
                            ApiException apiException = ApiException.handleException(e);
                            apiException.printStackTrace();
                            mView.showError(apiException.getCode(), apiException.getMessage());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                })
        );
    }

    /**
     * Fetches practice details with the fixed "TEACHER1" value second, then the second material id
     * before the first, and empty strings in the last three slots; a successful response passes
     * the PracticeEntity to setPracticeData.
     */
    @Override
    public void getPracticeData(String studentId, String firstMaterialId, String secondMaterialId) {
        mCompositeDisposable.add(mHomeWorkService.getPracticeDetail(studentId,
                "TEACHER1",
                secondMaterialId,
                firstMaterialId,
                "","","")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<BaseEntity<PracticeEntity>>() {
                    @Override
                    public void onNext(BaseEntity<PracticeEntity> value) {
                        if (mView.isActive() && value != null) {
                            if (value.isSuccess()) {
                                mView.setPracticeData(value.getData());
                            } else {
                                mView.showError(value.getFlag(), value.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView.isActive()) {
                            // Loading is hidden before the error is shown; onNext does not call
                            // hideLoading.
                            mView.hideLoading();
                            ApiException apiException = ApiException.handleException(e);
                            apiException.printStackTrace();
                            mView.showError(apiException.getCode(), apiException.getMessage());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                })
        );
    }

    /**
     * Uses the same detail request as getPracticeData, but with nextMaterialId in the third slot
     * and secondMaterialId in the fifth, and keeps only the chapter part of the result.
     */
    @Override
    public void getNextChapterData(String studentId, String firstMaterialId, String secondMaterialId, String nextMaterialId) {
        mCompositeDisposable.add(mHomeWorkService.getPracticeDetail(studentId,
                "TEACHER1",
                nextMaterialId,
                firstMaterialId,
                secondMaterialId,"","")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<BaseEntity<PracticeEntity>>() {
                    @Override
                    public void onNext(BaseEntity<PracticeEntity> value) {
                        // While the view is active, every response calls setNextChapterData: the
                        // practice chapter on success with data, and null for a missing body or a
                        // failed response, which shows no error message here.
                        if (mView.isActive() && value != null) {
                            if (value.isSuccess()) {
                                if(value.getData() != null){
                                    mView.setNextChapterData(value.getData().getPracticeChapterVo());
                                }else{
                                    mView.setNextChapterData(null);
                                }
                            } else {
                                mView.setNextChapterData(null);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView.isActive()) {
                            // On a thrown error the view first receives null, then the error code
                            // and message.
                            mView.setNextChapterData(null);
                            ApiException apiException = ApiException.handleException(e);
                            apiException.printStackTrace();
                            mView.showError(apiException.getCode(), apiException.getMessage());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                })
        );
    }

    /**
     * Appends five chapters to the given entity's chapter list, each with five sections of five
     * AUDIOTXT attachments, 125 attachments in all, all with the same fixed path and English text.
     */
    public void getTestData(PracticeEntity entity) {
        if (entity == null) {
            entity = new PracticeEntity();
        }
        // A missing chapter list is replaced with an empty one so the loop below can add to it.
        if (entity.getPracticeChapterList() == null) {
            entity.setPracticeChapterList(new ArrayList<ChapterEntity>());
        }
        for (int jindex = 0; jindex < 5; jindex++) {
            ChapterEntity chapterEntity = new ChapterEntity();
            chapterEntity.setSubList(new ArrayList<ChapterSectionEntity>());
            for (int index = 0; index < 5; index++) {
                ChapterSectionEntity sectionEntity = new ChapterSectionEntity();
                sectionEntity.setPracticeAttList(new ArrayList<ResourceAttEntity>());
                for (int kindex = 0; kindex < 5; kindex++) {
                    ResourceAttEntity model = new ResourceAttEntity();
                    model.setType("AUDIOTXT");
                    model.setFilePath("321");
                    model.setTxtEn("123456789");
                    sectionEntity.getPracticeAttList().add(model);
                }
                chapterEntity.getSubList().add(sectionEntity);
            }
            entity.getPracticeChapterList().add(chapterEntity);
        }
    }
}
