package com.jalvolix.ui.modulestu.classisbegin.classinteraction.dialoguegroup;

import com.jalvolix.base.BasePresenter;
import com.jalvolix.base.BaseView;
import com.jalvolix.entity.newstyle.DialogGroupListEntity;

/**
 * The presenter loads the group list in pages given by page and pageSize and joins a group. The
 * view shows the list and the join outcome, which is a success or an error code with a message.
 */
public interface DialogueGroupContract {

    interface Presenter extends BasePresenter{

        void loadDialogGroup(String token, String onClassingActiveId, int page, int pageSize);

        void joinGroup(String token, String groupId);
    }

    interface View extends BaseView<Presenter>{

        void showDialogGroup(DialogGroupListEntity dialogGroup);

        void setInitData(String onClassingActiveId, String activeState);

        void showJoinSuccess();

        void showJoinError(int errorCode,String errorMsg);
    }
}
