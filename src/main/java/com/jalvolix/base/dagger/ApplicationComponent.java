/*
 * Singleton Dagger component that joins the application, OkHttp, Retrofit and service modules. It
 * exposes the "default" OkHttpClient and each HTTP service, so callers take these from the built
 * component instead of constructing them. @Singleton bindings in those modules are shared for the
 * component's lifetime.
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

import dagger.Component;

import javax.inject.Named;
import javax.inject.Singleton;

import okhttp3.OkHttpClient;

@Singleton
@Component(modules = {ApplicationModule.class,
        OkHttpModule.class,
        RetrofitModule.class,
        AppServiceModule.class})
public interface ApplicationComponent {

    // The qualifier must match the one on the binding that supplies this client, or Dagger cannot
    // build the component.
    @Named("default")
    OkHttpClient getOkHttpClient();

    UserSystemService getUserSystemService();

    HomeService getHomeService();

    ClassesService getClassesService();

    SignInService getSignInService();

    MaterialService getMaterialService();

    HomeWorkService getHomeWorkService();

    OperationService getOperationService();

    OnClassingService getOnClassingService();

    DiscoverService getDiscoverService();

    AttendService getAttendService();

}
