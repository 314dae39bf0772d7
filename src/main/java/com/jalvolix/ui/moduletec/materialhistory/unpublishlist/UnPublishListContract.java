/*
 * Defines the calls between the list view and its presenter: the view asks for one page with
 * loadList and is handed results through showList and the show type through setShowType.
 */
package com.jalvolix.ui.moduletec.materialhistory.unpublishlist;

import com.jalvolix.base.BasePresenter;
import com.jalvolix.base.BaseView;
import com.jalvolix.entity.newstyle.ReadingCentreEntity;

public interface UnPublishListContract {
    interface View extends BaseView<Presenter> {

        void setShowType(String type);

        void showList(ReadingCentreEntity data);
    }

    interface Presenter extends BasePresenter{

        void loadList(String token, String isRelease, String showType, int page, int pageSize);
    }
}
