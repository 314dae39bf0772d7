/*
 * Pairs the class-interaction view with its presenter. The presenter's loadActiveList asks for one
 * page of a class session's activities using a token, page number and page size. The view's
 * showActiveList takes the resulting list entity.
 */
package com.jalvolix.ui.modulestu.classisbegin.classinteraction;

import com.jalvolix.base.BasePresenter;
import com.jalvolix.base.BaseView;
import com.jalvolix.entity.newstyle.OnClassingActiveListEntity;

/**
 * This specifies the contract between the view and the presenter.
 */
public interface ClassInteractionContract {

    interface View extends BaseView<Presenter> {

        void showActiveList(OnClassingActiveListEntity entity);
    }

    interface Presenter extends BasePresenter {

        void loadActiveList(String token, String onClassingId, int page, int pageSize);
    }

}
