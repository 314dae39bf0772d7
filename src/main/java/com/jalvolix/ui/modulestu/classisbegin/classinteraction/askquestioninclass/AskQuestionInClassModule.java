/*
 * Dagger module that holds the view given at construction and supplies it wherever the contract
 * View is needed, which is how the presenter receives the fragment.
 */
package com.jalvolix.ui.modulestu.classisbegin.classinteraction.askquestioninclass;

import dagger.Module;
import dagger.Provides;

/**
 * Description
 * <p>
 * 课中提问
 */
@Module
public class AskQuestionInClassModule {

    private final AskQuestionInClassContract.View mView;

    public AskQuestionInClassModule(AskQuestionInClassContract.View view) {
        mView = view;
    }

    @Provides
    AskQuestionInClassContract.View provideContractView(){
        return mView;
    }
}
