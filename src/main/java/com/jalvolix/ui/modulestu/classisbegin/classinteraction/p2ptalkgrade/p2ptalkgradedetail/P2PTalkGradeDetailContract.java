/*
 * Pairs the grade-detail presenter with its view. The view receives the initial ids and the loaded
 * detail entity, and the presenter loads the detail for a token, an activity id and a member id.
 */
package com.jalvolix.ui.modulestu.classisbegin.classinteraction.p2ptalkgrade.p2ptalkgradedetail;

import com.jalvolix.base.BasePresenter;
import com.jalvolix.base.BaseView;
import com.jalvolix.entity.newstyle.P2PTalkGradeDetailEntity;

/**
 * p2p 协作成绩详情
 *
 */
public interface P2PTalkGradeDetailContract {

    interface Presenter extends BasePresenter {
        void loadP2PTalkGradeDetail(String token, String onClassingActiveId, String memberId);
    }

    interface View extends BaseView<Presenter> {

        void setInitData(String onClassingActiveId, String memberId);

        void showP2PGradeDetail(P2PTalkGradeDetailEntity p2PTalkGradeDetailEntity);
    }
}
