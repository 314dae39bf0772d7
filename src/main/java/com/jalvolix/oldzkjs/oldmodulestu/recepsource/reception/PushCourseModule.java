/*
 * Supplies the PushCourseContract.View given to its constructor as the binding for that type,
 * returning that same instance on every call.
 */
package com.jalvolix.oldzkjs.oldmodulestu.recepsource.reception;

import com.jalvolix.oldzkjs.oldmodulestu.pushcourse.PushCourseContract;

import dagger.Module;
import dagger.Provides;

@Module
public class PushCourseModule {
	private final PushCourseContract.View mView;

	public PushCourseModule(PushCourseContract.View view) {
		mView = view;
	}

	@Provides
	PushCourseContract.View provideContractView(){
		return mView;
	}
}
