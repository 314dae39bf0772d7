/*
 * Supplies the join-class view, which is the fragment the activity passes in, to the component
 * that builds the presenter.
 */
package com.jalvolix.ui.modulestu.joinclass;

import dagger.Module;
import dagger.Provides;

@Module
public class JoinClassModule {

    private final JoinClassContract.View mView;

    public JoinClassModule(JoinClassContract.View view) {
        mView = view;
    }
    @Provides
    JoinClassContract.View provideContractView() {
        return mView;
    }

}
