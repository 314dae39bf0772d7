/*
 * Passes the view given at construction into the object graph, so the presenter is built with the
 * same view the module was created with.
 */
package com.jalvolix.oldzkjs.oldmodulestu.recepsource;

import dagger.Module;
import dagger.Provides;

@Module
public class ReceptionSourceModule
{
    private final ReceptionSourceContract.View mView;

    public ReceptionSourceModule(ReceptionSourceContract.View view)
    {
        mView = view;
    }

    @Provides
    ReceptionSourceContract.View provideContractView()
    {
        return mView;
    }
}
