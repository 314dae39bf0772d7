/*
 * Builds a judgement question answered in free text: the topic HTML, then one EditText. initData
 * records the right answer only when show is true, clears the layout, and rebuilds both views. The
 * result is either a locked, blue-coloured box holding the right answer or an empty box the user
 * can type in. Because the layout is cleared first, repeated calls on one instance replace the
 * views. getJudge2View returns the same layout object each time.
 */
package com.jalvolix.oldzkjs.questions;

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
import com.jalvolix.oldzkjs.entity.TopicEntity;

/**
 * 类描述：判定题
 */
public class QuesJudge2 {

    private Context mContext;
    private TopicEntity mtopicEntity;

    /**
     * Set from the entity when show is true, and null otherwise.
     */
    private String mRightAns;//正确答案

    private LinearLayout mLinearLayout;

    public QuesJudge2(Context context, TopicEntity entity){
        mContext = context;
        mtopicEntity = entity;
        initView();
    }

    private void initView(){
        mLinearLayout = new LinearLayout(mContext);
        mLinearLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mLinearLayout.setOrientation(LinearLayout.VERTICAL);
    }

    public void initData(boolean show){

        if (show){
            mRightAns = mtopicEntity.getRightAnswer();
        }else {
            mRightAns = null;
        }

        // Clearing first keeps repeated initData calls from stacking views.
        if (null != mLinearLayout)
            mLinearLayout.removeAllViews();

        addTopic(show);
    }

    private void addTopic(boolean show){
        TextView textView = new TextView(mContext);
        textView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        textView.setPadding(10, 10, 10, 10);
        textView.setGravity(Gravity.LEFT);
        textView.setTextColor(ContextCompat.getColor(mContext, R.color.colorText));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        // The topic is parsed as HTML so that markup in it shows as formatting.
        textView.setText(Html.fromHtml(mtopicEntity.getTopic()));
        mLinearLayout.addView(textView);
        // A 10-pixel gap separates the topic from the input box.
        addSpacing(10);


        //初始化EditText控件
        EditText editText = new EditText(mContext);
        // Full width with weight 1 in the vertical column. The minimum height below is in pixels.
        editText.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,1));
        editText.setMinHeight(40);
        editText.setTextSize(TypedValue.COMPLEX_UNIT_SP,14);
        // The box is disabled so the shown right answer cannot be edited, and it uses the same
        // blue as the answer lines of the other question types.
        if (show){
            editText.setText(mRightAns);
            editText.setEnabled(false);
            editText.setTextColor(ContextCompat.getColor(mContext,R.color.colorbulef8));
        }else {
            // Cleared and enabled so the user can type an answer in the normal text colour.
            editText.setText("");
            editText.setEnabled(true);
            editText.setTextColor(ContextCompat.getColor(mContext,R.color.colorText));
        }

        mLinearLayout.addView(editText);
        addSpacing(20);
    }

    private void addOption(){

        for (int i=0;i<5;i++){
            LinearLayout layout = new LinearLayout(mContext);
            layout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            layout.setOrientation(LinearLayout.VERTICAL);
            layout.setGravity(Gravity.CENTER_VERTICAL);

            TextView textView = new TextView(mContext);
            textView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,1));
            textView.setPadding(10, 0, 10, 0);
            textView.setGravity(Gravity.CENTER_VERTICAL);
            textView.setTextColor(ContextCompat.getColor(mContext, R.color.colorText));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            textView.setText("lkasjdksadlajsldajsdlasijdlaslkasjdksadlajsldajsdlasijdlasdasdas");

            //初始化EditText控件
            EditText editText = new EditText(mContext);
            editText.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,1));
            editText.setMinHeight(40);
            editText.setTextColor(ContextCompat.getColor(mContext,R.color.colorText));
            editText.setTextSize(TypedValue.COMPLEX_UNIT_SP,14);

            layout.addView(textView);
            layout.addView(editText);
            mLinearLayout.addView(textView);
            addSpacing(20);
        }
    }

    /**
     * Adds an empty full-width view of the given height in pixels, used as a gap.
     */
    private void addSpacing(int height){
        View view = new View(mContext);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        mLinearLayout.addView(view);
    }

    /**
     * Returns the same column object every time. Its contents reflect the last initData call.
     */
    public View getJudge2View(){
        return mLinearLayout;
    }
}
