/*
 * Builds a fill-in-the-blank question view, with the HTML question text and then the answer input
 * fields in one vertical layout, and reads the fields back as strings joined by "@#". initData
 * must run before getBlank2View shows any content. Each call clears the layout and the field lists
 * first, so it rebuilds from the entity. For each submitted answer entry, a non-empty answer is
 * split into prefilled fields, while an empty one gets one empty field per right-answer segment.
 * The two answer getters read mUserAnsList, so they see only the fields from the last build.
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

public class QuesWorkBlank2 {

    private Context mContext;
    private TopicEntity mtopicEntity;
    private LinearLayout mLinearLayout;
    private List<String> mAnswers;
    private List<AnswerEntity> mAnserList;
    /**
     * Runs parallel to mUserAnsList: the topic id is added once for every field created.
     */
    private List<String> mUserAnsTopicIdList;
    private List<EditText> mUserAnsList; //存放所有的编辑框

    private String mUserAnsTopicId;
    private String mTopic;
    /**
     * Right-answer segments, used only to count the empty fields for an entry with no saved
     * answer; after initData it holds one entry even when the topic has no right answer.
     */
    private String[] mRightAnswer;

    public QuesWorkBlank2(Context mContext, TopicEntity mtopicEntity) {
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
        mUserAnsTopicIdList = new ArrayList<>();
        mAnserList = new ArrayList<>();
    }

    /**
     * Clears the views and both field lists before loading, so earlier fields and any typed text
     * are discarded on every call.
     */
    public void initData(boolean isShowAnswer) {
        if (mLinearLayout != null) {
            mLinearLayout.removeAllViews();
            mUserAnsList.clear();
            mUserAnsTopicIdList.clear();
        }
        mTopic = mtopicEntity.getTopic();
        mUserAnsTopicId = mtopicEntity.getHomeworkTopicRelId();
        if (!StringUtils.isEmpty(mtopicEntity.getRightAnswer())) {
            // Without a right answer, mRightAnswer holds one empty segment.
            mRightAnswer = mtopicEntity.getRightAnswer().split("@#");
        } else {
            // This keeps addInput's empty-answer branch from creating zero fields: an entry with
            // no saved answer still gets one empty field.
            mRightAnswer = new String[]{""};
        }
        mAnserList = mtopicEntity.getAnswerList();
        addTopic();
    }

    /**
     * Adds the question text, a 20px spacer, then the input fields. It does not clear the layout
     * itself and relies on initData having done so.
     */
    private void addTopic() {
        TextView textView = new TextView(mContext);
        textView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        textView.setPadding(10, 10, 10, 10);
        textView.setGravity(Gravity.LEFT);
        textView.setTextColor(ContextCompat.getColor(mContext, R.color.colorText));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        // The question is HTML, so its tags are rendered rather than shown literally.
        textView.setText(Html.fromHtml(mTopic));
        mLinearLayout.addView(textView);
        addSpacing(20);
        //设置选项
        addInput();
    }

    //设置编辑框
    private void addInput() {
        // When the entity has no answer entries, neither fields nor the closing spacer are added.
        if (!ArrayListUtils.isListEmpty(mAnserList)) {
            for (int j = 0; j < mAnserList.size(); j++) {
                String answer = mAnserList.get(j).getAnswer();
                if (!StringUtils.isEmpty(answer)) {
                    // Each segment becomes a field: "a@#@#b" gives three fields with an empty
                    // middle one showing the hint, while "a@#" gives just one, because split drops
                    // trailing empty pieces.
                    String[] sumbitAnswer = answer.split("@#");
                    for (int i = 0; i < sumbitAnswer.length; i++) {
                        EditText editText = new EditText(mContext);
                        editText.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                        editText.setPadding(10, 10, 10, 10);
                        editText.setMinHeight(ConvertUtils.dp2px(mContext, 30));
                        editText.setGravity(Gravity.LEFT);
                        editText.setTextColor(ContextCompat.getColor(mContext, R.color.colorText));
                        editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                        editText.setHintTextColor(ContextCompat.getColor(mContext, R.color.colore999));
                        editText.setBackgroundResource(R.drawable.layout_line_bottom);
                        if (StringUtils.isEmpty(sumbitAnswer[i])) {
                            editText.setHint("请把答案写在这里");
                        } else {
                            editText.setText(sumbitAnswer[i]);
                        }
                        mUserAnsList.add(editText);
                        mUserAnsTopicIdList.add(mUserAnsTopicId);
                        mLinearLayout.addView(editText);
                    }
                } else {
                    // Example: a right answer "p@#q@#r" gives three empty fields for this entry;
                    // with no right answer it gives one.
                    for (int i = 0; i < mRightAnswer.length; i++) {
                        EditText editText = new EditText(mContext);
                        editText.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup
                                .LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams
                                .WRAP_CONTENT));
                        editText.setPadding(10, 10, 10, 10);
                        editText.setMinHeight(ConvertUtils.dp2px(mContext, 30));
                        editText.setGravity(Gravity.LEFT);
                        editText.setTextColor(ContextCompat.getColor(mContext, R.color.colorText));
                        editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                        editText.setHint("请把答案写在这里");
                        editText.setHintTextColor(ContextCompat.getColor(mContext, R.color.colore999));
                        editText.setBackgroundResource(R.drawable.layout_line_bottom);
                        mUserAnsList.add(editText);
                        mUserAnsTopicIdList.add(mUserAnsTopicId);
                        mLinearLayout.addView(editText);
                    }
                }
            }
            // One 5px spacer closes the list of fields, added only when answer entries existed.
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
     * Returns the same layout instance each time; initData replaces its children.
     */
    public View getBlank2View() {
        return mLinearLayout;
    }

    /**
     * Returns the topic id from the entity, or "" if reading it throws.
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
     * Joins each field's trimmed text with "@#" and keeps empty fields as empty segments. Example:
     * "x", "", "y" gives "@#x@#@#y", then "x@#@#y" after the first separator is removed. With no
     * fields it returns "", and it returns null if an exception is caught.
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
     * Emits the topic id once for each field with text, comma-separated. Example: id "7" and
     * fields "a", "", "b" give "7,7"; with all fields empty the result is "".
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
