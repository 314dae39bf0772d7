/*
 * Hosts the screen that either creates a new class or edits an existing one. The mode and class id
 * arrive as intent extras. Callers set them through the three static launchers. onCreate reads
 * them to pick the toolbar title. It then attaches or reuses the form fragment and builds the
 * Dagger component. The fragment, mode and id are passed into CreateClassModule, and that
 * injection fills mPresenter. The launchers that take a request code let the calling fragment
 * receive the result that the form fragment sets before finishing.
 */
package com.jalvolix.ui.moduletec.createclass;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

import com.jalvolix.R;
import com.jalvolix.ZKYJApplication;
import com.jalvolix.base.BaseActivity;

import javax.inject.Inject;

public class CreateClassActivity extends BaseActivity{

    /**
     * Extra key whose value is EXTRA_CREATE or EXTRA_EDIT. onCreate reads it unconditionally, so
     * every launch must set it.
     */
    private static final String EXTRA_CLASS_STATE = "class_state";
    private static final String EXTRA_CLASS_ID = "extra_class_id";
    /**
     * These two values are public because the fragment compares its mode string against them.
     */
    public static final String EXTRA_CREATE = "class_create";
    public static final String EXTRA_EDIT = "class_edit";

    @Inject
    CreateClassPresenter mPresenter;

    public static void startCreate(Context context){
        context.startActivity(new Intent(context, CreateClassActivity.class).putExtra
                (EXTRA_CLASS_STATE,EXTRA_CREATE));
    }

    public static void startCreate(Fragment fragment, int requestCode){
        fragment.startActivityForResult(new Intent(fragment.getContext(), CreateClassActivity.class)
                        .putExtra(EXTRA_CLASS_STATE, EXTRA_CREATE),
                requestCode);
    }

    /**
     * Only the edit launcher puts a class id. Create launches leave it absent, and onCreate turns
     * that into an empty string.
     */
    public static void startEdit(Fragment fragment,String classId, int requestCode){
        fragment.startActivityForResult(new Intent(fragment.getContext(), CreateClassActivity.class)
                        .putExtra(EXTRA_CLASS_STATE, EXTRA_EDIT)
                        .putExtra(EXTRA_CLASS_ID, classId),
                requestCode);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sample);
        Intent intent = getIntent();
        String editType = intent.getStringExtra(EXTRA_CLASS_STATE);
        String classId = intent.getStringExtra(EXTRA_CLASS_ID);
        // The comparison ignores case, so any casing of the edit value gets the edit title. Every
        // other value gets the create title.
        if (editType.equalsIgnoreCase(EXTRA_EDIT)){
            setToolBar(R.id.toolbar,R.string.my_class_edit_class,0);
        }else {
            setToolBar(R.id.toolbar,R.string.my_class_create_class,0);
        }
        // The module always receives a non-null id, even in create mode where no id was put.
        if (classId == null) {
            classId = "";
        }
        setToolbarNavigation(R.mipmap.ic_back_icon_black,null);
        CreateClassFragment createClassFragment = (CreateClassFragment) getSupportFragmentManager()
                .findFragmentById(R.id.content_frame);

        // After recreation the fragment manager already holds the fragment in content_frame.
        // Reusing it avoids stacking a second copy, and the module is then wired to that existing
        // instance.
        if (createClassFragment == null) {

            createClassFragment = new CreateClassFragment();
            addFragmentToActivity(getSupportFragmentManager(), createClassFragment,
                    R.id.content_frame);
        }

        // Injection runs after the fragment exists because the module needs that fragment instance
        // as its view.
        DaggerCreateClassComponent.builder().applicationComponent(((ZKYJApplication)getApplication())
                .getAppComponent()).createClassModule(new CreateClassModule(createClassFragment,
                        editType, classId)).build().inject(this);
    }
}
