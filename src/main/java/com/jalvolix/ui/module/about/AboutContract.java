/*
 * Pairs the About presenter and view types, with the view holding an AboutContract.Presenter.
 */
package com.jalvolix.ui.module.about;

import com.jalvolix.base.BasePresenter;
import com.jalvolix.base.BaseView;

public interface AboutContract{
    interface Presenter extends BasePresenter{}
    interface View extends BaseView<Presenter>{}
}
