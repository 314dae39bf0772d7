/*
 * Builds AssignmentPresenter instances for the component. get takes a View from viewProvider,
 * constructs the presenter, and then runs the members injector on it; that step calls the @Inject
 * method setupListeners, which hands the presenter to the view. Each get call yields a new
 * presenter.
 */
package com.jalvolix.ui.modulestu.assignment;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class AssignmentPresenter_Factory implements Factory<AssignmentPresenter> {
  private final MembersInjector<AssignmentPresenter> assignmentPresenterMembersInjector;

  private final Provider<AssignmentContract.View> viewProvider;

  public AssignmentPresenter_Factory(
      MembersInjector<AssignmentPresenter> assignmentPresenterMembersInjector,
      Provider<AssignmentContract.View> viewProvider) {
    assert assignmentPresenterMembersInjector != null;
    this.assignmentPresenterMembersInjector = assignmentPresenterMembersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public AssignmentPresenter get() {
    // Construction comes first and members injection second, so setupListeners runs on a fully
    // constructed presenter that already holds its View.
    return MembersInjectors.injectMembers(
        assignmentPresenterMembersInjector, new AssignmentPresenter(viewProvider.get()));
  }

  public static Factory<AssignmentPresenter> create(
      MembersInjector<AssignmentPresenter> assignmentPresenterMembersInjector,
      Provider<AssignmentContract.View> viewProvider) {
    return new AssignmentPresenter_Factory(assignmentPresenterMembersInjector, viewProvider);
  }
}
