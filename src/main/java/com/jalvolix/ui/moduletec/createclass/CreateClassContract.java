/*
 * Pairs the view and presenter of the class form. The view receives subject lists, existing class
 * data and the outcomes of create, change and close. The presenter takes the user token and form
 * values, with semester bounds as millisecond timestamps.
 */
package com.jalvolix.ui.moduletec.createclass;

import com.jalvolix.base.BasePresenter;
import com.jalvolix.base.BaseView;
import com.jalvolix.entity.newstyle.BaseEntity;
import com.jalvolix.entity.newstyle.ChooseTecSchoolEntity;
import com.jalvolix.entity.newstyle.EditClassEntity;
import com.jalvolix.entity.newstyle.MyClassesListEntity;

public interface CreateClassContract {
    interface View extends BaseView<Presenter> {

        void setSubjectList(BaseEntity<ChooseTecSchoolEntity> mSchoolEntityBaseEntity);

        /**
         * Supplies the mode and class id. The view reads them when it builds its layout.
         */
        void setInitData(String mEditType, String mClassId);

        void showClassData(EditClassEntity mEditClassEntityBaseEntity);

        void changeSuccess(BaseEntity<MyClassesListEntity> myClassesListEntityBaseEntity);

        void classIsTurnOff(String msg);

        void createSuccess(BaseEntity<MyClassesListEntity> entity);

        void createFailed(BaseEntity<MyClassesListEntity> entity);
    }

    interface Presenter extends BasePresenter {

        /**
         * Pre and Next are the previous and next semesters. Each has a start and an end timestamp.
         */
        void changeClass(String token,String classId, String className, String subjectId, long statTimePre,
                         long endTimePre, long statTimeNext, long endTimeNext);

        void getSubjectList(String token);

        void turnOffClass(String token,String classId);

        void getClassEdit(String token,String classId);

        /**
         * The first argument is named uid, but the fragment passes the user token here.
         */
        void createClass(String uid, String className, String subjectId, long startTime1, long endTime1, long startTime2, long endTime2);
    }
}
