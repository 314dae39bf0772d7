package com.jalvolix.ui.module.schoollist;

import com.jalvolix.base.BasePresenter;
import com.jalvolix.base.BaseView;
import com.jalvolix.db.SchoolBean;

import java.util.List;

/**
 * This specifies the contract between the view and the presenter.
 */
public interface SchoolListContract {

    interface View extends BaseView<Presenter> {

        /**
         * Receives the list already sorted by initial, as preOperation in the fragment expects.
         */
        void showSchoolList(List<SchoolBean> list);
    }

    interface Presenter extends BasePresenter {

        void loadSchoolList();
    }
}
