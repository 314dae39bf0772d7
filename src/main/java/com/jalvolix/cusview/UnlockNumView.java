/*
 * A row of four boxes for entering a four-character code, filled and cleared one box at a time.
 * The constructor builds four TextViews separated by 20-pixel spacer views. setdata writes into
 * the first empty box, deletedata clears the last filled one, and cleandata empties all four. The
 * call that fills the fourth box hands the four texts, joined in order, to UnlockNumListener.
 */
package com.jalvolix.cusview;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalvolix.R;
import com.jalvolix.utils.StringUtils;

/**
 * 数字输入
 */

public class UnlockNumView extends LinearLayout {

    /**
     * The boxes in left-to-right order. setdata and deletedata depend on this order to find the
     * first empty box and the last filled one.
     */
    private TextView mTextView1;
    private TextView mTextView2;
    private TextView mTextView3;
    private TextView mTextView4;

    public UnlockNumListener mUnlockNumListener;

    public UnlockNumView(Context context) {
        this(context, null);
    }

    public UnlockNumView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UnlockNumView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT
                , LayoutParams.MATCH_PARENT,1));
        setGravity(Gravity.NO_GRAVITY);
        initView();
    }

    private void initView(){
        mTextView1 = new TextView(getContext());
        initTextView(mTextView1);

        initSpace();

        mTextView2 = new TextView(getContext());
        initTextView(mTextView2);

        initSpace();

        mTextView3 = new TextView(getContext());
        initTextView(mTextView3);

        initSpace();

        mTextView4 = new TextView(getContext());
        initTextView(mTextView4);
    }

    /**
     * Each box has weight 1, so the four boxes split whatever width the fixed 20 px spacers leave.
     * Text is 36sp, centred, on a bottom-line background.
     */
    private void initTextView(TextView textView){
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT,1);
        textView.setBackgroundResource(R.drawable.layout_line_bottoms);
        textView.setLayoutParams(layoutParams);
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 36);
        textView.setTextColor(ContextCompat.getColor(getContext(),R.color.colorbule));
        addView(textView);
    }

    private void initSpace(){
        View view = new View(getContext());
        view.setLayoutParams(new LayoutParams(20,LayoutParams.MATCH_PARENT));
        addView(view);
    }

    /**
     * Input that StringUtils.isEmpty rejects is ignored, and once all four boxes hold text further
     * calls change nothing. For example, setdata("1"), "2", "3" and "4" fill the boxes in turn,
     * and the fourth call passes "1234" to the listener. The string is used as given, so a
     * multi-character value fills one box with all of its characters.
     */
    public void setdata(String data){
        if (StringUtils.isEmpty(data)){
            return;
        }
        if (StringUtils.isEmpty(mTextView1.getText())){
            mTextView1.setText(data);
        } else if (StringUtils.isEmpty(mTextView2.getText())){
            mTextView2.setText(data);
        } else if (StringUtils.isEmpty(mTextView3.getText())){
            mTextView3.setText(data);
        } else if (StringUtils.isEmpty(mTextView4.getText())){
            mTextView4.setText(data);
            if (mUnlockNumListener != null){
                String inputNum = mTextView1.getText().toString() + mTextView2.getText().toString() + mTextView3.getText().toString()+ mTextView4.getText().toString();
                mUnlockNumListener.isInputFill(inputNum);
            }
        }
    }

    /**
     * Clears from the right, like backspace. It does nothing when every box is empty and never
     * notifies the listener.
     */
    public void deletedata(){
        if (!StringUtils.isEmpty(mTextView4.getText())){
            mTextView4.setText("");
        } else if (!StringUtils.isEmpty(mTextView3.getText())){
            mTextView3.setText("");
        } else if (!StringUtils.isEmpty(mTextView2.getText())){
            mTextView2.setText("");
        } else if (!StringUtils.isEmpty(mTextView1.getText())){
            mTextView1.setText("");
        }
    }

    /**
     * Empties all four boxes without notifying the listener.
     */
    public void cleandata(){
        mTextView1.setText("");
        mTextView2.setText("");
        mTextView3.setText("");
        mTextView4.setText("");
    }

    public interface UnlockNumListener{
        void isInputFill(String num);
    }

    /**
     * A null argument is ignored, so a listener once set cannot be removed through this method.
     */
    public void setUnlockNumListener(UnlockNumListener mUnlockNumListener) {
        if (mUnlockNumListener != null){
            this.mUnlockNumListener = mUnlockNumListener;
        }
    }
}
