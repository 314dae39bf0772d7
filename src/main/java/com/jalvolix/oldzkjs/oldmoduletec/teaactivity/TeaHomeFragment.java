/*
 * Teacher-side in-class home view that inflates fm_teahome, binds its views and click handler with
 * ButterKnife, and keeps the presenter handed to it through the contract. Errors go to the
 * BaseFragment handling, and an offline flag triggers a re-login. Loading, data display and reload
 * hooks are left empty.
 */
package com.jalvolix.oldzkjs.oldmoduletec.teaactivity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.jalvolix.R;
import com.jalvolix.base.BaseFragment;
import com.jalvolix.oldzkjs.entity.BaseEntity;
import com.jalvolix.oldzkjs.oldmoduletec.teavote.TeaVoteActvity;

/**
 * 教师端课中主页：提问进入投票/提问页，课堂和课程ID原样带过去
 */
public class TeaHomeFragment extends BaseFragment implements TeaHomeContract.View {

    private Unbinder unbinder;
    private TeaHomeContract.Presenter mPresenter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fm_teahome, container, false);
        // The Unbinder is kept so onDestroyView can release the bound views. This bind call also
        // wires clickToQuestion to the teahome_question view.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @OnClick(R.id.teahome_question)
    public void clickToQuestion() {
        Intent intent = new Intent(getActivity(), TeaVoteActvity.class);
        // Both extras are copied from the host activity's intent as read, so if the host lacks one
        // the vote screen receives null for it.
        intent.putExtra("courseid", getActivity().getIntent().getStringExtra("courseid"));
        intent.putExtra("classing_id", getActivity().getIntent().getStringExtra("classing_id"));
        startActivity(intent);
    }

    @Override
    public void showData(BaseEntity homeEntity) {

    }

    @Override
    public void showErrorFlag(int errorFlag) {
        // Only an offline flag is acted on here. Every other flag value is ignored.
        if (isOffLine(errorFlag)) {
            reLogin();
        }
    }

    @Override
    public void setPresenter(TeaHomeContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public boolean isActive() {
        // True only while the fragment is attached to an activity.
        return isAdded();
    }

    @Override
    public void showError(int code, String msg) {
        disposeFlag(code, msg);
    }

    @Override
    public void hideError() {

    }

    @Override
    public void onReLoadData() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after the base teardown and drops the bound view references. A second unbind on the
        // same Unbinder throws.
        unbinder.unbind();
    }
}
