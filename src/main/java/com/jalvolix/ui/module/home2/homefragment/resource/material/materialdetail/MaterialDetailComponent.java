/*
 * Declares the per-activity injection graph for the material-detail screen, built from
 * MaterialDetailModule on top of ApplicationComponent, with one inject entry for
 * MaterialDetailActivity.
 */
package com.jalvolix.ui.module.home2.homefragment.resource.material.materialdetail;

import com.jalvolix.base.dagger.ApplicationComponent;
import com.jalvolix.inject.PerActivity;

import dagger.Component;

@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = MaterialDetailModule.class)
public interface MaterialDetailComponent {
    void inject(MaterialDetailActivity materialDetailActivity);
}
