/*
 * Defines both sides of the class screen. The view renders teacher or student class pages and the
 * results of joining or leaving a class, and the presenter offers the matching requests, each
 * taking the user token first.
 */
package com.jalvolix.ui.moduletec.myclasses;

import com.jalvolix.base.BasePresenter;
import com.jalvolix.base.BaseView;
import com.jalvolix.entity.newstyle.BaseEntity;
import com.jalvolix.entity.newstyle.MyClassesListEntity;

/**
 * This specifies the contract between the view and the presenter.
 */
public interface MyClassOfTecContract {

    interface View extends BaseView<Presenter> {
        void showTecClassesList(MyClassesListEntity data);
        void showStuClassesList(MyClassesListEntity data);
        void showJoinClass(BaseEntity data);
        void showExitClass(BaseEntity data);
    }

    interface Presenter extends BasePresenter {
        void getTecClassesList(String token ,int page,int pagesize);
        void getStuClassesList(String token ,int page,int pagesize);
        /**
         * Parameter order matters, because the student fragment passes its dialog values into
         * these three strings by position.
         */
        void getJoinClass(String token,String inviteCode,String teacherPassword,String classid);
        void getExitClass(String token ,String classid);
    }
}
