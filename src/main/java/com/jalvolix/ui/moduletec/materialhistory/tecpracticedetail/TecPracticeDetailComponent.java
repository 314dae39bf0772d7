/*
 * Declares the per-activity injector for the practice-detail screen, drawing on
 * ApplicationComponent and TecPracticeDetailModule; inject fills the activity's injected fields.
 */
package com.jalvolix.ui.moduletec.materialhistory.tecpracticedetail;

import com.jalvolix.base.dagger.ApplicationComponent;
import com.jalvolix.inject.PerActivity;

import dagger.Component;

@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = TecPracticeDetailModule.class)
public interface TecPracticeDetailComponent {

  void inject(TecPracticeDetailActivity activity);

}
