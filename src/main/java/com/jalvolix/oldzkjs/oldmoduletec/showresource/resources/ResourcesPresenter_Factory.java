/*
 * Builds ResourcesPresenter instances for Dagger. Each get call pulls a view from the stored
 * provider and creates a new presenter, so calls never share a presenter.
 */
package com.jalvolix.oldzkjs.oldmoduletec.showresource.resources;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ResourcesPresenter_Factory implements Factory<ResourcesPresenter> {
  private final Provider<ResourcesContract.View> mViewProvider;

  public ResourcesPresenter_Factory(Provider<ResourcesContract.View> mViewProvider) {  
    assert mViewProvider != null;
    this.mViewProvider = mViewProvider;
  }

  @Override
  public ResourcesPresenter get() {  
    // The provider is asked again on every call, so each presenter receives whatever view the
    // provider returns at that moment.
    return new ResourcesPresenter(mViewProvider.get());
  }

  public static Factory<ResourcesPresenter> create(Provider<ResourcesContract.View> mViewProvider) {  
    return new ResourcesPresenter_Factory(mViewProvider);
  }

  public static ResourcesPresenter newResourcesPresenter(ResourcesContract.View mView) {
    return new ResourcesPresenter(mView);
  }
}
