/*
 * Pairs the list fragment (View) with its presenter: the view receives the class values and each
 * page of students, and the presenter fetches a page when asked.
 */
package com.jalvolix.ui.module.myclass.studentofclass;

import com.jalvolix.base.BasePresenter;
import com.jalvolix.base.BaseView;
import com.jalvolix.entity.newstyle.BaseEntity;
import com.jalvolix.entity.newstyle.StudentOfClassListEntity;

public interface StudentOfClassContract {

    interface View extends BaseView<Presenter> {

        /**
         * Stores the ids used for later requests and the totals shown in the statistics row.
         */
        void setInitData(String mClassId, String mClassTermId, int mReadTotal,
                         int mWorkTotal, int mSignInTotal);

        void showStudentList(BaseEntity<StudentOfClassListEntity> entity);
    }


    interface Presenter extends BasePresenter {

        /**
         * The fragment passes a one-based page and a page size of 10.
         */
        void getStudentClass(String token, String classId, String classTermId,
                             int page, int pageSize);
    }

}
