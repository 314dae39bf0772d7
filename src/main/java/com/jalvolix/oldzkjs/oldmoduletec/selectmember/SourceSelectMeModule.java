/*
 * Supplies the view passed at construction, the fragment from the activity, as the contract view
 * the presenter receives.
 */
package com.jalvolix.oldzkjs.oldmoduletec.selectmember;

import dagger.Module;
import dagger.Provides;

@Module
public class SourceSelectMeModule {
    private final SourceSelectMeContract.View mView;

    @Provides
    SourceSelectMeContract.View provideContractView() {
        return mView;
    }

    public SourceSelectMeModule(SourceSelectMeContract.View view) {
        mView = view;
    }
}
