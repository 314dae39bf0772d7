/*
 * Shows a single-choice question as a RecyclerView of options, where tapping a row turns it on and
 * turns the others off. The constructor keeps the topic and builds the view, with the question
 * text as the adapter header and this object as the row child-click listener. initData turns the
 * topic's option string into lettered rows and passes them, together with any stored answers, to
 * the adapter. getRadioUseAnswer gives the letter of the row that is on, and getRadioUseId gives
 * the topic's relation id.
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

public class QuesWorkRadios implements BaseQuickAdapter.OnItemChildClickListener {
    private TopicEntity mtopicEntity;
    private Context mContext;

    private RecyclerView mRecyclerView;
    private LinearLayoutManager mLayoutManager;

    private List<AnswerEntity> mAnserList;
    private List<String> mAnswers;
    /**
     * Table from position to letter. A 27th option would index past the end; that throws inside
     * initAnswers and is logged by its catch.
     */
    private String[] mConstChar = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};

    RadioEntity mRadioEntity;

    /**
     * Rows shown by the adapter after initData; the click handler changes their flags in place.
     */
    private List<RadioEntity> mRadioList ;
    private QuesWorkAdapter mRadioAdapter;

    private String mIsChose = "N";
    private int mPosition = 0;
    /**
     * Letter of the row that is currently on, or null when no row is on.
     */
    private String mSelectAnswer;

    public QuesWorkRadios(Context context, TopicEntity topicEntity) {
        mContext = context;
        mtopicEntity = topicEntity;
        // mtopicEntity must be set before initView runs, since the header built there reads the
        // topic.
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
        // The header text is fixed when the object is constructed; initData refreshes only the
        // option rows.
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
            // If answerA is null, the next statement throws; the catch logs it and the adapter
            // keeps its current rows.
            mAnserList = mtopicEntity.getAnswerList();
            // options arrive as a JSON-like array string: strip brackets and quotes, then split
            mAnswers = Arrays.asList(mtopicEntity.getAnswerA().replaceAll("\\[", "").replaceAll("\\]", "").replaceAll("\"", "").split(","));

            mRadioEntity = new RadioEntity();
            List<RadioEntity> radioList = new ArrayList<>();
            // Example: ["12","15","18"] becomes the rows A=12, B=15 and C=18. A comma inside an
            // option's text would split that option into two rows.
            for (int i = 0; i <mAnswers.size() ; i++) {
                RadioEntity entity = new RadioEntity();
                entity.setContext(mAnswers.get(i));
                entity.setOptions(mConstChar[i]);
                radioList.add(entity);
            }
            mRadioEntity.setmRadioList(radioList);

            mRadioList = mRadioEntity.getmRadioList();
            mRadioAdapter.setNewData(mRadioList);
            // Stored answers go to the adapter only when the list is non-null and non-empty.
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
     * Builds the header view: the HTML question text at 14sp, with 10px padding on each side.
     */
    private View addTopic() {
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
     * A tap flips the row to "N" if it was "Y", and to "Y" otherwise. All other rows become "N".
     * The tapped letter is stored while the row is on; turning the row off clears it.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        mPosition = position;
        // The tapped row is fetched from the adapter's data; the loop below and mSelectAnswer use
        // mRadioList instead.
        RadioEntity radioEntity = (RadioEntity) adapter.getData().get(position);
        mIsChose = radioEntity.getIschoose();

        // Any flag other than "Y", including null or empty, counts as off, so this tap turns the
        // row on.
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
        // Example: with A on, tapping B sets B to Y and A to N and stores B. Tapping B again turns
        // it off and stores null.
        mSelectAnswer = "Y".equals(mRadioList.get(position).getIschoose()) ? mRadioList.get(position).getOptions() : null;
        // Refreshes every row, because rows other than the tapped one may have changed.
        mRadioAdapter.notifyDataSetChanged();

    }
    private void addSpacing(int height) {
        View spacingView = new View(mContext);
        spacingView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
    }



    /**
     * Returns the same RecyclerView for the whole lifetime of this object.
     */
    public View getRadioView() {
        return mRecyclerView;
    }



    /**
     * Returns null while no option is selected.
     */
    public String getRadioUseAnswer() {
        String radio = null;
        try {
            radio = mSelectAnswer;
        }catch (Exception e){
            e.printStackTrace();
        }
        return radio;
    }

    /**
     * Returns the relation id from the topic, or null if the getter throws.
     */
    public String getRadioUseId() {
        String radioId = null;
        try {
            radioId = mtopicEntity.getHomeworkTopicRelId();
        }catch (Exception e){
            e.printStackTrace();
        }
        return radioId;
    }
}
