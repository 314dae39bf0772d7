/*
 * Collects a new vote question from a form and sends it through the presenter. The form holds a
 * title, two fixed answers and up to five added answer rows labelled C. to G. Each row's delete
 * button removes it and relabels the rest. A tap on the toolbar subtitle maps the spinners to a
 * type code and a score, gathers the answers into a JSON array and calls requestNewCreateVote. A
 * successful entity handed back to showData ends the host activity with a result.
 */
package com.jalvolix.oldzkjs.oldmoduletec.teavote.addvote;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.jalvolix.R;
import com.jalvolix.base.BaseFragment;
import com.jalvolix.oldzkjs.entity.QuesetionEntity;
import com.jalvolix.utils.StringUtils;
import com.jalvolix.utils.ToastUtils;
import com.jalvolix.utils.UserInfoUtils;

import java.util.ArrayList;
import java.util.List;

import net.brivolio.mosby.utils.gson.GsonQuick;

public class AddVoteFragment extends BaseFragment implements AddVoteContract.View {
    @BindView(R.id.toolbar_type)
    Spinner mSpinnerTypeView;
    @BindView(R.id.toolbar_score)
    Spinner mSpinnerScoreView;
    @BindView(R.id.add_action_addbtn)
    TextView mSureView;
    @BindView(R.id.add_action_context)
    EditText mTitleView;
    @BindView(R.id.add_action_a)
    EditText mAnswerViewA;
    @BindView(R.id.add_action_b)
    EditText mAnswerViewB;
    @BindView(R.id.new_landscapte_mainview)
    LinearLayout mMaindataLayout;
    private AddVoteContract.Presenter mPresenter;
    private String mVoteTopic;
    private String mTypeStr,mSourse,mToken,mCourseId;
    private String mOtherId,mOnClassingId;
    private String[] mAnswerArray;
    private int mLongTime = 0;
    private double mScore;
    /**
     * Count of added answer rows, kept between 0 and 5 by addView and the delete handler; each add
     * tap raises it before addView reads it, so the first tap asks for position 1, labelled C.
     */
    private int mPosition = 0;

    private Unbinder unbinder;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.ac_add_action, container, false);
        unbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void initView() {
        // Token and course id are read once here and reused on every submit; the course id comes
        // from the host activity's intent extra "courseid".
        mToken = UserInfoUtils.getToken();
        mCourseId = getActivity().getIntent().getStringExtra("courseid");
        mSureView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPosition++;
                addView(mPosition);

            }
        });
    }


    /**
     * Reached only when the presenter sees a successful response; sets result code 100 with extra
     * addWork=success on the host activity and finishes it, while a null entity leaves the screen
     * open.
     */
    @Override
    public void showData(QuesetionEntity entity) {
        if (entity != null) {
            Intent addWorkIntent = new Intent();
            addWorkIntent.putExtra("addWork","success");
            getActivity().setResult(100,addWorkIntent);
            getActivity().finish();
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(int code, String desc) {

    }

    @Override
    public void hideError() {

    }

    @Override
    public void setPresenter(AddVoteContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @OnClick(R.id.toolbar_subtitle)
    public void cliclSub() {
        mVoteTopic = mTitleView.getText().toString();
        // Type code: an empty selection or any label other than 多选 or 判断 falls back to RADIO.
        if (StringUtils.isEmpty(mSpinnerTypeView.getSelectedItem().toString())) {
            mTypeStr = "RADIO";
        } else if (mSpinnerTypeView.getSelectedItem().toString().equals("多选")) {
            mTypeStr = "CHECK";
        } else if (mSpinnerTypeView.getSelectedItem().toString().equals("判断")) {
            mTypeStr = "JUDGE";
        } else {
            mTypeStr = "RADIO";
        }
        // Score defaults to 1 when the selection is empty; otherwise the label must be an integer
        // such as "3", which becomes 3.0, or parseInt throws NumberFormatException.
        if (StringUtils.isEmpty(mSpinnerScoreView.getSelectedItem().toString())) {
            mScore = 1;
        } else {
            mScore = Integer.parseInt(mSpinnerScoreView.getSelectedItem().toString());
        }
        // Answers A and B are always included, even when blank, while extra rows are kept only
        // when non-empty; for A="yes", B="no" and one blank extra row the JSON sent is
        // ["yes","no"].
        List<String> list = new ArrayList<>();
        list.add(mAnswerViewA.getText().toString());
        list.add(mAnswerViewB.getText().toString());
        // Extra options start after the first three fixed children of the layout
        for (int i = 3;i<mMaindataLayout.getChildCount();i++){
            View view = mMaindataLayout.getChildAt(i);
            EditText editText = view.findViewById(R.id.view_add_context);
            if (!StringUtils.isEmpty(editText.getText().toString())) {
                list.add(editText.getText().toString());
            }

        }
        mSourse = "CLASSROOM";
        // Arguments are passed by position; mLongTime stays 0 in this class, and the source is
        // fixed to CLASSROOM.
        mPresenter.requestNewCreateVote(mToken,mCourseId,mVoteTopic,GsonQuick.getGson().toJson(list),mScore,mTypeStr,mLongTime,mSourse);
    }

    /**
     * Returns the inflated row, or null when postion is outside 1 to 5; in that case it undoes the
     * caller's increment, so a sixth tap leaves mPosition at 5 and shows a toast.
     */
    private View addView(int postion) {
        View viewNew = null;
        if (postion >= 1 && postion <= 5) {
             viewNew = LayoutInflater.from(getActivity()).inflate(R.layout.view_createland_addview, (ViewGroup) mMaindataLayout.getParent(),false);
            TextView addadmin = viewNew.findViewById(R.id.view_add_options);
            if (postion == 1) {
                addadmin.setText("C.");
            } else if (postion == 2) {
                addadmin.setText("D.");
            } else if (postion == 3) {
                addadmin.setText("E.");
            } else if (postion == 4) {
                addadmin.setText("F.");
            } else if (postion == 5) {
                addadmin.setText("G.");
            }
            final View finalViewNew = viewNew;
            viewNew.findViewById(R.id.createvote_delete).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mMaindataLayout.removeView(finalViewNew);
                    mPosition--;
                    // Relabel the remaining extra options in order
                    for (int i = 3;i<mMaindataLayout.getChildCount();i++){
                        View view = mMaindataLayout.getChildAt(i);
                        TextView addadmin = view.findViewById(R.id.view_add_options);
                        if (i == 3) {
                            addadmin.setText("C.");
                        } else if (i == 4) {
                            addadmin.setText("D.");
                        } else if (i == 5) {
                            addadmin.setText("E.");
                        } else if (i == 6) {
                            addadmin.setText("F.");
                        } else if (i == 7) {
                            addadmin.setText("G.");
                        }

                    }
                }
            });
            mMaindataLayout.addView(viewNew);
            return viewNew;
        } else {
            mPosition--;
            ToastUtils.showShortToast(getActivity(), "不可再添加选项咯");
            return viewNew;
        }

    }



    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder is cleared after unbinding because the binding throws IllegalStateException if
        // unbind runs twice.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @Override
    public boolean isActive() {
        // The presenter checks this before every callback, so responses that arrive after the view
        // is destroyed are dropped.
        return isAdded() && getView() != null;
    }

    @Override
    public void onReLoadData() {

    }
}
