/*
 * Dagger module that builds each HTTP service interface from the shared Retrofit instance through
 * retrofit.create. That call returns a proxy which turns the interface's annotated methods into
 * requests. Every provider is @Singleton, so inside the singleton ApplicationComponent each
 * service proxy is made once and then reused. Retrofit is not built here; Dagger takes it from
 * another module in the same component.
 */
package com.jalvolix.base.dagger;

import com.jalvolix.http.services.AttendService;
import com.jalvolix.http.services.ClassesService;
import com.jalvolix.http.services.DiscoverService;
import com.jalvolix.http.services.HomeService;
import com.jalvolix.http.services.HomeWorkService;
import com.jalvolix.http.services.MaterialService;
import com.jalvolix.http.services.OnClassingService;
import com.jalvolix.http.services.OperationService;
import com.jalvolix.http.services.SignInService;
import com.jalvolix.http.services.UserSystemService;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

import retrofit2.Retrofit;

@Module
public class AppServiceModule {

    /**
     * The Retrofit argument is resolved by Dagger, not by callers. A new service needs a provider
     * like this one, and a getter in ApplicationComponent if it must be reachable from outside the
     * graph.
     */
    @Provides
    @Singleton
    public UserSystemService provideUserSystemService(Retrofit retrofit) {
        return retrofit.create(UserSystemService.class);
    }

    @Provides
    @Singleton
    public HomeService provideHomeService(Retrofit retrofit) {
        return retrofit.create(HomeService.class);
    }

    @Provides
    @Singleton
    public ClassesService provideClassesService(Retrofit retrofit) {
        return retrofit.create(ClassesService.class);
    }

    @Provides
    @Singleton
    public SignInService provideSignInService(Retrofit retrofit) {
        return retrofit.create(SignInService.class);
    }

    @Provides
    @Singleton
    public MaterialService provideMaterialService(Retrofit retrofit) {
        return retrofit.create(MaterialService.class);
    }

    @Provides
    @Singleton
    public HomeWorkService provideHomeWorkService(Retrofit retrofit) {
        return retrofit.create(HomeWorkService.class);
    }
    @Provides
    @Singleton
    public OperationService provideOperationService(Retrofit retrofit) {
        return retrofit.create(OperationService.class);
    }

    @Provides
    @Singleton
    public OnClassingService provideOnClassingService(Retrofit retrofit) {
        return retrofit.create(OnClassingService.class);
    }

    @Provides
    @Singleton
    public DiscoverService provideDiscoverService(Retrofit retrofit) {
        return retrofit.create(DiscoverService.class);
    }

    /**
     * Same pattern as the others: one call to retrofit.create per service type.
     */
    @Provides
    @Singleton
    public AttendService provideAttendService(Retrofit retrofit) {
        return retrofit.create(AttendService.class);
    }

}
