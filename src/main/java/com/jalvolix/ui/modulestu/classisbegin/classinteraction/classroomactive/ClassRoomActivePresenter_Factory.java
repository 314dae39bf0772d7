/*
 * Builds a ClassRoomActivePresenter on each get(): it pulls one value from each of ten providers,
 * passes them to the presenter constructor in a fixed order, and then runs the members injector on
 * the new instance. All providers are stored once, through the constructor or create(), and are
 * final, so a factory instance always draws from the same sources. The factory keeps no instance
 * itself, so every get() queries each provider again and constructs a new presenter.
 */
package com.jalvolix.ui.modulestu.classisbegin.classinteraction.classroomactive;

import com.jalvolix.http.services.OnClassingService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ClassRoomActivePresenter_Factory implements Factory<ClassRoomActivePresenter> {

  /**
   * Applied only after the constructor returns; with the injector in this package, that means
   * setupListeners runs on a fully constructed presenter.
   */
  private final MembersInjector<ClassRoomActivePresenter> classRoomActivePresenterMembersInjector;

  private final Provider<ClassRoomActiveContract.View> viewProvider;

  private final Provider<OnClassingService> onClassingServiceProvider;

  /**
   * Five of these providers share the String type, so only their position in the constructor call
   * in get() tells them apart; swapping two would still compile but would hand the presenter the
   * wrong values.
   */
  private final Provider<String> classingActiveIdProvider;

  private final Provider<String> activeTypeProvider;

  private final Provider<String> topicTypeProvider;

  private final Provider<String> courseActiveTopicResultIdProvider;

  private final Provider<String> activeStateProvider;

  private final Provider<Boolean> isSelfProvider;

  private final Provider<Integer> scoreProvider;

  private final Provider<String> themeDiscussGroupRelIdProvider;

  public ClassRoomActivePresenter_Factory(
      MembersInjector<ClassRoomActivePresenter> classRoomActivePresenterMembersInjector,
      Provider<ClassRoomActiveContract.View> viewProvider,
      Provider<OnClassingService> onClassingServiceProvider,
      Provider<String> classingActiveIdProvider,
      Provider<String> activeTypeProvider,
      Provider<String> topicTypeProvider,
      Provider<String> courseActiveTopicResultIdProvider,
      Provider<String> activeStateProvider,
      Provider<Boolean> isSelfProvider,
      Provider<Integer> scoreProvider,
      Provider<String> themeDiscussGroupRelIdProvider) {  
    this.classRoomActivePresenterMembersInjector = classRoomActivePresenterMembersInjector;
    this.viewProvider = viewProvider;
    this.onClassingServiceProvider = onClassingServiceProvider;
    this.classingActiveIdProvider = classingActiveIdProvider;
    this.activeTypeProvider = activeTypeProvider;
    this.topicTypeProvider = topicTypeProvider;
    this.courseActiveTopicResultIdProvider = courseActiveTopicResultIdProvider;
    this.activeStateProvider = activeStateProvider;
    this.isSelfProvider = isSelfProvider;
    this.scoreProvider = scoreProvider;
    this.themeDiscussGroupRelIdProvider = themeDiscussGroupRelIdProvider;
  }

  @Override
  public ClassRoomActivePresenter get() {
    // MembersInjectors.injectMembers hands the freshly built presenter to the injector and returns
    // that same instance, so callers receive a presenter whose member injection has already run.
    return MembersInjectors.injectMembers(
        classRoomActivePresenterMembersInjector,
        new ClassRoomActivePresenter(
            viewProvider.get(),
            onClassingServiceProvider.get(),
            classingActiveIdProvider.get(),
            activeTypeProvider.get(),
            topicTypeProvider.get(),
            courseActiveTopicResultIdProvider.get(),
            activeStateProvider.get(),
            isSelfProvider.get(),
            scoreProvider.get(),
            themeDiscussGroupRelIdProvider.get()));
  }

  /**
   * Same as calling the constructor with the same arguments; the component's initialize uses this
   * to wire its ten providers into one presenter provider.
   */
  public static Factory<ClassRoomActivePresenter> create(
      MembersInjector<ClassRoomActivePresenter> classRoomActivePresenterMembersInjector,
      Provider<ClassRoomActiveContract.View> viewProvider,
      Provider<OnClassingService> onClassingServiceProvider,
      Provider<String> classingActiveIdProvider,
      Provider<String> activeTypeProvider,
      Provider<String> topicTypeProvider,
      Provider<String> courseActiveTopicResultIdProvider,
      Provider<String> activeStateProvider,
      Provider<Boolean> isSelfProvider,
      Provider<Integer> scoreProvider,
      Provider<String> themeDiscussGroupRelIdProvider) {  
    return new ClassRoomActivePresenter_Factory(
        classRoomActivePresenterMembersInjector,
        viewProvider,
        onClassingServiceProvider,
        classingActiveIdProvider,
        activeTypeProvider,
        topicTypeProvider,
        courseActiveTopicResultIdProvider,
        activeStateProvider,
        isSelfProvider,
        scoreProvider,
        themeDiscussGroupRelIdProvider);
  }
}
