/*
 * Builds the object graph for the class-selection screen. A Builder collects the screen module and
 * the application component, initialize wires the providers, and inject hands the activity a newly
 * built presenter. The view comes from the module, and the two HTTP services are asked of the
 * application component on every get. The presenter factory combines them and then runs the
 * presenter's member injection. build refuses to run without both inputs, so initialize can read
 * them without null checks.
 */
package com.jalvolix.ui.moduletec.selectclassingclasses;

import com.jalvolix.base.dagger.ApplicationComponent;
import com.jalvolix.http.services.ClassesService;
import com.jalvolix.http.services.OnClassingService;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerSelectClassingClassesComponent implements SelectClassingClassesComponent {
	private MembersInjector<SelectClassingClassesActivity> selectClassingClassesActivityMembersInjector;
	private MembersInjector<SelectClassingClassesPresenter> selectClassingClassesPresenterMembersInjector;
	private Provider<SelectClassingClassesPresenter> selectClassingClassesPresenterProvider;
	private Provider<SelectClassingClassesContract.View> provideContractViewProvider;
	private Provider<ClassesService> getClassesServiceProvider;
	private Provider<OnClassingService> getOnClassingServiceProvider;

	private DaggerSelectClassingClassesComponent(Builder builder) {
		initialize(builder);
	}

	public static Builder builder() {
		return new Builder();
	}

	/**
	 * Order matters here: each provider is created before any provider that takes it as an
	 * argument. The presenter factory therefore receives ready view and service providers, and the
	 * activity injector receives the presenter provider.
	 */
	private void initialize(final Builder builder) {

		this.selectClassingClassesPresenterMembersInjector =
				SelectClassingClassesPresenter_MembersInjector.create();

		this.provideContractViewProvider =
				SelectClassingClassesModule_ProvideContractViewFactory.create(
						builder.selectClassingClassesModule);

		this.getClassesServiceProvider =
				new ApplicationComponentClassesServiceProvider(builder.applicationComponent);

		this.getOnClassingServiceProvider =
				new ApplicationComponentOnClassingServiceProvider(builder.applicationComponent);

		// The presenter provider is stored without a scoping wrapper, so each get on it builds a
		// new presenter.
		this.selectClassingClassesPresenterProvider =
				SelectClassingClassesPresenter_Factory.create(
						selectClassingClassesPresenterMembersInjector,
						provideContractViewProvider,
						getClassesServiceProvider,
						getOnClassingServiceProvider);

		this.selectClassingClassesActivityMembersInjector =
				SelectClassingClassesActivity_MembersInjector.create(selectClassingClassesPresenterProvider);
	}

	@Override
	public void inject(SelectClassingClassesActivity activity) {
		// Sets the activity's presenter field. Calling inject a second time builds a second
		// presenter, which registers itself on the same view again.
		selectClassingClassesActivityMembersInjector.injectMembers(activity);
	}

	private static class ApplicationComponentClassesServiceProvider
			implements Provider<ClassesService> {
		private final ApplicationComponent applicationComponent;

		ApplicationComponentClassesServiceProvider(ApplicationComponent applicationComponent) {
			this.applicationComponent = applicationComponent;
		}

		@Override
		public ClassesService get() {
			// The application component must not return null here; a null service stops injection
			// with a NullPointerException instead of reaching the presenter constructor.
			return Preconditions.checkNotNull(
					applicationComponent.getClassesService(),
					"Cannot return null from a non-@Nullable component method");
		}
	}

	private static class ApplicationComponentOnClassingServiceProvider
			implements Provider<OnClassingService> {
		private final ApplicationComponent applicationComponent;

		ApplicationComponentOnClassingServiceProvider(ApplicationComponent applicationComponent) {
			this.applicationComponent = applicationComponent;
		}

		@Override
		public OnClassingService get() {
			// The same null guard applies to the on-classing service before it is handed to the
			// presenter.
			return Preconditions.checkNotNull(
					applicationComponent.getOnClassingService(),
					"Cannot return null from a non-@Nullable component method");
		}
	}

	public static final class Builder {
		private SelectClassingClassesModule selectClassingClassesModule;
		private ApplicationComponent applicationComponent;

		private Builder() {}

		/**
		 * Both setters must be called before build. A missing one raises IllegalStateException
		 * naming the missing class, and the setters themselves already reject null arguments.
		 */
		public SelectClassingClassesComponent build() {
			if (selectClassingClassesModule == null) {
				throw new IllegalStateException(
						SelectClassingClassesModule.class.getCanonicalName() + " must be set");
			}
			if (applicationComponent == null) {
				throw new IllegalStateException(
						ApplicationComponent.class.getCanonicalName() + " must be set");
			}
			return new DaggerSelectClassingClassesComponent(this);
		}

		public Builder selectClassingClassesModule(SelectClassingClassesModule selectClassingClassesModule) {
			this.selectClassingClassesModule = Preconditions.checkNotNull(selectClassingClassesModule);
			return this;
		}

		public Builder applicationComponent(ApplicationComponent applicationComponent) {
			this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
			return this;
		}
	}
}
