/*
 * Pairs the view and presenter roles of the P2P talk-grade screen. The presenter loads grades for
 * a token and an activity id, and the view receives the activity id and the loaded grades.
 */
package com.jalvolix.ui.modulestu.classisbegin.classinteraction.p2ptalkgrade;

import com.jalvolix.base.BasePresenter;
import com.jalvolix.base.BaseView;
import com.jalvolix.entity.newstyle.P2PTalkGradeEntity;

public interface P2PTalkGradeContract {
    interface View extends BaseView<P2PTalkGradeContract.Presenter> {
        void setInitData(String mOnClassingActiveId);
        void showP2PTalkGrade(P2PTalkGradeEntity talkGradeEntity);
    }

    interface Presenter extends BasePresenter {
        void loadP2PTalkGrade(String token, String mOnClassingActiveId);
    }
}
