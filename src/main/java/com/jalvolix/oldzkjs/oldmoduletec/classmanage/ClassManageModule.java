/*
 * Holds the view that the activity passes in and supplies it wherever ClassManageContract.View is
 * injected, which includes ClassManagePresenter's constructor.
 */
package com.jalvolix.oldzkjs.oldmoduletec.classmanage;

import dagger.Module;
import dagger.Provides;

@Module
public class ClassManageModule {

    private final ClassManageContract.View mView;

    public ClassManageModule(ClassManageContract.View view) {
        mView = view;
    }

    @Provides
    ClassManageContract.View provideContractView() {
        return mView;
    }
}
