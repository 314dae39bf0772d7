/*
 * Declares both sides of the resource screen: the presenter supplies the selector entries and
 * fetches a page by token, source, type, page number and page size, and the view receives that
 * page.
 */
package com.jalvolix.ui.module.home2.homefragment.resource;

import com.jalvolix.base.BasePresenter;
import com.jalvolix.base.BaseView;
import com.jalvolix.entity.newstyle.MenuItemEntity;
import com.jalvolix.entity.newstyle.resource.ResourceListEntity;

import java.util.List;

public interface ResourceFragmentContract {
    interface View extends BaseView<Presenter>{

        void showResourceList(ResourceListEntity resourceListEntityBaseEntity);
    }

    interface Presenter extends BasePresenter{
        List<MenuItemEntity> getFromData();
        List<MenuItemEntity> getTypeData();
        void getResourceList(String token, String mCurrentSource, String mCurrentType, int mPage, int mPageSize);
    }
}
