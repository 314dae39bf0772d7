/*
 * Pairs the view and presenter roles of the my-info screen: the presenter fetches member data for
 * a login token, and the view displays the resulting entity.
 */
package com.jalvolix.ui.module.myinfo;

import com.jalvolix.base.BasePresenter;
import com.jalvolix.base.BaseView;
import com.jalvolix.entity.oldstyle.OldMemberEntity;

public interface MyInfoContract {

     interface View extends BaseView<Presenter>{

          void showMemberData(OldMemberEntity entity);

     }

     interface Presenter extends BasePresenter{

          void getMemberData(String token);
     }

}
