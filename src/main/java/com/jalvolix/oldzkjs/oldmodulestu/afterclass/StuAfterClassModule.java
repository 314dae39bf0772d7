package com.jalvolix.oldzkjs.oldmodulestu.afterclass;

import dagger.Module;
import dagger.Provides;

/**
 * Dagger Module
 * 基本上用途就是告诉 Dagger 说我们每个 Module 提供了哪些东西
 * 所以 Dagger 在使用的 Module 的时后就知道有哪些重要的对象是需要被产生
 */
@Module
public class StuAfterClassModule {
    /**
     * View 层
     */
    private final StuAfterClassContract.View mView;


    /**
     * The given view is handed unchanged to every consumer. A null view passes here and fails only
     * when the factory asks for it.
     */
    public StuAfterClassModule(StuAfterClassContract.View mView) {
        this.mView = mView;
    }

    @Provides
    StuAfterClassContract.View provideContractView(){
        return mView;
    }
}
