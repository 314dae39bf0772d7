/*
 * Activity where a classroom vote is written: a title, options A and B, and up to five extra
 * options C to G added as inflated rows, with a type and a score chosen from spinners. The add
 * button grows the option rows through addView, and each row's delete button relabels the rows
 * that remain; mPosition counts the added rows. Tapping the toolbar subtitle gathers the form into
 * a JSON answer list and sends it through the presenter's requestNewCreateVote. A non-null
 * showData result then returns result code 100 and closes the page.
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
import com.jalvolix.base.BaseActivity;
import com.jalvolix.oldzkjs.entity.QuesetionEntity;
import com.jalvolix.utils.StringUtils;
import com.jalvolix.utils.ToastUtils;
import com.jalvolix.utils.UserInfoUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import net.brivolio.mosby.utils.gson.GsonQuick;

/**
 * 添加投票页面
 */

public class AddVoteActivity extends BaseActivity implements AddVoteContract.View {
    @BindView(R.id.toolbar_type)
    Spinner mSpinnerTypeView;
    @BindView(R.id.toolbar_score)
    Spinner mSpinnerScoreView;
    @BindView(R.id.add_action_context)
    EditText mTitleView;
    @BindView(R.id.add_action_a)
    EditText mAnswerViewA;
    @BindView(R.id.add_action_b)
    EditText mAnswerViewB;
    @BindView(R.id.add_action_addbtn)
    TextView mSureView;
    @BindView(R.id.new_landscapte_mainview)
    LinearLayout mMaindataLayout;
    private Unbinder unbinder;
    private String mToken;
    private String mCourseId;
    /**
     * Score sent with the vote: 1.0 when the score spinner shows an empty item, otherwise the
     * parsed integer.
     */
    private double mScore;
    private String mSourse;
    private String mOnClassingId;
    private String mOtherId;
    /**
     * Always 0 here; it is passed as longtime with each request.
     */
    private int mLongTime = 0;
    private String mVoteTopic, mTypeStr;
    /**
     * Number of extra option rows currently added, from 0 to 5; row n gets the letter n places
     * after B, so 1 is C and 5 is G.
     */
    private int mPosition = 0;
    @Inject
    AddVotePresenter mPresenter;

    private String[] mAnswerArray;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_add_action);
        getIntent();
        setToolBar(R.id.toolbar, 0, 0);
        setToolbarNavigation(R.mipmap.ic_back_icon, null);
        unbinder = ButterKnife.bind(this, AddVoteActivity.this);
        mPresenter = new AddVotePresenter(AddVoteActivity.this);
        initView();
    }


    private void initView() {
        mToken = UserInfoUtils.getToken();
        // courseid comes from the starting Intent and is null if the caller did not supply it.
        mCourseId = getIntent().getStringExtra("courseid");
        mSureView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Increments first; addView undoes this when the count would exceed 5, so a sixth
                // tap leaves mPosition at 5 and only shows a toast.
                mPosition = mPosition + 1;
                addView(mPosition);
            }
        });

    }

    @Override
    public void showData(QuesetionEntity t) {
        // A null result keeps the page open; a non-null one returns result code 100 with
        // addWork=success to the caller before closing.
        if (t != null) {
            Intent intent = new Intent();
            intent.putExtra("addWork", "success");
            setResult(100, intent);
            finish();
        }
    }

    @Override
    public void setPresenter(AddVoteContract.Presenter presenter) {

    }

    @Override
    public boolean isActive() {
        // Always reports true.
        return true;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(int flag, String msg) {

    }

    @Override
    public void hideError() {

    }

    @OnClick({R.id.toolbar_subtitle})
    public void cliclSub() {
        mVoteTopic = mTitleView.getText().toString();
        // Maps the type label to a code: empty or unmatched labels give RADIO, 多选 gives CHECK, 判断
        // gives JUDGE.
        if (StringUtils.isEmpty(mSpinnerTypeView.getSelectedItem().toString())) {
            mTypeStr = "RADIO";
        } else if (mSpinnerTypeView.getSelectedItem().toString().equals("多选")) {
            mTypeStr = "CHECK";
        } else if (mSpinnerTypeView.getSelectedItem().toString().equals("判断")) {
            mTypeStr = "JUDGE";
        } else {
            mTypeStr = "RADIO";
        }
        // An empty score item means 1.0; anything else must be an integer string, or parseInt
        // throws NumberFormatException.
        if (StringUtils.isEmpty(mSpinnerScoreView.getSelectedItem().toString())) {
            mScore = 1.0;
        } else {
            mScore = Integer.parseInt(mSpinnerScoreView.getSelectedItem().toString());
        }
        // Options A and B are always sent, even when blank; added rows are sent only when
        // non-empty.
        List<String> answers = new ArrayList<>();
        answers.add(mAnswerViewA.getText().toString());
        answers.add(mAnswerViewB.getText().toString());

        // 前三个子视图为固定内容，之后为添加的选项
        for (int i = 3; i < mMaindataLayout.getChildCount(); i++) {
            EditText editText = (EditText) mMaindataLayout.getChildAt(i).findViewById(R.id.view_add_context);
            if (!StringUtils.isEmpty(editText.getText().toString())) {
                answers.add(editText.getText().toString());
            }
        }
        // Source is fixed to CLASSROOM, and the answers go out as a JSON array string, for example
        // ["yes","no","maybe"] for A, B and one filled row.
        mSourse = "CLASSROOM";
        mPresenter.requestNewCreateVote(mToken, mCourseId, mVoteTopic, GsonQuick.getGson().toJson(answers), mScore, mTypeStr, mLongTime, mSourse);
    }

    //添加view
    private View addView(final int position) {
        View view = null;
        // Only positions 1 to 5 get a row, and the label follows the position, so position 3 shows
        // E.
        if (position >= 1 && position <= 5) {
            // The container's parent is used only to supply layout parameters and the row is not
            // attached there; it is added to mMaindataLayout below.
            view = LayoutInflater.from(this).inflate(R.layout.view_createland_addview, (ViewGroup) mMaindataLayout.getParent(), false);
            TextView option = view.findViewById(R.id.view_add_options);
            if (position == 1) {
                option.setText("C.");
            } else if (position == 2) {
                option.setText("D.");
            } else if (position == 3) {
                option.setText("E.");
            } else if (position == 4) {
                option.setText("F.");
            } else if (position == 5) {
                option.setText("G.");
            }
            final View itemView = view;
            view.findViewById(R.id.createvote_delete).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Removing a row shifts the later rows down, and the loop relabels them by
                    // child index from 3, so deleting D from C, D, E leaves C, D.
                    mMaindataLayout.removeView(itemView);
                    // Keeps the count in step with the rows, so the next add takes the freed
                    // letter.
                    mPosition--;
                    for (int i = 3; i < mMaindataLayout.getChildCount(); i++) {
                        TextView option = mMaindataLayout.getChildAt(i).findViewById(R.id.view_add_options);
                        if (i == 3) {
                            option.setText("C.");
                        } else if (i == 4) {
                            option.setText("D.");
                        } else if (i == 5) {
                            option.setText("E.");
                        } else if (i == 6) {
                            option.setText("F.");
                        } else if (i == 7) {
                            option.setText("G.");
                        }
                    }
                }
            });
            mMaindataLayout.addView(view);
        } else {
            // Undoes the click handler's increment so the count stays at 5.
            mPosition--;
            ToastUtils.showShortToast(AddVoteActivity.this, "不可再添加选项咯");
        }
        // Null when no row was added.
        return view;
    }
}
