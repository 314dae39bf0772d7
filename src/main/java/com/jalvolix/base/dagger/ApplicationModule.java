package com.jalvolix.base.dagger;

import dagger.Module;

/**
 * Listed in ApplicationComponent's modules. It provides nothing; the graph's objects come from
 * OkHttpModule, RetrofitModule and AppServiceModule.
 */
@Module
public class ApplicationModule {
}
