/*
 * Builds the view for a fill-in-the-blank question: a vertical layout holding the HTML question
 * text, followed by one input field per blank, and later reads those fields back as answer
 * strings. The constructor only creates the empty layout and lists, so initData must run before
 * getBlankView shows anything, and each call rebuilds the whole layout. A submitted answer with
 * text is split on "@#" into prefilled fields; an empty one gets as many empty fields as the right
 * answer has segments. getBlankUseAnswer and getBlankUseAnswerId both walk mUserAnsList, so they
 * reflect the fields from the last build.
 */
package com.jalvolix.oldzkjs.questionsstu;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalvolix.R;
import com.jalvolix.oldzkjs.entity.AnswerEntity;
import com.jalvolix.oldzkjs.entity.TopicEntity;
import com.jalvolix.utils.ArrayListUtils;
import com.jalvolix.utils.ConvertUtils;
import com.jalvolix.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class QuesWorkBlank {

    private Context mContext;
    private TopicEntity mtopicEntity;
    private LinearLayout mLinearLayout;
    /**
     * One topic id per field, added next to each EditText so both lists keep the same length and
     * order.
     */
    private List<String> mUserAnsTopicIdList;
    private List<AnswerEntity> mAnserList;
    private List<EditText> mUserAnsList; //存放所有的编辑框

    private String mTopic;
    private String mUserAnsTopicId;
    /**
     * Right answer split on "@#"; only its length is used, as the number of empty fields to
     * create. It is null until a topic with a right answer is loaded.
     */
    private String[] mRightAnswer;

    public QuesWorkBlank(Context mContext, TopicEntity mtopicEntity) {
        this.mContext = mContext;
        this.mtopicEntity = mtopicEntity;
        initView();
    }

    private void initView() {
        mLinearLayout = new LinearLayout(mContext);
        mLinearLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup
                .LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams
                .MATCH_PARENT));
        mLinearLayout.setOrientation(LinearLayout.VERTICAL);
        mUserAnsList = new ArrayList<>();
        mAnserList = new ArrayList<>();
        mUserAnsTopicIdList = new ArrayList<>();
    }

    /**
     * Loads the question text, the submitted answers and the topic id from the entity, then
     * rebuilds the view. Calling it again discards earlier fields together with any text typed
     * into them.
     */
    public void initData(boolean isShowAnswer) {
        mTopic = mtopicEntity.getTopic();
        mAnserList = mtopicEntity.getAnswerList();
        mUserAnsTopicId = mtopicEntity.getHomeworkTopicRelId();
        if (!StringUtils.isEmpty(mtopicEntity.getRightAnswer())) {
            // String.split drops trailing empty pieces, so "a@#b@#" gives two segments, while
            // "a@#@#b" gives three with an empty middle one.
            mRightAnswer = mtopicEntity.getRightAnswer().split("@#");
        }
        addTopic();
    }

    private void addTopic() {

        // Clearing the views and both lists together keeps mUserAnsList in step with the screen,
        // so repeated builds do not stack duplicate fields.
        if (mLinearLayout != null && mLinearLayout.getChildCount() > 0) {
            mLinearLayout.removeAllViews();
        }
        mUserAnsList.clear();
        mUserAnsTopicIdList.clear();

        TextView textView = new TextView(mContext);
        textView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup
                .LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams
                .WRAP_CONTENT));
        textView.setPadding(10, 10, 10, 10);
        textView.setGravity(Gravity.LEFT);
        textView.setTextColor(ContextCompat.getColor(mContext, R.color.colorText));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        //设置题目
        textView.setText(Html.fromHtml(mTopic));
        mLinearLayout.addView(textView);
        // The spacing is in pixels, because addSpacing passes it straight through as a layout
        // height.
        addSpacing(20);
        //设置选项
        addInput();
    }

    //设置编辑框
    private void addInput() {
        // With no submitted answer entries at all, no fields and no trailing spacer are added, so
        // only the question shows.
        if (!ArrayListUtils.isListEmpty(mAnserList)) {
            for (int j = 0; j < mAnserList.size(); j++) {
                String answer = mAnserList.get(j).getAnswer();
                if (!StringUtils.isEmpty(answer)) {
                    // Each saved segment becomes one field, so "x@#@#y" yields three fields: x, an
                    // empty one with the hint, and y.
                    String[] sumbitAnswer = answer.split("@#");
                    for (int i = 0; i < sumbitAnswer.length; i++) {
                        EditText editText = new EditText(mContext);
                        editText.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup
                                .LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams
                                .WRAP_CONTENT));
                        editText.setPadding(10, 10, 10, 10);
                        // The minimum height of 30dp is converted to pixels for the screen
                        // density.
                        editText.setMinHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30,
                                mContext.getResources().getDisplayMetrics()));
                        editText.setGravity(Gravity.LEFT);
                        editText.setTextColor(ContextCompat.getColor(mContext, R.color.colorText));
                        editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                        editText.setHintTextColor(ContextCompat.getColor(mContext, R.color.colore999));
                        editText.setBackgroundResource(R.drawable.layout_line_bottom);
                        if (StringUtils.isEmpty(sumbitAnswer[i])) {
                            editText.setHint("输入答案");
                        } else {
                            editText.setText(sumbitAnswer[i]);
                        }
                        mUserAnsList.add(editText);
                        mUserAnsTopicIdList.add(mUserAnsTopicId);
                        mLinearLayout.addView(editText);
                    }
                } else {
                    // An entry with an empty answer gets one empty field per right-answer segment,
                    // so a right answer "a@#b" gives two. When mRightAnswer is null the loop adds
                    // none.
                    for (int i = 0; mRightAnswer != null && i < mRightAnswer.length; i++) {
                        EditText editText = new EditText(mContext);
                        editText.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup
                                .LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams
                                .WRAP_CONTENT));
                        editText.setPadding(10, 10, 10, 10);
                        editText.setMinHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30,
                                mContext.getResources().getDisplayMetrics()));
                        editText.setGravity(Gravity.LEFT);
                        editText.setTextColor(ContextCompat.getColor(mContext, R.color.colorText));
                        editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                        editText.setHint("输入答案");
                        editText.setHintTextColor(ContextCompat.getColor(mContext, R.color.colore999));
                        editText.setBackgroundResource(R.drawable.layout_line_bottom);
                        mUserAnsList.add(editText);
                        mUserAnsTopicIdList.add(mUserAnsTopicId);
                        mLinearLayout.addView(editText);
                    }
                }
            }
            // One small spacer after all the fields, added only when there were answer entries.
            addSpacing(5);
        }
    }

    /**
     * 添加底部空白
     */
    private void addSpacing(int spacing) {
        View view = new View(mContext);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup
                .LayoutParams.MATCH_PARENT, spacing));
        mLinearLayout.addView(view);
    }

    /**
     * Returns the same layout instance every time; its children change whenever initData runs.
     */
    public View getBlankView() {
        return mLinearLayout;
    }

    /**
     * Joins each field's trimmed text with "@#" in field order, keeping empty fields as empty
     * segments so positions line up with the blanks. Example: fields "x", "", " y " build
     * "@#x@#@#y", and removing the first separator gives "x@#@#y". With no fields the result is an
     * empty string, and if an exception is caught it is null.
     */
    public String getBlankUseAnswer() {
        String mStringAnswer = null;
        try {
            StringBuilder stringBuilder = new StringBuilder();
            for (EditText mEditText : mUserAnsList) {
                String userAns = mEditText.getText().toString();
                if (!StringUtils.isEmpty(userAns)) {
                    stringBuilder.append("@#");
                    stringBuilder.append(userAns.trim());
                } else {
                    stringBuilder.append("@#");
                    stringBuilder.append("");
                }
            }
            mStringAnswer = stringBuilder.toString().replaceFirst("@#", "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mStringAnswer;
    }

    /**
     * Returns the topic id read directly from the entity, or "" if reading it throws.
     */
    public String getBlankTopicId() {
        String id = "";
        try {
            id = mtopicEntity.getHomeworkTopicRelId();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return id;
    }

    /**
     * Emits the topic id once for each field that has text, separated by commas. Example: id "7"
     * with fields "a", "", "b" builds ",7,7" and returns "7,7"; if every field is empty the result
     * is "".
     */
    public String getBlankUseAnswerId() {
        String mStringId = null;
        try {
            StringBuilder stringBuilder = new StringBuilder();
            for (EditText mEditText : mUserAnsList) {
                String Id = mtopicEntity.getHomeworkTopicRelId();
                String userAns = mEditText.getText().toString();
                if (!StringUtils.isEmpty(userAns)) {
                    stringBuilder.append(",");
                    stringBuilder.append(Id);
                }
            }
            mStringId = stringBuilder.toString().replaceFirst(",", "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mStringId;
    }
}
