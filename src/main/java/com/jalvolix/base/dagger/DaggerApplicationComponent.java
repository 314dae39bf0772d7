/*
 * Builds the app's dependency graph for the network layer. The Builder collects three modules and
 * creates defaults for any left unset. initialize then wires providers in dependency order: the
 * OkHttpClient first, then the Retrofit that is built from it, then each service built from that
 * Retrofit. Each provider is wrapped in DoubleCheck, so an object is made lazily on its first
 * get() and the same instance comes back on every later call on this component. The getters only
 * call get() on the matching provider.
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

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class DaggerApplicationComponent implements ApplicationComponent {
  /**
   * Each provider field is assigned once in initialize and never changed afterwards, so all
   * callers of one getter share a single cached object.
   */
  private Provider<OkHttpClient> provideOkHttpClientProvider;

  private Provider<Retrofit> provideRetrofitProvider;

  private Provider<UserSystemService> provideUserSystemServiceProvider;

  private Provider<HomeService> provideHomeServiceProvider;

  private Provider<ClassesService> provideClassesServiceProvider;

  private Provider<SignInService> provideSignInServiceProvider;

  private Provider<MaterialService> provideMaterialServiceProvider;

  private Provider<HomeWorkService> provideHomeWorkServiceProvider;

  private Provider<OperationService> provideOperationServiceProvider;

  private Provider<OnClassingService> provideOnClassingServiceProvider;

  private Provider<DiscoverService> provideDiscoverServiceProvider;

  private Provider<AttendService> provideAttendServiceProvider;

  /**
   * Only Builder.build calls this, and it fills every module that was never set first, so
   * initialize never reads a null module.
   */
  private DaggerApplicationComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Gives the same result as builder().build() with no modules set, so all three modules are
   * default instances.
   */
  public static ApplicationComponent create() {
    return new Builder().build();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // This must run before the Retrofit provider is made, because that factory receives this field
    // as an argument. Moved later, the field would still hold its default null when passed.
    this.provideOkHttpClientProvider =
        DoubleCheck.provider(OkHttpModule_ProvideOkHttpClientFactory.create(builder.okHttpModule));

    // Retrofit is built on the one cached OkHttpClient, so requests made through Retrofit use the
    // same client, cache and interceptors that getOkHttpClient returns.
    this.provideRetrofitProvider =
        DoubleCheck.provider(
            RetrofitModule_ProvideRetrofitFactory.create(
                builder.retrofitModule, provideOkHttpClientProvider));

    // Every service provider below takes the same appServiceModule and the same Retrofit provider,
    // so all services share one Retrofit and one client. Each service is still created only once,
    // on its own first get().
    this.provideUserSystemServiceProvider =
        DoubleCheck.provider(
            AppServiceModule_ProvideUserSystemServiceFactory.create(
                builder.appServiceModule, provideRetrofitProvider));

    this.provideHomeServiceProvider =
        DoubleCheck.provider(
            AppServiceModule_ProvideHomeServiceFactory.create(
                builder.appServiceModule, provideRetrofitProvider));

    this.provideClassesServiceProvider =
        DoubleCheck.provider(
            AppServiceModule_ProvideClassesServiceFactory.create(
                builder.appServiceModule, provideRetrofitProvider));

    this.provideSignInServiceProvider =
        DoubleCheck.provider(
            AppServiceModule_ProvideSignInServiceFactory.create(
                builder.appServiceModule, provideRetrofitProvider));

    this.provideMaterialServiceProvider =
        DoubleCheck.provider(
            AppServiceModule_ProvideMaterialServiceFactory.create(
                builder.appServiceModule, provideRetrofitProvider));

    this.provideHomeWorkServiceProvider =
        DoubleCheck.provider(
            AppServiceModule_ProvideHomeWorkServiceFactory.create(
                builder.appServiceModule, provideRetrofitProvider));

    this.provideOperationServiceProvider =
        DoubleCheck.provider(
            AppServiceModule_ProvideOperationServiceFactory.create(
                builder.appServiceModule, provideRetrofitProvider));

    this.provideOnClassingServiceProvider =
        DoubleCheck.provider(
            AppServiceModule_ProvideOnClassingServiceFactory.create(
                builder.appServiceModule, provideRetrofitProvider));

    this.provideDiscoverServiceProvider =
        DoubleCheck.provider(
            AppServiceModule_ProvideDiscoverServiceFactory.create(
                builder.appServiceModule, provideRetrofitProvider));

    this.provideAttendServiceProvider =
        DoubleCheck.provider(
            AppServiceModule_ProvideAttendServiceFactory.create(
                builder.appServiceModule, provideRetrofitProvider));
  }

  /**
   * This returns the very client the Retrofit provider was given, not a separate copy.
   */
  @Override
  public OkHttpClient getOkHttpClient() {
    return provideOkHttpClientProvider.get();
  }

  @Override
  public UserSystemService getUserSystemService() {
    return provideUserSystemServiceProvider.get();
  }

  @Override
  public HomeService getHomeService() {
    return provideHomeServiceProvider.get();
  }

  @Override
  public ClassesService getClassesService() {
    return provideClassesServiceProvider.get();
  }

  @Override
  public SignInService getSignInService() {
    return provideSignInServiceProvider.get();
  }

  @Override
  public MaterialService getMaterialService() {
    return provideMaterialServiceProvider.get();
  }

  @Override
  public HomeWorkService getHomeWorkService() {
    return provideHomeWorkServiceProvider.get();
  }

  @Override
  public OperationService getOperationService() {
    return provideOperationServiceProvider.get();
  }

  @Override
  public OnClassingService getOnClassingService() {
    return provideOnClassingServiceProvider.get();
  }

  @Override
  public DiscoverService getDiscoverService() {
    return provideDiscoverServiceProvider.get();
  }

  @Override
  public AttendService getAttendService() {
    return provideAttendServiceProvider.get();
  }

  /**
   * The module fields stay null until a setter or build fills them. The setters reject null, so a
   * default is only created for a module that was never set.
   */
  public static final class Builder {
    private OkHttpModule okHttpModule;

    private RetrofitModule retrofitModule;

    private AppServiceModule appServiceModule;

    private Builder() {}

    /**
     * Any missing module is created here. The Builder keeps the modules it used, so a second
     * build() call would reuse them in a new component.
     */
    public ApplicationComponent build() {
      if (okHttpModule == null) {
        this.okHttpModule = new OkHttpModule();
      }
      if (retrofitModule == null) {
        this.retrofitModule = new RetrofitModule();
      }
      if (appServiceModule == null) {
        this.appServiceModule = new AppServiceModule();
      }
      return new DaggerApplicationComponent(this);
    }

    /**
     * @deprecated Modules with no dependencies no longer require this method to be called. Instead,
     *     this call is now ignored. Remove it from your code to reduce build size.
     */
    @Deprecated
    public Builder applicationModule(ApplicationModule applicationModule) {
      // The argument is only null-checked and then dropped. A null throws, and any other value
      // leaves the graph unchanged.
      Preconditions.checkNotNull(applicationModule);
      return this;
    }

    /**
     * Setting a module replaces the default that build() would otherwise create. The same chaining
     * pattern applies to the two setters below.
     */
    public Builder okHttpModule(OkHttpModule okHttpModule) {
      this.okHttpModule = Preconditions.checkNotNull(okHttpModule);
      return this;
    }

    public Builder retrofitModule(RetrofitModule retrofitModule) {
      this.retrofitModule = Preconditions.checkNotNull(retrofitModule);
      return this;
    }

    public Builder appServiceModule(AppServiceModule appServiceModule) {
      this.appServiceModule = Preconditions.checkNotNull(appServiceModule);
      return this;
    }
  }
}
