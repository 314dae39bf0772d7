/*
 * Pairs the discover screen's view and presenter: the presenter loads votes, submits a vote and
 * sends feedback, each with a token, and the view receives the list or a success or error callback
 * for each.
 */
package com.jalvolix.ui.module.home2.homefragment.discover;

import com.jalvolix.base.BasePresenter;
import com.jalvolix.base.BaseView;
import com.jalvolix.entity.newstyle.VoteEntity;

import java.util.List;

/**
 * ================================================
 * 发现模块
 */

public interface DiscoverFragmentContract {

    interface View extends BaseView<Presenter>{

        void showVoteList(List<VoteEntity> voteEntityList);

        void showVoteSuccess();
        void showVoteError(int flag, String errorMsg);

        void showFeelBackSuccess();

        void showFeelBackError(int flag, String errorMsg);
    }

    interface Presenter extends BasePresenter{

        void getVoteList(String token);

        void vote(String token,String type);

        void feelBack(String token,String content,String type);
    }

}
