/*
 * Hosts the class-management screen. It sets up the toolbar, puts a ClassManageFragment into
 * content_frame, and then builds the Dagger component. That component creates ClassManagePresenter
 * with the fragment as its view, which links presenter and fragment.
 */
package com.jalvolix.oldzkjs.oldmoduletec.classmanage;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.jalvolix.ActivityConllector;
import com.jalvolix.R;
import com.jalvolix.ZKYJApplication;
import com.jalvolix.base.BaseActivity;

import javax.inject.Inject;

public class ClassManageActivity extends BaseActivity {
    private String mClassType;
    @Inject
    ClassManagePresenter mClassManagePresenter;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sample);
        getIntent();
        setToolBar(R.id.toolbar,R.string.str_teacher_qd,0);
        setToolbarNavigation(R.mipmap.ic_back_icon,null);
        // A fragment that the FragmentManager has already restored is reused, so a new one is
        // added only when none is found.
        ClassManageFragment verifyFragment = (ClassManageFragment) getSupportFragmentManager().findFragmentById(R.id.content_frame);
        if(verifyFragment == null){
            verifyFragment = new ClassManageFragment();
            addFragmentToActivity(getSupportFragmentManager(),verifyFragment,R.id.content_frame);
        }

        // This has to come after the fragment is known, because ClassManageModule hands that
        // fragment to the presenter as its view.
        DaggerClassManageComponent.builder()
                .applicationComponent(((ZKYJApplication)getApplication()).getAppComponent())
                .classManageModule(new ClassManageModule(verifyFragment))
                .build()
                .inject(this);
        ActivityConllector.addActivity(this);
    }

}
