/*
 * Shows a question's options as a tappable list and keeps the one option the student has on. The
 * constructor stores the topic, then builds a RecyclerView whose adapter gets the question text as
 * its header and this object as its child-click listener. initData parses the topic's option
 * string into one row per option, lettered A, B, C and so on, and hands the rows to the adapter.
 * Each tap toggles one row and clears the rest. getJudgeUseAnswer reports the chosen letter and
 * getJudgeId reports the topic's relation id.
 */
package com.jalvolix.oldzkjs.questionsstu;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jalvolix.R;
import com.jalvolix.oldzkjs.entity.AnswerEntity;
import com.jalvolix.oldzkjs.entity.RadioEntity;
import com.jalvolix.oldzkjs.entity.TopicEntity;
import com.jalvolix.utils.ArrayListUtils;
import com.jalvolix.utils.StringUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class QuesWorkJudges implements BaseQuickAdapter.OnItemChildClickListener{
    private TopicEntity mtopicEntity;
    private Context mContext;

    private RecyclerView mRecyclerView;
    private LinearLayoutManager mLayoutManager;

    private List<AnswerEntity> mAnserList;
    private List<String> mAnswers;
    /**
     * Letters are given to options by position, so option i is labelled mConstChar[i]. A topic
     * with more than 26 options makes the lookup in initAnswers throw, and its catch logs the
     * exception.
     */
    private String[] mConstChar = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};

    RadioEntity mRadioEntity;

    private List<RadioEntity> mRadioList ;
    private QuesWorkAdapter mRadioAdapter;

    /**
     * Holds the tapped row's flag as it was before the latest tap, as read in onItemChildClick.
     */
    private String mIsChose = "N";
    private int mPosition = 0;
    /**
     * Letter of the row that is currently on, or null when no row is on; getJudgeUseAnswer returns
     * this value.
     */
    private String mSelectAnswer;
    public QuesWorkJudges(Context context, TopicEntity topicEntity) {
        mContext = context;
        mtopicEntity = topicEntity;
        // mtopicEntity must be assigned before initView runs, because the header built there reads
        // the topic text.
        initView();
    }

    private void initView() {
        mAnswers = new ArrayList<>();
        mAnserList = new ArrayList<>();
        mRadioList = new ArrayList<>();

        mRecyclerView = new RecyclerView(mContext);
        mLayoutManager = new LinearLayoutManager(mContext);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRadioAdapter = new QuesWorkAdapter();
        mRadioAdapter.setOnItemChildClickListener(this);
        // The header is built only once, here, so a later initData refreshes the option rows but
        // never the question text.
        mRadioAdapter.setHeaderView(addTopic());
        mRecyclerView.setAdapter(mRadioAdapter);



    }

    public void initData(boolean showRight) {
        if (mRecyclerView != null) {
            mRecyclerView.removeAllViews();
        }
        initAnswers();
    }

    private void initAnswers() {
        try {
            // If answerA is null, the statement below throws; the catch logs it and the adapter
            // keeps the rows it already had.
            mAnserList = mtopicEntity.getAnswerList();
            // options arrive as a JSON-like array string: strip brackets and quotes, then split
            mAnswers = Arrays.asList(mtopicEntity.getAnswerA().replaceAll("\\[", "").replaceAll("\\]", "").replaceAll("\"", "").split(","));

            mRadioEntity = new RadioEntity();
            List<RadioEntity> radioList = new ArrayList<>();
            // Example: an answerA of ["True","False"] is stripped to True,False and becomes the
            // rows A=True and B=False; a comma inside an option's text would also split, giving an
            // extra row.
            for (int i = 0; i <mAnswers.size() ; i++) {
                RadioEntity entity = new RadioEntity();
                entity.setContext(mAnswers.get(i));
                entity.setOptions(mConstChar[i]);
                radioList.add(entity);
            }
            mRadioEntity.setmRadioList(radioList);

            mRadioList = mRadioEntity.getmRadioList();
            // Replaces the adapter's rows with the freshly built ones; setIschoose has not yet
            // been called on any of them.
            mRadioAdapter.setNewData(mRadioList);
            // Stored answers are passed to the adapter only when the list is non-null and
            // non-empty; otherwise the adapter keeps whatever answer list it had.
            if (mAnserList!=null&&!ArrayListUtils.isListEmpty(mAnserList)){
                for (int i = 0; i < mAnserList.size(); i++) {
                    if (!ArrayListUtils.isListEmpty(mAnserList))
                        mRadioAdapter.setAnswerList(mAnserList);
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    /**
     * Maps a letter back to its position; for example, "C" gives 2. A value that is not one of the
     * 26 letters also gives 0, the same result as "A".
     */
    private int getAnswerIndex(String answerId){
        int count = 0;
        for (int i = 0; i < mConstChar.length; i++) {
            if (mConstChar[i].equals(answerId)){
                count = i;
                break;
            }
        }
        return count;
    }
    private View addTopic() {
        // Builds the header view: the question text rendered from HTML at 14sp, with 10px padding
        // on each side.
        TextView textView = new TextView(mContext );
        textView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        textView.setPadding(10, 10, 10, 10);
        textView.setGravity(Gravity.LEFT);
        textView.setTextColor(ContextCompat.getColor(mContext, R.color.colorText));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        textView.setText(Html.fromHtml(mtopicEntity.getTopic()));
        addSpacing(20);
        return textView;
    }



    /**
     * A click flips the row to "N" if it was "Y", and to "Y" otherwise, then forces every other
     * row to "N". mSelectAnswer takes the clicked letter when the row ends up "Y", and null when
     * the click turns the row off.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        mPosition = position;
        // The tapped row is fetched from the adapter's data, while the reset loop and the stored
        // letter below work through mRadioList.
        RadioEntity radioEntity = (RadioEntity) adapter.getData().get(position);
        mIsChose = radioEntity.getIschoose();

        // A null or empty flag counts as not chosen, so the first tap on a fresh row turns it on.
        if (!StringUtils.isEmpty(mIsChose)&&mIsChose.equals("Y")){
            radioEntity.setIschoose("N");
        }else {
            radioEntity.setIschoose("Y");
        }
        // only one option may stay selected
        for (int i = 0; i <mRadioList.size() ; i++) {
            if (i!=position){
                mRadioList.get(i).setIschoose("N");
            }
        }
        // Example: rows A, B and C with B on. Tapping C sets C to Y and B to N, so mSelectAnswer
        // becomes C. Tapping C again sets it to N and mSelectAnswer to null.
        mSelectAnswer = "Y".equals(mRadioList.get(position).getIschoose()) ? mRadioList.get(position).getOptions() : null;
        // Redraws all rows, because rows other than the tapped one may have changed.
        mRadioAdapter.notifyDataSetChanged();

    }
    private void addSpacing(int height) {
        View spacingView = new View(mContext);
        spacingView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
    }



    /**
     * Returns the RecyclerView built in the constructor; it is the same instance across initData
     * calls.
     */
    public View getJudgeView() {
        return mRecyclerView;
    }



    /**
     * Returns null until a row is turned on, and null again after the chosen row is tapped off.
     */
    public String getJudgeUseAnswer() {
        String jurge = null;
        try {
            jurge = mSelectAnswer;
        }catch (Exception e){
            e.printStackTrace();
        }
        return jurge;
    }

    /**
     * Reads the topic's homework relation id on each call; if the getter throws, the exception is
     * logged and null is returned.
     */
    public String getJudgeId() {
        String judgeId = null;
        try {
            judgeId = mtopicEntity.getHomeworkTopicRelId();
        }catch (Exception e){
            e.printStackTrace();
        }
        return judgeId;
    }
}
