/*
 * Pairs the create-class screen with its presenter. The presenter loads subjects and submits a new
 * class, and it answers through setSubjectList, createSuccess or createFailed on the view.
 */
package com.jalvolix.ui.moduletec.myclasses.createclass;

import com.jalvolix.base.BasePresenter;
import com.jalvolix.base.BaseView;
import com.jalvolix.entity.newstyle.BaseEntity;
import com.jalvolix.entity.newstyle.ChooseTecSchoolEntity;
import com.jalvolix.entity.newstyle.MyClassesListEntity;

public interface CreateClassContract {

    interface View extends BaseView<Presenter> {

        void setSubjectList(BaseEntity<ChooseTecSchoolEntity> baseEntity);

        void createSuccess(BaseEntity<MyClassesListEntity> baseEntity);

        void createFailed(BaseEntity<MyClassesListEntity> baseEntity);
    }

    interface Presenter extends BasePresenter {
        void getSubjectList(String token);

        /**
         * The times are epoch milliseconds, in the order the fragment passes them: previous term
         * start and end, then next term start and end.
         */
        void createClass(String token, String className, String mSubjectId, long pre_start_time, long pre_end_time, long lastSemesterStartDate, long lastSemesterEndDate);
    }
}
