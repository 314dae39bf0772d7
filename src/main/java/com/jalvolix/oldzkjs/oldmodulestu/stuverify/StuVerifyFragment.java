/*
 * Shows a custom keypad and a code input for one class. Key taps append entries to the input, and
 * once the input reports it is full, the code is sent to the presenter with the user's token and
 * the class id. The presenter answers through showData or through showError. showData posts a
 * home_refresh event, opens AttendClassActivity with the class, course and in-progress ids, and
 * finishes the host activity. showError clears the input. mPresenter is set by the presenter
 * itself during the activity's injection.
 */
package com.jalvolix.oldzkjs.oldmodulestu.stuverify;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jalvolix.R;
import com.jalvolix.base.BaseFragment;
import com.jalvolix.entity.newstyle.evenbus.MessageEvent;
import com.jalvolix.oldzkjs.cusview.UnlockNumView;
import com.jalvolix.oldzkjs.cusview.inputview.KeyboardAdapter;
import com.jalvolix.oldzkjs.cusview.inputview.KeyboardView;
import com.jalvolix.oldzkjs.entity.CourseEntity;
import com.jalvolix.oldzkjs.oldmodulestu.attendclass.AttendClassActivity;
import com.jalvolix.utils.ArrayListUtils;
import com.jalvolix.utils.UserInfoUtils;

import org.greenrobot.eventbus.EventBus;

public class StuVerifyFragment extends BaseFragment implements StuVerifyContract.View,KeyboardAdapter.OnKeyboardClickListener,UnlockNumView.UnlockNumListener {

    private StuVerifyContract.Presenter mPresenter;
    @BindView(R.id.stuverify_inputview)
    UnlockNumView mUnlockNumView;
    @BindView(R.id.stuverify_keyboarview)
    KeyboardView mKeyboardView;
    @BindView(R.id.stuverify_error_remark)
    TextView mErrorMark;


    /**
     * Read from the host activity's intent extras and passed unchanged both to the request and to
     * the next screen; it stays null when the intent has no extras.
     */
    private String mClassId;
    private Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.ac_stuverify_view, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the reference after unbinding keeps a later onDestroyView from unbinding twice,
        // which the binding would reject.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    public void initView() {
        // The extras check only guards the read; if extras exist but hold no classid key,
        // getStringExtra still leaves mClassId null.
        if(getActivity().getIntent().getExtras()!=null)
        mClassId=getActivity().getIntent().getStringExtra("classid");
        mKeyboardView.setOnKeyBoardClickListener(this);
        mUnlockNumView.setUnlockNumListener(this);

    }

    @Override
    public void setPresenter(StuVerifyContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public boolean isActive() {
        // isAdded ties activity to the fragment being attached, so the presenter drops results
        // that arrive after it detaches.
        return isAdded();
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showError(int code, String msg) {
        // Only code 25 reveals the error remark, but every error clears the entered input so the
        // user can type again.
        if(code== 25)
        mErrorMark.setVisibility(View.VISIBLE);
        mUnlockNumView.cleandata();
    }

    @Override
    public void hideError() {

    }

    @Override
    public void showData(CourseEntity baseEntity) {
        // A null entity is ignored here, although the presenter already filters out nulls and
        // failures before calling.
        if(baseEntity!=null) {
            EventBus.getDefault().post(new MessageEvent("home_refresh"));
            String course_id=baseEntity.getCourseId();
            String classing_id=baseEntity.getOnClassingId();
            Intent intent=new Intent(getActivity(), AttendClassActivity.class);
            intent.putExtra("classid",mClassId);
            intent.putExtra("courseid",course_id);
            intent.putExtra("classing_id",classing_id);
            startActivity(intent);
            // The code-entry screen is closed once the attend screen has been started.
            getActivity().finish();
        }

    }

    @Override
    public void onKeyClick(View v, RecyclerView.ViewHolder holder, int position) {
        // Any key press hides the error remark left by a previous failed attempt.
        mErrorMark.setVisibility(View.GONE);
        // The key's position indexes the keyboard's data list; when that list is empty, nothing is
        // appended.
        if(!ArrayListUtils.isListEmpty(mKeyboardView.getDatas()))  {
            mUnlockNumView.setdata(mKeyboardView.getDatas().get(position));
        }

    }

    @Override
    public void onDeleteClick(View v, RecyclerView.ViewHolder holder, int position) {
        mUnlockNumView.deletedata();
    }

    @Override
    public void isInputFill(String NumStr) {
        // UnlockNumView calls this once every slot is filled, with NumStr as the whole code;
        // mPresenter must already be set by injection, or this throws NullPointerException.
        mPresenter.requestData(UserInfoUtils.getToken(),mClassId, NumStr);

    }

    @Override
    public void onReLoadData() {

    }
}
