/*
 * Holds the view passed in at construction and returns it as the course index contract view, so
 * the presenter's constructor can receive it from the graph.
 */
package com.jalvolix.oldzkjs.datacourse.courseindex;

import dagger.Module;
import dagger.Provides;

@Module//这是提供依赖模块的标志，定义了一些依赖或者说约束
public class CourseIndexModule {

    private final CourseIndexContract.View mView;

    public CourseIndexModule(CourseIndexContract.View view) {
        mView = view;
    }

    /**
     * 这里如果需要自动生成的代码，需要先rebuild下，依赖的生成代码，才能生成
     */
    @Provides //这是个方法，提供依赖的地方，返回的对象是将要被提供的，会自动生成代码，继承Factory类
    CourseIndexContract.View provideContractView() {
        return mView;
    }
}
