/*
 * Pairs the teaching-material view and presenter types; neither adds anything beyond its base
 * interface.
 */
package com.jalvolix.ui.moduletec.teachingmaterial;

import com.jalvolix.base.BasePresenter;
import com.jalvolix.base.BaseView;

public interface TeachingMaterialContract {

    interface View extends BaseView<Presenter> {

    }

    interface Presenter extends BasePresenter {

    }
}
