/*
 * Supplies the view given to its constructor, here the activity's fragment, to the component's
 * graph.
 */
package com.jalvolix.oldzkjs.oldmoduletec.resource.rescontent;

import dagger.Module;
import dagger.Provides;

@Module
public class ResContentModule {

    private final ResContentContract.View mView;

    public ResContentModule(ResContentContract.View view) {
        mView = view;
    }

    @Provides
    ResContentContract.View provideContractView() {
        return mView;
    }
}
