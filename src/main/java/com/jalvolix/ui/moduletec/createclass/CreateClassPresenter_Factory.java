/*
 * Builds a CreateClassPresenter from six inputs. Five providers supply the constructor arguments
 * in order: view, edit type, class id, user-system service and classes service. The members
 * injector then runs the presenter's injected method on the new instance. Each get call reads
 * every provider again and constructs a new presenter, so whether instances share anything depends
 * entirely on the providers passed in.
 */
package com.jalvolix.ui.moduletec.createclass;

import com.jalvolix.http.services.ClassesService;
import com.jalvolix.http.services.UserSystemService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CreateClassPresenter_Factory implements Factory<CreateClassPresenter> {
  private final MembersInjector<CreateClassPresenter> createClassPresenterMembersInjector;
  private final Provider<CreateClassContract.View> viewProvider;
  private final Provider<String> editTypeProvider;
  private final Provider<String> classIdProvider;
  private final Provider<UserSystemService> userSystemServiceProvider;
  private final Provider<ClassesService> classesServiceProvider;

  public CreateClassPresenter_Factory(
      MembersInjector<CreateClassPresenter> createClassPresenterMembersInjector,
      Provider<CreateClassContract.View> viewProvider,
      Provider<String> editTypeProvider,
      Provider<String> classIdProvider,
      Provider<UserSystemService> userSystemServiceProvider,
      Provider<ClassesService> classesServiceProvider) {
    this.createClassPresenterMembersInjector = createClassPresenterMembersInjector;
    this.viewProvider = viewProvider;
    this.editTypeProvider = editTypeProvider;
    this.classIdProvider = classIdProvider;
    this.userSystemServiceProvider = userSystemServiceProvider;
    this.classesServiceProvider = classesServiceProvider;
  }

  /**
   * The constructor runs before injectMembers, so setupListeners sees mView, mEditType and
   * mClassId already set. editTypeProvider and classIdProvider have the same type, so swapping
   * them here or in create would still compile but would pass each value in the other's place.
   */
  @Override
  public CreateClassPresenter get() {  
    return MembersInjectors.injectMembers(
        createClassPresenterMembersInjector,
        new CreateClassPresenter(
            viewProvider.get(),
            editTypeProvider.get(),
            classIdProvider.get(),
            userSystemServiceProvider.get(),
            classesServiceProvider.get()));
  }

  /**
   * Only stores the providers; nothing is fetched until get is called.
   */
  public static Factory<CreateClassPresenter> create(
      MembersInjector<CreateClassPresenter> createClassPresenterMembersInjector,
      Provider<CreateClassContract.View> viewProvider,
      Provider<String> editTypeProvider,
      Provider<String> classIdProvider,
      Provider<UserSystemService> userSystemServiceProvider,
      Provider<ClassesService> classesServiceProvider) {  
    return new CreateClassPresenter_Factory(
        createClassPresenterMembersInjector,
        viewProvider,
        editTypeProvider,
        classIdProvider,
        userSystemServiceProvider,
        classesServiceProvider);
  }
}
