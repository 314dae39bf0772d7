/*
 * Supplies the fragment, passed in by the activity, as the contract view so the presenter can be
 * built around it. The same instance is returned on every call.
 */
package com.jalvolix.ui.moduletec.selectclassingclasses;

import dagger.Provides;

@dagger.Module
public class SelectClassingClassesModule {
	private final SelectClassingClassesContract.View mView;

	public SelectClassingClassesModule(SelectClassingClassesContract.View mView) {
		this.mView = mView;
	}
	@Provides
	SelectClassingClassesContract.View provideContractView(){
		return mView;
	}
}
