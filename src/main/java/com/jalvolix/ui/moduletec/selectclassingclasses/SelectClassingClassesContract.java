/*
 * Pairs the screen's view and presenter interfaces. The presenter loads the class list and starts
 * a class for chosen ids. The view receives the list, or the success or failure of starting.
 */
package com.jalvolix.ui.moduletec.selectclassingclasses;

import com.jalvolix.base.BasePresenter;
import com.jalvolix.base.BaseView;
import com.jalvolix.entity.newstyle.MyClassesListEntity;
import com.jalvolix.entity.oldstyle.CourseManageEntity;

public interface SelectClassingClassesContract {
	interface View extends BaseView<Presenter>{
		void showList(MyClassesListEntity entityList);
		void showStartSuccess(CourseManageEntity entity);
		void showStartFail(int code,String msg);
	}
	interface Presenter extends BasePresenter{
		void getClassingClass(String token);
		/**
		 * classIds is a comma-joined id string as built by the fragment, for example "12,40".
		 */
		void startClass(String token,String classIds);
	}
}
