/*
 * Builds a horizontal row of four equal-width text fields separated by fixed spacers, and fills
 * them like a code entry. setdata writes into the first empty field, deletedata clears the last
 * filled one, and cleandata empties them all. When setdata fills the fourth field, it joins the
 * four texts and passes the result to UnlockNumListener. Because fields are filled and cleared in
 * order, the filled fields always form a leading run of the row.
 */
package com.jalvolix.oldzkjs.cusview;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalvolix.R;
import com.jalvolix.utils.StringUtils;

import static android.util.TypedValue.COMPLEX_UNIT_SP;

/**
 * Row of four digit fields for entering an unlock code.
 */
public class UnlockNumView extends LinearLayout {
    /**
     * A null argument is ignored, keeping any earlier listener.
     */
    public void setUnlockNumListener(UnlockNumListener mUnlockNumListener) {
        if (mUnlockNumListener != null) {
            this.mUnlockNumListener = mUnlockNumListener;
        }
    }

    public UnlockNumListener mUnlockNumListener;

    public interface UnlockNumListener {
        void isInputFill(String num);
    }

    public UnlockNumView(Context context) {
        this(context, null);
    }

    public UnlockNumView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UnlockNumView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The row asks to fill its parent with layout weight 1.
        LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 1);
        setLayoutParams(params);
        setGravity(Gravity.NO_GRAVITY);
        initView();
    }

    private TextView mTextView1;
    private TextView mTextView2;
    private TextView mTextView3;
    private TextView mTextView4;

    /**
     * Children are added as field, spacer, field, spacer, field, spacer, field: seven children
     * with one spacer between each pair of fields.
     */
    private void initView() {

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

    private void initTextView(TextView view) {
        // MATCH_PARENT with equal weight 1 gives each field an equal share of the width left after
        // the spacers; for example, a 460 px row with three 20 px spacers gives each field 100 px.
        LayoutParams vlp = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 1);
        view.setBackgroundResource(R.drawable.layout_line_bottoms);
        view.setLayoutParams(vlp);
        view.setGravity(Gravity.CENTER);
        view.setTextSize(COMPLEX_UNIT_SP, 36);
        view.setTextColor(ContextCompat.getColor(getContext(), R.color.colorbule));
        addView(view);
    }

    private void initSpace() {
        View view = new View(getContext());
        // Spacer width is 20 pixels, because LayoutParams sizes are in pixels.
        LayoutParams vlp = new LayoutParams(20, ViewGroup.LayoutParams.MATCH_PARENT);
        view.setLayoutParams(vlp);
        addView(view);
    }

    /**
     * Content that StringUtils.isEmpty rejects is ignored; otherwise the whole string goes into
     * the first empty field, so a multi-character string fills one field. Example: setdata with
     * "1", "2", "3", "4" fills the fields in turn, and the fourth call reports "1234". Once all
     * four fields are filled, further calls change nothing and do not report again.
     */
    public void setdata(String content) {
        if (!StringUtils.isEmpty(content)) {
            if (StringUtils.isEmpty(mTextView1.getText())) {
                mTextView1.setText(content);
            } else if (StringUtils.isEmpty(mTextView2.getText())) {
                mTextView2.setText(content);

            } else if (StringUtils.isEmpty(mTextView3.getText())) {
                mTextView3.setText(content);

            } else if (StringUtils.isEmpty(mTextView4.getText())) {
                mTextView4.setText(content);
                // The listener is notified only on the call that fills the fourth field.
                if (mUnlockNumListener != null) {
                    String num = mTextView1.getText().toString() + mTextView2.getText().toString() + mTextView3.getText().toString() + mTextView4.getText().toString();
                    mUnlockNumListener.isInputFill(num);
                }
            }
        }
    }

    /**
     * Clears the last filled field, like a backspace; with all four fields empty it does nothing.
     */
    public void deletedata() {
        if (!StringUtils.isEmpty(mTextView4.getText())) {
            mTextView4.setText("");
        } else if (!StringUtils.isEmpty(mTextView3.getText())) {
            mTextView3.setText("");

        } else if (!StringUtils.isEmpty(mTextView2.getText())) {
            mTextView2.setText("");

        } else if (!StringUtils.isEmpty(mTextView1.getText())) {
            mTextView1.setText("");

        }
    }

    /**
     * Empties all four fields at once without notifying the listener.
     */
    public void cleandata() {
        mTextView1.setText("");
        mTextView2.setText("");
        mTextView3.setText("");
        mTextView4.setText("");
    }
}
