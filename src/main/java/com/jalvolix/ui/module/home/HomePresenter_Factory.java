/*
 * Builds HomePresenter instances for dependency injection, holding one Provider for each
 * constructor argument. Each get() asks every provider for a value, constructs the presenter with
 * them, and then runs the members injector on it. Running the injector triggers the presenter's
 * @Inject method, which registers the presenter with its view. create is a static shorthand that
 * returns a new factory from the same six arguments.
 */
package com.jalvolix.ui.module.home;

import android.content.Context;

import com.jalvolix.http.services.ClassesService;
import com.jalvolix.http.services.HomeService;
import com.jalvolix.http.services.UserSystemService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class HomePresenter_Factory implements Factory<HomePresenter> {
  private final MembersInjector<HomePresenter> homePresenterMembersInjector;
  private final Provider<HomeContract.View> viewProvider;
  private final Provider<Context> contextProvider;
  private final Provider<HomeService> homeServiceProvider;
  private final Provider<UserSystemService> userSystemServiceProvider;
  private final Provider<ClassesService> classesServiceProvider;

  public HomePresenter_Factory(
      MembersInjector<HomePresenter> homePresenterMembersInjector,
      Provider<HomeContract.View> viewProvider,
      Provider<Context> contextProvider,
      Provider<HomeService> homeServiceProvider,
      Provider<UserSystemService> userSystemServiceProvider,
      Provider<ClassesService> classesServiceProvider) {
    // These null checks only run when the JVM has assertions enabled; otherwise a null provider
    // fails later, inside get().
    assert homePresenterMembersInjector != null;
    this.homePresenterMembersInjector = homePresenterMembersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert homeServiceProvider != null;
    this.homeServiceProvider = homeServiceProvider;
    assert userSystemServiceProvider != null;
    this.userSystemServiceProvider = userSystemServiceProvider;
    assert classesServiceProvider != null;
    this.classesServiceProvider = classesServiceProvider;
  }

  @Override
  public HomePresenter get() {
    // The order matters: the constructor must finish before member injection, because
    // setupListeners hands this instance to the view. Each call builds a new presenter from the
    // values the providers return at that moment.
    return MembersInjectors.injectMembers(
        homePresenterMembersInjector,
        new HomePresenter(
            viewProvider.get(),
            contextProvider.get(),
            homeServiceProvider.get(),
            userSystemServiceProvider.get(),
            classesServiceProvider.get()));
  }

  public static Factory<HomePresenter> create(
      MembersInjector<HomePresenter> homePresenterMembersInjector,
      Provider<HomeContract.View> viewProvider,
      Provider<Context> contextProvider,
      Provider<HomeService> homeServiceProvider,
      Provider<UserSystemService> userSystemServiceProvider,
      Provider<ClassesService> classesServiceProvider) {
    return new HomePresenter_Factory(
        homePresenterMembersInjector,
        viewProvider,
        contextProvider,
        homeServiceProvider,
        userSystemServiceProvider,
        classesServiceProvider);
  }
}
