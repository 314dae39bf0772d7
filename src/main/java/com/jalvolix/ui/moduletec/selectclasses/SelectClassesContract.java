/*
 * Pairs the presenter and view of the class-selection screen. The view asks for a page of classes
 * by token, page and size, and receives the resulting list plus the earlier selection.
 */
package com.jalvolix.ui.moduletec.selectclasses;

import com.jalvolix.base.BasePresenter;
import com.jalvolix.base.BaseView;
import com.jalvolix.entity.newstyle.ClassEntity;
import com.jalvolix.entity.newstyle.MyClassesListEntity;

import java.util.ArrayList;

public interface SelectClassesContract {
    interface Presenter extends BasePresenter {
        void getClassesList(String token, int page, int pageSize);
    }

    interface View extends BaseView<Presenter> {
        void showClassesList(MyClassesListEntity myClassesListEntity);

        void setSelected(ArrayList<ClassEntity> lastSelectClasses);
    }
}
