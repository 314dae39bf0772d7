/*
 * Pairs the view and presenter of the file-selection screen. The presenter requests the top folder
 * list or one page of a folder's resources, and the view receives each result through showData or
 * showFileData.
 */
package com.jalvolix.oldzkjs.oldmoduletec.teaselectfile;

import com.jalvolix.base.BasePresenter;
import com.jalvolix.base.BaseView;
import com.jalvolix.oldzkjs.entity.TeaResourseEntity;

public interface TeaSelectFileContract {

    interface View extends BaseView<TeaSelectFileContract.Presenter>{
        //展示课件资源
        void showData(TeaResourseEntity mTeaResourseEntity);
        //展示二级文件文件夹
        void showFileData(TeaResourseEntity mFileEntity,boolean isLoadMore);

    }

    interface Presenter extends BasePresenter{

       //请求文件夹资源
        void requestFileList(String mToken,int page,int pagesize);
        //请求二级文件文件夹资源
        void requestFileData(String mToken,String resourceid,int page,int pagesize);

    }
}
