/*
 * Loads course material for a MaterialContract.View through MaterialService and reshapes the
 * replies into the view's resource entities. Each load method runs its request on the io scheduler
 * and handles the reply on the Android main thread. The reply ends in at most one view call: a
 * converted result when it reports success, or showError with a code and message otherwise.
 * setupListeners must run after the constructor, because it hands this presenter and the injected
 * course id to the view. Every request subscription is added to the one CompositeDisposable the
 * presenter holds.
 */
package com.jalvolix.ui.module.home2.homefragment.resource.material;

import com.jalvolix.base.DisposableErrObserver;
import com.jalvolix.entity.newstyle.resource.ResourceChapterEntity;
import com.jalvolix.entity.newstyle.resource.ResourceSectionEntity;
import com.jalvolix.entity.newstyle.resource.ResourceSubLevelEntity;
import com.jalvolix.entity.newstyle.resource.ResourceUnitEntity;
import com.jalvolix.entity.oldstyle.CourseEntity;
import com.jalvolix.entity.oldstyle.OldCourseEntity;
import com.jalvolix.http.ApiCode;
import com.jalvolix.http.ApiException;
import com.jalvolix.http.services.MaterialService;
import com.jalvolix.utils.ArrayListUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

public class MaterialPresenter implements MaterialContract.Presenter {


    /**
     * Every callback checks isActive on this view before touching it, so replies that arrive after
     * the view has gone inactive are dropped.
     */
    final MaterialContract.View mView;

    private CompositeDisposable mCompositeDisposable;

    private MaterialService mMaterialService;

    private String mCourseId;

    @Inject
    MaterialPresenter(MaterialContract.View view, MaterialService materialService,
                      @Named("CourseId") String courseId) {
        mView = view;
        mCourseId = courseId;
        mMaterialService = materialService;
        mCompositeDisposable = new CompositeDisposable();
    }


    /**
     * Runs through member injection after the constructor has assigned the fields, so the view
     * receives the presenter with its service and course id already set.
     */
    @Inject
    void setupListeners() {
        mView.setPresenter(this);
        mView.setInitData(mCourseId);
    }

    @Override
    public void loadResourceUnitList(String mCourseId, String mSUbjectId) {
        // Fetches a flat course list. A successful reply becomes unit entities, and a reply whose
        // success check is false is reported with its own flag and message.
        mCompositeDisposable.add(mMaterialService.getItemCourse(mCourseId, mSUbjectId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableErrObserver<OldCourseEntity>() {
                    @Override
                    public void onCatchNext(OldCourseEntity bean) {
                        if (!mView.isActive()) {
                            return;
                        }
                        if (bean != null) {
                            if (bean.isSuccess()) {
                                mView.showUnitList(getResourceUnitList(bean.getCourseList()));
                            } else {
                                mView.showError(bean.getFlag(), bean.getMsg());
                            }
                        } else {
                            // null response is reported as a parse error
                            ApiException e = ApiException.handleException(ApiCode.Request.UNKNOWN);
                            mView.showError(e.getCode(), e.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (!mView.isActive()) {
                            return;
                        }
                        // Stream errors are turned into an ApiException, so the view gets the same
                        // code-and-message pair it gets for a failed reply.
                        ApiException exception = ApiException.handleException(e);
                        mView.showError(exception.getCode(), exception.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                })
        );
    }

    /**
     * Copies only the name and course id of each course into a new ResourceUnitEntity, keeping the
     * order, so three courses give three units in the same order. A null list yields null, which
     * goes straight to showUnitList, and an empty list yields an empty one.
     */
    private List<ResourceUnitEntity> getResourceUnitList(List<OldCourseEntity> courseList) {
        if (courseList == null)
            return null;

        List<ResourceUnitEntity> entityList = new ArrayList<>();
        for (int i = 0; i < courseList.size(); i++) {
            OldCourseEntity oldCourseEntity = courseList.get(i);
            ResourceUnitEntity entity = new ResourceUnitEntity();
            entity.setName(oldCourseEntity.getName());
            entity.setCourseId(oldCourseEntity.getCourseId());
            entityList.add(entity);
        }
        return entityList;
    }

    @Override
    public void loadThirdLevelResource(String mCourseId, String mSUbjectId) {
        // Uses the same request-and-reply handling as loadResourceUnitList, but fetches a nested
        // course tree, sent with an empty third argument, and converts it with getSecondLevelList.
        mCompositeDisposable.add(mMaterialService.getSelectSubCourse(mCourseId, mSUbjectId, "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableErrObserver<CourseEntity>() {
                    @Override
                    public void onCatchNext(CourseEntity bean) {
                        if (!mView.isActive()) {
                            return;
                        }
                        if (bean != null) {
                            if (bean.isSuccess()) {
                                mView.showThirdLevelResource(getSecondLevelList(bean));
                            } else {
                                mView.showError(bean.getFlag(), bean.getMsg());
                            }
                        } else {
                            // null response is reported as a parse error
                            ApiException e = ApiException.handleException(ApiCode.Request.UNKNOWN);
                            mView.showError(e.getCode(), e.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (!mView.isActive()) {
                            return;
                        }
                        ApiException exception = ApiException.handleException(e);
                        mView.showError(exception.getCode(), exception.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                })
        );
    }

    /**
     * Turns a two-level course tree into a sub-level entity. The root's flag, message, id and name
     * are copied, each child becomes a chapter with its id, name and order, and each grandchild
     * becomes a section of that chapter; anything deeper is ignored.
     */
    private ResourceSubLevelEntity getSecondLevelList(CourseEntity entityPersonList) {
        ResourceSubLevelEntity sublevelEntity = new ResourceSubLevelEntity();
        sublevelEntity.setFlag(entityPersonList.getFlag());
        sublevelEntity.setMsg(entityPersonList.getMsg());
        sublevelEntity.setCourseId(entityPersonList.getCourseId());
        sublevelEntity.setCourseName(entityPersonList.getCourseName());
        List<CourseEntity> courseEntityList = entityPersonList.getCourseList();
        // With no children the course list is left unset rather than set to an empty list.
        if (ArrayListUtils.isListEmpty(courseEntityList))
            return sublevelEntity;
        List<ResourceChapterEntity> chapterList = new ArrayList<>();
        for (int i = 0; i < courseEntityList.size(); i++) {
            CourseEntity entityPerson = courseEntityList.get(i);
            ResourceChapterEntity chapterEntity = new ResourceChapterEntity();
            chapterEntity.setCourseId(entityPerson.getCourseId());
            chapterEntity.setName(entityPerson.getName());
            chapterEntity.setOrderby(entityPerson.getOrderby());

            List<ResourceSectionEntity> sectionList = new ArrayList<>();
            List<CourseEntity> subList = entityPerson.getSubList();
            // A chapter with no sections is still listed, but its sub list stays unset. For
            // example, child A with three subs and child B with none give chapter A with three
            // sections and chapter B with none.
            if (ArrayListUtils.isListEmpty(subList)) {
                chapterList.add(chapterEntity);
                continue;
            }
            for (int j = 0; j < subList.size(); j++) {
                CourseEntity entitySon = subList.get(j);
                ResourceSectionEntity sectionEntity = new ResourceSectionEntity();
                sectionEntity.setCourseId(entitySon.getCourseId());
                sectionEntity.setName(entitySon.getName());
                sectionEntity.setOrderby(entitySon.getOrderby());
                sectionList.add(sectionEntity);
            }
            chapterEntity.setSubList(sectionList);
            chapterList.add(chapterEntity);
        }
        sublevelEntity.setCourseList(chapterList);
        return sublevelEntity;
    }

}
