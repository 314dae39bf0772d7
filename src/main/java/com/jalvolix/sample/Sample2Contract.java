/*
 * Pairs the Sample2 presenter and view types, with the view typed to hold a
 * Sample2Contract.Presenter.
 */
package com.jalvolix.sample;

import com.jalvolix.base.BasePresenter;
import com.jalvolix.base.BaseView;

public interface Sample2Contract{
    interface Presenter extends BasePresenter{}
    interface View extends BaseView<Sample2Contract.Presenter>{}
}
