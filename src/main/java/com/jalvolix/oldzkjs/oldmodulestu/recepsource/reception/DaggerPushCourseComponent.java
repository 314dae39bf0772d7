/*
 * Wires PushCourseActivity's dependencies. The Builder collects a PushCourseModule and an
 * ApplicationComponent, then build() creates the component. The constructor chains providers: the
 * module supplies the contract view, the presenter factory combines that view with the presenter
 * members injector, and the activity members injector receives the presenter provider. Callers
 * must go builder(), both setters, build(), then inject(activity).
 */
package com.jalvolix.oldzkjs.oldmodulestu.recepsource.reception;

import com.jalvolix.base.dagger.ApplicationComponent;
import com.jalvolix.oldzkjs.oldmodulestu.pushcourse.PushCourseActivity;
import com.jalvolix.oldzkjs.oldmodulestu.pushcourse.PushCourseActivity_MembersInjector;
import com.jalvolix.oldzkjs.oldmodulestu.pushcourse.PushCourseContract;
import com.jalvolix.oldzkjs.oldmodulestu.pushcourse.PushCoursePresenter;
import com.jalvolix.oldzkjs.oldmodulestu.pushcourse.PushCoursePresenter_Factory;
import com.jalvolix.oldzkjs.oldmodulestu.pushcourse.PushCoursePresenter_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("SpellCheckingInspection")
public final class DaggerPushCourseComponent implements PushCourseComponent {
	private Provider<PushCourseContract.View> provideContractViewProvider;

	private MembersInjector<PushCoursePresenter> pushCoursePresenterMembersInjector;

	private Provider<PushCoursePresenter> pushCoursePresenterProvider;

	private MembersInjector<PushCourseActivity> pushCourseActivityMembersInjector;

	/**
	 * Only reached from Builder.build. That method has already rejected a missing module or
	 * application component, so initialize can read builder.pushCourseModule without a null check.
	 */
	private DaggerPushCourseComponent(Builder builder) {
		assert builder != null;
		initialize(builder);
	}

	public static Builder builder() {
		return new Builder();
	}

	/**
	 * Each provider is created before the one that takes it, so the presenter factory gets a ready
	 * view provider and members injector. The activity injector likewise gets the presenter
	 * provider. Only the module is read from the builder here.
	 */
	private void initialize(final Builder builder) {

		this.pushCoursePresenterMembersInjector =
				PushCoursePresenter_MembersInjector.create();

		this.provideContractViewProvider =
				PushCourseModule_ProvideContractViewFactory.create(builder.pushCourseModule);

		this.pushCoursePresenterProvider =
				PushCoursePresenter_Factory.create(
						pushCoursePresenterMembersInjector, provideContractViewProvider);

		this.pushCourseActivityMembersInjector =
				PushCourseActivity_MembersInjector.create(pushCoursePresenterProvider);
	}

	/**
	 * Delegates to the activity members injector built in initialize, which fills the activity's
	 * injected members through the presenter provider.
	 */
	@Override
	public void inject(PushCourseActivity pushCourseActivity) {
		pushCourseActivityMembersInjector.injectMembers(pushCourseActivity);
	}

	public static final class Builder {
		private PushCourseModule pushCourseModule;

		private ApplicationComponent applicationComponent;

		private Builder() {
		}

		/**
		 * Both inputs are required. The module is checked first, and a missing one throws
		 * IllegalStateException naming its canonical class name.
		 */
		public PushCourseComponent build() {
			if (pushCourseModule == null) {
				throw new IllegalStateException(
						PushCourseModule.class.getCanonicalName() + " must be set");
			}
			if (applicationComponent == null) {
				throw new IllegalStateException(
						ApplicationComponent.class.getCanonicalName() + " must be set");
			}
			return new DaggerPushCourseComponent(this);
		}

		public Builder pushCourseModule(PushCourseModule pushCourseModule) {
			// checkNotNull rejects null here, so build only ever sees a real module or the field's
			// initial null.
			this.pushCourseModule = Preconditions.checkNotNull(pushCourseModule);
			return this;
		}

		public Builder applicationComponent(ApplicationComponent applicationComponent) {
			this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
			return this;
		}
	}
}
