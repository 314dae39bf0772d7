/*
 * Pairs the sign-history view and presenter: the presenter gives the view its ids, the view
 * requests history pages, and the results return through showSignData.
 */
package com.jalvolix.ui.module.signIndetail.signhistory;

import com.jalvolix.base.BasePresenter;
import com.jalvolix.base.BaseView;
import com.jalvolix.entity.newstyle.SignInHistoryEntity;

public interface SignHistoryContract {
    interface View extends BaseView<Presenter> {
        void setInitData(String attendId, String classId);
        void showSignData(SignInHistoryEntity historyEntity);
    }

    interface Presenter extends BasePresenter {
        void attendTeacher(String token,String attendId,String classId,int pageNum,int pageSize);
    }
}
