/*
 * Holds the view and the two strings one DialogueGroupPresenter is built from, and supplies them
 * as bindings. The two strings are told apart by the names "OnClassingActiveId" and "ActiveState".
 */
package com.jalvolix.ui.modulestu.classisbegin.classinteraction.dialoguegroup;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;

@Module
public class DialogueGroupModule {
    private final DialogueGroupContract.View mView;
    private String mOnClassingActiveId;
    private String mActiveState;

    /**
     * The values are fixed here; none of the provide methods change them.
     */
    public DialogueGroupModule(DialogueGroupContract.View mView, String onClassingActiveId, String ActiveState) {
        this.mView = mView;
        mOnClassingActiveId = onClassingActiveId;
        mActiveState = ActiveState;
    }

    @Provides
    DialogueGroupContract.View provideContractView(){
        return mView;
    }

    @Provides
    @Named("OnClassingActiveId")
    String provideOnClassingActiveId(){
        return mOnClassingActiveId;
    }

    @Provides
    @Named("ActiveState")
    String provideActiveState(){
        return mActiveState;
    }


}
