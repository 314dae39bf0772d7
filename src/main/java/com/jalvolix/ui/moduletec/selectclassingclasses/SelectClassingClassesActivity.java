/*
 * Hosts the class-selection fragment under a toolbar and connects it to its presenter. onCreate
 * reuses a fragment already in the container, as after recreation, or adds a new one. It then
 * builds the component with that fragment as the view, so injection creates the presenter and
 * registers it on the fragment.
 */
package com.jalvolix.ui.moduletec.selectclassingclasses;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.jalvolix.R;
import com.jalvolix.ZKYJApplication;
import com.jalvolix.base.BaseActivity;

import javax.inject.Inject;

public class SelectClassingClassesActivity extends BaseActivity {
	@Inject
	SelectClassingClassesPresenter mPresenter;
	/**
	 * Starts the screen with a bare intent; onCreate reads no extras from it.
	 */
	public static void start(Context context){
		Intent intent = new Intent(context, SelectClassingClassesActivity.class);
		context.startActivity(intent);
	}

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_sample);
		setToolBar(R.id.toolbar, R.string.select_classing_class, 0);
		setToolbarNavigation(R.mipmap.ic_back_icon_black,null);
		SelectClassingClassesFragment mFragment = (SelectClassingClassesFragment)
				getSupportFragmentManager().findFragmentById(R.id.content_frame);
		if (mFragment == null){
			mFragment = new SelectClassingClassesFragment();
			addFragmentToActivity(getSupportFragmentManager(),mFragment,R.id.content_frame);
		}
		// Injection must follow fragment lookup because the module needs the fragment as its view.
		// The fragment's initView calls the presenter, so setPresenter must have run by the time
		// the fragment's view is created.
		DaggerSelectClassingClassesComponent
				.builder()
				.applicationComponent(((ZKYJApplication) getApplication()).getAppComponent())
				.selectClassingClassesModule(new SelectClassingClassesModule(mFragment))
				.build()
				.inject(this);

	}
}
