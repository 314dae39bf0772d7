/*
 * Hosts the class-selection fragment and wires it to its presenter. A caller opens it for a result
 * with start, passing the previous selection. onCreate reads that selection back from the intent,
 * hands it to the module together with the fragment, and injects. The chosen list comes back under
 * RESULT_EXTRA.
 */
package com.jalvolix.ui.moduletec.selectclasses;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

import com.jalvolix.R;
import com.jalvolix.ZKYJApplication;
import com.jalvolix.base.BaseActivity;
import com.jalvolix.entity.newstyle.ClassEntity;
import com.jalvolix.utils.ArrayListUtils;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * Description 选择班级
 */

public class SelectClassesActivity extends BaseActivity {
    public static final String RESULT_EXTRA = "selectClass";
    public static final String LAST_SELECT_EXTRA = "last_select_extra";


    @Inject
    SelectClassesPresenter mPresenter;

    public static void start(Activity activity, int requestCode, ArrayList<ClassEntity> lastSelectClasses) {
        Intent starter = new Intent(activity, SelectClassesActivity.class);
        // A null or empty list is left out of the intent, so onCreate then reads null and the
        // module substitutes an empty list.
        if (!ArrayListUtils.isListEmpty(lastSelectClasses)) {
            starter.putExtra(LAST_SELECT_EXTRA, lastSelectClasses);
        }
        activity.startActivityForResult(starter,requestCode);
    }

    public static void start(Fragment fragment, int requestCode, ArrayList<ClassEntity> lastSelectClasses) {
        Intent starter = new Intent(fragment.getContext(), SelectClassesActivity.class);
        if (!ArrayListUtils.isListEmpty(lastSelectClasses)) {
            starter.putExtra(LAST_SELECT_EXTRA, lastSelectClasses);
        }
        fragment.startActivityForResult(starter,requestCode);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sample);
        setToolBar(R.id.toolbar, R.string.select_classes, 0);
        setToolbarNavigation(R.mipmap.ic_back_icon_black, null);

        // The extra that start writes is an ArrayList of ClassEntity; it is null when no earlier
        // selection was passed.
        ArrayList<ClassEntity> lastSelectClasses = (ArrayList<ClassEntity>) getIntent().getSerializableExtra(LAST_SELECT_EXTRA);
        SelectClassesFragment selectClassesFragment =
                (SelectClassesFragment) getSupportFragmentManager()
                        .findFragmentById(R.id.content_frame);
        // After recreation the fragment manager already holds the fragment, so it is reused
        // instead of adding a second one; the module below then wraps whichever instance is
        // current.
        if (selectClassesFragment == null){
            selectClassesFragment = new SelectClassesFragment();
            addFragmentToActivity(getSupportFragmentManager(), selectClassesFragment, R.id.content_frame);
        }
        // Injection creates the presenter, which sets itself on the fragment. This has to happen
        // before the fragment's view creation calls onRefresh, which uses that presenter.
        DaggerSelectClassesComponent
                .builder().applicationComponent(((ZKYJApplication)getApplication()).getAppComponent())
                .selectClassesModule(new SelectClassesModule(selectClassesFragment,lastSelectClasses))
                .build()
                .inject(this);
    }
}
