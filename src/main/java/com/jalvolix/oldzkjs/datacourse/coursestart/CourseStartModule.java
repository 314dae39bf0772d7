/*
 * Stores the view given at construction and returns that same instance whenever the graph asks for
 * the course start contract view.
 */
package com.jalvolix.oldzkjs.datacourse.coursestart;

import dagger.Module;
import dagger.Provides;

@Module//这是提供依赖模块的标志，定义了一些依赖或者说约束
public class CourseStartModule {

    private final CourseStartContract.View mView;

    public CourseStartModule(CourseStartContract.View view) {
        mView = view;
    }

    /**
     * 这里如果需要自动生成的代码，需要先rebuild下，依赖的生成代码，才能生成
     */
    @Provides //这是个方法，提供依赖的地方，返回的对象是将要被提供的，会自动生成代码，继承Factory类
    CourseStartContract.View provideContractView() {
        return mView;
    }
}
