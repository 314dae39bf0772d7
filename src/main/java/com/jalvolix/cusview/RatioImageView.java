/*
 * An image view that can force its measured size to a width-to-height ratio, keeping one side from
 * the parent's measure spec and deriving the other from it. The ratio, the reference side and the
 * scale type come from styled attributes in the three-argument constructor, or the ratio and side
 * come from setRatio. onMeasure then rewrites both specs as EXACTLY before passing them to
 * AppCompatImageView.
 */
package com.jalvolix.cusview;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.IntDef;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

import com.jalvolix.R;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class RatioImageView extends AppCompatImageView {
    private boolean mIsRatio = false;  // 是否设置宽高比例
    private float mWidthRatio = 5;   // 宽
    private float mHeightRatio = 4.5f;   // 高
    /**
     * Indexed by the scale-type attribute value; index 6 is CENTER_CROP, the constructor's
     * default.
     */
    private static final ScaleType[] sScaleTypeArray = {ScaleType.MATRIX, ScaleType.FIT_XY, ScaleType.FIT_START,
            ScaleType.FIT_CENTER,ScaleType.FIT_END, ScaleType.CENTER, ScaleType.CENTER_CROP, ScaleType.CENTER_INSIDE};

    public static final int RATIO_REF_WIDTH  = 0;
    public static final int RATIO_REF_HEIGHT = 1;

    @IntDef({RATIO_REF_WIDTH, RATIO_REF_HEIGHT})
    @Retention(RetentionPolicy.SOURCE)
    public @interface RatioReference {
    }

    /**
     * Side kept as measured; any value other than RATIO_REF_WIDTH makes height the reference.
     */
    private int mRadioRef = RATIO_REF_WIDTH;


    /**
     * Reads no attributes, so ratio mode stays off and no scale type is set here.
     */
    public RatioImageView(Context context) {
        super(context);
    }

    public RatioImageView(Context context, AttributeSet attrs, int defStyleAttr){
        super(context, attrs, defStyleAttr);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RatioImageView, defStyleAttr, 0);
        // 属性下标: 0 是否按比例, 1 高比例, 2 参考边, 3 宽比例, 4 缩放类型
        mIsRatio = a.getBoolean(0, false);

        // Ratios and reference side are read only in ratio mode; otherwise the field defaults
        // remain, and onMeasure does not use them.
        if (mIsRatio) {
            mWidthRatio = a.getFloat(3, 0);
            mHeightRatio = a.getFloat(1, 0);
            mRadioRef = a.getInt(2, RATIO_REF_WIDTH);
        }
        int extScaleTypeIndex = a.getInt(4, 6); // default 6 -> CENTER_CROP
        setScaleType(sScaleTypeArray[extScaleTypeIndex]);
        a.recycle();
    }

    public RatioImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (mIsRatio) {
            // 设置了image的宽高比例，那么根据参考的宽或高得出另一个与之对应的值
            setMeasuredDimension(getDefaultSize(0, widthMeasureSpec),
                    getDefaultSize(0, heightMeasureSpec));

            if (mRadioRef == RATIO_REF_WIDTH) {
                // 参考值为宽
                int w = getMeasuredWidth();
                widthMeasureSpec = MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY);
                // Example: a width of 400 with ratio 5:4.5 gives a height of 400/5*4.5 = 360,
                // truncated to int.
                heightMeasureSpec = MeasureSpec.makeMeasureSpec((int)(w / mWidthRatio * mHeightRatio), MeasureSpec.EXACTLY);
            } else {
                // 参考值为高
                int h = getMeasuredHeight();
                heightMeasureSpec = MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY);
                widthMeasureSpec = MeasureSpec.makeMeasureSpec((int)(h / mHeightRatio * mWidthRatio), MeasureSpec.EXACTLY);
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * 设置image的宽高比例
     *
     * @param widthRatio the width ratio
     * @param heightRatio    the height ratio
     */
    public void setRatio(float widthRatio, float heightRatio) {
        setRatio(widthRatio, heightRatio, RATIO_REF_WIDTH);
    }

    /**
     * Stores the ratio and turns ratio mode on, but does not request layout, so the ratio applies
     * at the next measure pass.
     */
    public void setRatio(float widthRatio, float heightRatio, int refType) {
        mRadioRef = refType;
        mIsRatio = true;
        mWidthRatio = widthRatio;
        mHeightRatio = heightRatio;
    }
}
