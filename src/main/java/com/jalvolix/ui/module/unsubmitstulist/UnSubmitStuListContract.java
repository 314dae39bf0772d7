/*
 * Pairs the list screen's view and presenter. The view receives loaded member lists and the three
 * ids, and the presenter loads the list from a token and those ids.
 */
package com.jalvolix.ui.module.unsubmitstulist;

import com.jalvolix.base.BasePresenter;
import com.jalvolix.base.BaseView;
import com.jalvolix.entity.newstyle.SortMemberListEntity;

public interface UnSubmitStuListContract {
    interface View extends BaseView<Presenter> {
        void showStuList(SortMemberListEntity memberList);

        void setInitData(String mPracticePlanId, String mPracticeId, String mClassId);
    }

    interface Presenter extends BasePresenter{
        void loadStuList(String token, String practicePlanId, String practiceId, String classId);
    }
}
