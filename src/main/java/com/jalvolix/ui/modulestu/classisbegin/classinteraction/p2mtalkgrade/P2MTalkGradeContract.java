/*
 * Pairs the talk-grade view and presenter. The presenter loads grade data for a token and an
 * active id, and the view takes the active id and then renders the loaded result.
 */
package com.jalvolix.ui.modulestu.classisbegin.classinteraction.p2mtalkgrade;

import com.jalvolix.base.BasePresenter;
import com.jalvolix.base.BaseView;
import com.jalvolix.entity.newstyle.TalkDataListEntity;

public interface P2MTalkGradeContract {
    interface View extends BaseView<Presenter> {
        void showP2MTalkGrade(TalkDataListEntity data);
        void setInitData(String onClassingActiveId);
    }

    interface Presenter extends BasePresenter {
        void loadTalkGrade(String token, final String onClassingActiveId);

    }
}
