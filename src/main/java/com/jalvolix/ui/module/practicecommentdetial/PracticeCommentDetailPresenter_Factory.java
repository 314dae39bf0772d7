/*
 * Builds a PracticeCommentDetailPresenter from five providers and a members injector. The
 * providers supply the constructor arguments, and the injector then runs the presenter's injected
 * method. Every get creates a new presenter with fresh values pulled from every provider, so
 * nothing is cached here.
 */
package com.jalvolix.ui.module.practicecommentdetial;

import com.jalvolix.entity.newstyle.StudentEntity;
import com.jalvolix.http.services.HomeWorkService;
import com.jalvolix.http.services.OperationService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PracticeCommentDetailPresenter_Factory implements Factory<PracticeCommentDetailPresenter> {

    private final MembersInjector<PracticeCommentDetailPresenter> practiceCommentDetailPresenterMembersInjector;
    private final Provider<PracticeCommentDetailContract.View> viewProvider;
    private final Provider<StudentEntity> studentEntityProvider;
    private final Provider<HomeWorkService> homeWorkServiceProvider;
    private final Provider<OperationService> operationServiceProvider;
    private final Provider<String> practicePlanIdProvider;


    /**
     * Arguments are stored in the order the presenter constructor expects. The asserts only run
     * with JVM assertions enabled, so normally a null provider fails at the first get.
     */
    public PracticeCommentDetailPresenter_Factory(MembersInjector<PracticeCommentDetailPresenter> practiceCommentDetailPresenterMembersInjector,
                                                  Provider<PracticeCommentDetailContract.View> viewProvider,
                                                  Provider<StudentEntity> studentEntityProvider,
                                                  Provider<HomeWorkService> homeWorkServiceProvider,
                                                  Provider<OperationService> operationServiceProvider,
                                                  Provider<String> practicePlanIdProvider) {
        assert practiceCommentDetailPresenterMembersInjector != null;
        this.practiceCommentDetailPresenterMembersInjector = practiceCommentDetailPresenterMembersInjector;
        assert viewProvider != null;
        this.viewProvider = viewProvider;
        assert studentEntityProvider != null;
        this.studentEntityProvider = studentEntityProvider;
        assert homeWorkServiceProvider != null;
        this.homeWorkServiceProvider = homeWorkServiceProvider;
        assert operationServiceProvider != null;
        this.operationServiceProvider = operationServiceProvider;
        assert practicePlanIdProvider != null;
        this.practicePlanIdProvider = practicePlanIdProvider;
    }


    @Override
    public PracticeCommentDetailPresenter get() {
        // The constructor runs first, then injectMembers applies the injector to the new instance
        // and returns it. This order ensures setupListeners sees every field already assigned.
        return MembersInjectors.injectMembers(
                practiceCommentDetailPresenterMembersInjector,
                new PracticeCommentDetailPresenter(
                        viewProvider.get(),
                        studentEntityProvider.get(),
                        homeWorkServiceProvider.get(),
                        operationServiceProvider.get(),
                        practicePlanIdProvider.get()));
    }

    /**
     * Static entry point equivalent to the constructor, returning the new factory typed as a
     * Factory.
     */
    public static Factory<PracticeCommentDetailPresenter> create(
            MembersInjector<PracticeCommentDetailPresenter> practiceCommentDetailPresenterMembersInjector,
            Provider<PracticeCommentDetailContract.View> viewProvider,
            Provider<StudentEntity> studentEntityProvider, Provider<HomeWorkService> homeWorkServiceProvider,
            Provider<OperationService> operationServiceProvider, Provider<String> practicePlanIdProvider) {
        return new PracticeCommentDetailPresenter_Factory(practiceCommentDetailPresenterMembersInjector,
                viewProvider,studentEntityProvider,homeWorkServiceProvider,operationServiceProvider,
                practicePlanIdProvider);
    }
}
