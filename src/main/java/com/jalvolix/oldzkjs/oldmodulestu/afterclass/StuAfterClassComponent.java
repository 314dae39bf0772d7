package com.jalvolix.oldzkjs.oldmodulestu.afterclass;

import com.jalvolix.base.dagger.ApplicationComponent;
import com.jalvolix.inject.PerActivity;

import dagger.Component;

/**
 * modules 表示 这个接口可以提供 StuAfterClassModule 中 注解 @Provides 的对象
 * dependencies 可以支持 ApplicationComponent 中提供的对象
 */
@PerActivity
@Component(dependencies = ApplicationComponent.class,modules = StuAfterClassModule.class)
public interface StuAfterClassComponent {

    /**
     * This is the only entry point. The fragment is not injected; it receives its presenter
     * through setPresenter.
     */
    void inject(StuAfterClassActivity afterClassActivity);

}
