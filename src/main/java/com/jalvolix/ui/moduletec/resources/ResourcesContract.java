/*
 * Pairs the resources view and presenter types. Both are empty and only extend the shared base
 * interfaces.
 */
package com.jalvolix.ui.moduletec.resources;

import com.jalvolix.base.BasePresenter;
import com.jalvolix.base.BaseView;

/**
 * 契约
 */
public interface ResourcesContract {

     interface View extends BaseView<Presenter> {


    }

     interface Presenter extends BasePresenter {


    }
}
