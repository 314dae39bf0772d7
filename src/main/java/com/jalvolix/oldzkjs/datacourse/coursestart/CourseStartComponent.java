/*
 * Declares the activity-scoped injection graph for the course start screen, built from
 * CourseStartModule on top of ApplicationComponent.
 */
package com.jalvolix.oldzkjs.datacourse.coursestart;

import com.jalvolix.base.dagger.ApplicationComponent;
import com.jalvolix.inject.PerActivity;

import dagger.Component;

@PerActivity//存活周期的标注
@Component(
        dependencies = ApplicationComponent.class,//这里是你的全局的依赖，一般都写这个，这样你的所有页面里面就都能用全局创建的子control了
        modules = CourseStartModule.class//这是你将要提供的依赖模块，即你可以inject依赖谁的子control了
)//这里同时声明了一堆标签，标签决定了待会生成出来的代码包含啥，看看就知道干啥的了
public interface CourseStartComponent {//给component标注一下，然后编译，他就会自动在与Component一样的文件夹下面生成自动生成代码
    /**
     * Fills the activity's injected fields.
     */
    void inject(CourseStartActivity activity);
}
