/*
 * Defines the resource screen's view and presenter: the presenter requests a page of data or of
 * sub-data under a parent code, and the view displays each result.
 */
package com.jalvolix.oldzkjs.oldmoduletec.resource;

import com.jalvolix.base.BasePresenter;
import com.jalvolix.base.BaseView;
import com.jalvolix.oldzkjs.entity.TeaResourseEntity;

public interface ResourceContract {

  interface View extends BaseView<Presenter>{
    void showData(TeaResourseEntity entity);
    void showSubData(TeaResourseEntity subEntity);
  }
  interface Presenter extends BasePresenter{
    //请求数据
    void requestData(String token,int userid,int pageid);
    //请求二级数据
    void requestSubData(String token,String parentCode,int userid,int pageid);
  }
}
