/*
 * Hosts the dialogue-group screen. The two start methods pack an active id and an active state
 * into the intent extras. onCreate reads them back, replacing a missing extra with an empty
 * string, makes sure a DialogueGroupFragment sits in the content frame, and then builds the
 * dialogue-group component with that fragment as the contract view, which sets mPresenter.
 */
package com.jalvolix.ui.modulestu.classisbegin.classinteraction.dialoguegroup;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

import com.jalvolix.R;
import com.jalvolix.ZKYJApplication;
import com.jalvolix.ui.modulestu.classisbegin.BaseClassRoomOnLineStateActivity;

import javax.inject.Inject;

public class DialogueGroupActivity extends BaseClassRoomOnLineStateActivity{

    /**
     * Stays null until the injection at the end of onCreate completes.
     */
    @Inject
    DialogueGroupPresenter mPresenter;

    private final static String EXTRA_ON_CLASSING_ACTIVE_ID = "extra_on_classing_active_id";
    private final static String EXTRA_ACTIVE_STATE = "extra_active_state";


    /**
     * Launches through the fragment, so the result is delivered with requestCode to that
     * fragment's onActivityResult rather than to its host activity.
     */
    public static void start(Fragment fragment, String onClassingActiveId, String activeState, int requestCode) {
        Intent intent = new Intent(fragment.getContext(), DialogueGroupActivity.class);
        intent.putExtra(EXTRA_ON_CLASSING_ACTIVE_ID, onClassingActiveId);
        intent.putExtra(EXTRA_ACTIVE_STATE, activeState);
        fragment.startActivityForResult(intent, requestCode);
    }

    /**
     * Starts the screen without expecting a result.
     */
    public static void start(Context context, String onClassingActiveId, String activeState) {
        Intent intent = new Intent(context, DialogueGroupActivity.class);
        intent.putExtra(EXTRA_ON_CLASSING_ACTIVE_ID, onClassingActiveId);
        intent.putExtra(EXTRA_ACTIVE_STATE, activeState);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sample);
        setToolBar(R.id.toolbar, R.string.talk_to_person, 0);
        setToolbarNavigation(R.mipmap.ic_back_icon_black,null);

        Intent intent = getIntent();
        String onClassingActiveId = intent.getStringExtra(EXTRA_ON_CLASSING_ACTIVE_ID);
        String activeState = intent.getStringExtra(EXTRA_ACTIVE_STATE);
        // Null extras become empty strings, so the module and presenter never receive null for
        // these two values.
        if(onClassingActiveId==null){
            onClassingActiveId = "";
        }
        if(activeState==null){
            activeState="";
        }

        // After recreation the fragment manager has already restored the fragment, so looking it
        // up first avoids adding a second copy to the same container.
        DialogueGroupFragment dialogueGroupFragment = (DialogueGroupFragment) getSupportFragmentManager().findFragmentById(R.id.content_frame);
        if (dialogueGroupFragment == null) {
            dialogueGroupFragment = new DialogueGroupFragment();
            addFragmentToActivity(getSupportFragmentManager(), dialogueGroupFragment, R.id.content_frame);
        }

        // Must run after the fragment is resolved, because the module takes that fragment as the
        // contract view; injecting earlier would bind a different or missing view.
        DaggerDialogueGroupComponent.builder()
                .applicationComponent(((ZKYJApplication) getApplication()).getAppComponent())
                .dialogueGroupModule(new DialogueGroupModule(dialogueGroupFragment,onClassingActiveId,activeState))
                .build().inject(this);
    }
}
