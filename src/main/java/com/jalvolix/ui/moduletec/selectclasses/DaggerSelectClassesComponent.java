/*
 * Builds the object graph for the class-selection screen from a SelectClassesModule and an
 * ApplicationComponent, then fills the activity's presenter field. The Builder checks both inputs,
 * and initialize chains providers so that the presenter factory pulls the view, the classes
 * service and the selected list, and the activity injector pulls the presenter from that factory.
 * No provider here caches its value, so each inject call builds a fresh presenter.
 */
package com.jalvolix.ui.moduletec.selectclasses;

import com.jalvolix.base.dagger.ApplicationComponent;
import com.jalvolix.entity.newstyle.ClassEntity;
import com.jalvolix.http.services.ClassesService;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import java.util.ArrayList;

import javax.inject.Provider;

public final class DaggerSelectClassesComponent implements SelectClassesComponent {
  private MembersInjector<SelectClassesActivity> selectClassesActivityMembersInjector;

  private Provider<SelectClassesPresenter> selectClassesPresenterProvider;

  private MembersInjector<SelectClassesPresenter> selectClassesPresenterMembersInjector;

  private Provider<SelectClassesContract.View> provideContractViewProvider;

  private Provider<ClassesService> getClassesServiceProvider;

  private Provider<ArrayList<ClassEntity>> provideSelectedProvider;

  private DaggerSelectClassesComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.selectClassesPresenterMembersInjector =
        SelectClassesPresenter_MembersInjector.create();

    this.provideContractViewProvider =
        SelectClassesModule_ProvideContractViewFactory.create(builder.selectClassesModule);

    // Adapts the parent component's getClassesService method into a Provider, so the service is
    // fetched from the application graph on each get.
    this.getClassesServiceProvider =
        new com_jalvolix_base_dagger_ApplicationComponent_getClassesService(builder.applicationComponent);

    this.provideSelectedProvider =
        SelectClassesModule_ProvideSelectedFactory.create(builder.selectClassesModule);

    this.selectClassesPresenterProvider =
        SelectClassesPresenter_Factory.create(
            selectClassesPresenterMembersInjector,
            provideContractViewProvider,
            getClassesServiceProvider,
            provideSelectedProvider);

    this.selectClassesActivityMembersInjector =
        SelectClassesActivity_MembersInjector.create(selectClassesPresenterProvider);
  }

  @Override
  public void inject(SelectClassesActivity activity) {
    // The injector calls get on the presenter provider, which constructs the presenter; the
    // presenter's injected setup method then hands itself and the selected list to the fragment.
    selectClassesActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private SelectClassesModule selectClassesModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Both inputs are required: a missing one fails here with IllegalStateException rather than
     * later during injection. The setters below reject null at once through checkNotNull.
     */
    public SelectClassesComponent build() {
      if (selectClassesModule == null) {
        throw new IllegalStateException(SelectClassesModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSelectClassesComponent(this);
    }

    public Builder selectClassesModule(SelectClassesModule selectClassesModule) {
      this.selectClassesModule = Preconditions.checkNotNull(selectClassesModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }

  private static class com_jalvolix_base_dagger_ApplicationComponent_getClassesService implements Provider<ClassesService> {
    private final ApplicationComponent applicationComponent;

    com_jalvolix_base_dagger_ApplicationComponent_getClassesService(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ClassesService get() {
      // A null service from the parent component throws NullPointerException with this message
      // instead of reaching the presenter.
      return Preconditions.checkNotNull(
          applicationComponent.getClassesService(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
