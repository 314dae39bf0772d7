/*
 * Pairs the unfinished-list view and presenter: the presenter fetches one page by token, show
 * type, page number and page size, and the view displays it.
 */
package com.jalvolix.ui.modulestu.learninghistory.unfinish;

import com.jalvolix.base.BasePresenter;
import com.jalvolix.base.BaseView;
import com.jalvolix.entity.newstyle.UnFinishHomeWorkEntity;

public interface UnFinishListContract {
    interface View extends BaseView<Presenter>{
        void showUnFinishData(UnFinishHomeWorkEntity unFinishHomeWorkEntity);

        void setInitData(String showType);
    }
    interface Presenter extends BasePresenter{

        void getUnFinishData(String token, String showType, int mPage, int rows);
    }
}
