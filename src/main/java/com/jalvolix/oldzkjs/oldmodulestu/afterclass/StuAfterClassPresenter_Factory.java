/*
 * Builds a new StuAfterClassPresenter on every get: it reads the view from viewProvider, calls the
 * constructor, then passes the instance through the members injector, which is where Dagger runs
 * @Inject methods such as setupListeners. Nothing is cached, so two calls give two presenters.
 */
package com.jalvolix.oldzkjs.oldmodulestu.afterclass;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class StuAfterClassPresenter_Factory implements Factory<StuAfterClassPresenter> {
  private final MembersInjector<StuAfterClassPresenter> stuAfterClassPresenterMembersInjector;

  private final Provider<StuAfterClassContract.View> viewProvider;

  public StuAfterClassPresenter_Factory(
      MembersInjector<StuAfterClassPresenter> stuAfterClassPresenterMembersInjector,
      Provider<StuAfterClassContract.View> viewProvider) {  
    assert stuAfterClassPresenterMembersInjector != null;
    this.stuAfterClassPresenterMembersInjector = stuAfterClassPresenterMembersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public StuAfterClassPresenter get() {  
    // Member injection must follow construction, because setupListeners needs the view already
    // stored by the constructor.
    return MembersInjectors.injectMembers(
        stuAfterClassPresenterMembersInjector, new StuAfterClassPresenter(viewProvider.get()));
  }

  public static Factory<StuAfterClassPresenter> create(
      MembersInjector<StuAfterClassPresenter> stuAfterClassPresenterMembersInjector,
      Provider<StuAfterClassContract.View> viewProvider) {  
    return new StuAfterClassPresenter_Factory(stuAfterClassPresenterMembersInjector, viewProvider);
  }
}
