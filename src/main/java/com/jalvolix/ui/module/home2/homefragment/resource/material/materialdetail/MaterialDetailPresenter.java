/*
 * Presenter for the material detail screen. It receives the view, the switch list, the start index
 * and the unit course id by injection.
 */
package com.jalvolix.ui.module.home2.homefragment.resource.material.materialdetail;

import com.jalvolix.entity.newstyle.resource.ResourceSwitchEntity;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;

import javax.inject.Inject;

public class MaterialDetailPresenter implements MaterialDetailContract.Presenter {
    final MaterialDetailContract.View mView;
    private ArrayList<ResourceSwitchEntity> mList;
    private int mIndex;
    private String mUnitCourseId;
    private CompositeDisposable mCompositeDisposable;

    @Inject
    MaterialDetailPresenter(MaterialDetailContract.View view, ArrayList<ResourceSwitchEntity> list, int index, String unitCourseId) {
        mView = view;
        mList = list;
        mUnitCourseId = unitCourseId;
        mIndex = index;

        mCompositeDisposable = new CompositeDisposable();
    }

    /**
     * This is a method-injection point that runs after the constructor. Only then does the view
     * get this presenter and the list, index and id the constructor stored.
     */
    @Inject
    void setupListeners() {
        mView.setPresenter(this);
        mView.setInitData(mList, mIndex, mUnitCourseId);
    }
}
