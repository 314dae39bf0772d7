/*
 * Hands the view given at construction to Dagger as the ResourceContract.View that
 * ResourcePresenter's constructor needs.
 */
package com.jalvolix.oldzkjs.oldmoduletec.resource;

import dagger.Module;
import dagger.Provides;

@Module
public class ResourceModule {

  private final ResourceContract.View mView;

  public ResourceModule(ResourceContract.View view) {
    mView = view;
  }

  @Provides
  ResourceContract.View provideContractView(){
    return mView;
  }
}
