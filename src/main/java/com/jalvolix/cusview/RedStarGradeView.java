/*
 * A horizontal, centered row of star images that works as a rating control. onAttachedToWindow
 * builds mStarCount ImageViews, and tapping the star at index i sets the grade to i+1. setGrade
 * repaints each star red when its index is below the grade and gray otherwise. setStarCount clears
 * the row and rebuilds it from the current grade.
 */
package com.jalvolix.cusview;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.jalvolix.R;
import com.jalvolix.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

public class RedStarGradeView extends LinearLayout {


    private int mStarCount = 5;// 总等级
    private int mGrade;// 程度
    private boolean mIsUpDataImages;// 正在更新星星图片时忽略重复调用
    private List<ImageView> mStarViewList;
    private int dp10;
    private int dp5;

    public RedStarGradeView(Context context) {
        this(context, null);
    }

    public RedStarGradeView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RedStarGradeView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(LinearLayout.HORIZONTAL);
        setGravity(Gravity.CENTER);
        // Starts fully rated, so every star is red when the row is first built.
        mGrade = mStarCount;
        mIsUpDataImages = false;
        dp10 = UIUtils.dip2px(context, 10);
        dp5 = UIUtils.dip2px(context, 5);
        mStarViewList = new ArrayList<>();


    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Star views are created when the view is attached, using mStarCount and mGrade as they
        // are at that moment.
        addStarViews();
    }

    /**
     * @param starCount 总等级
     */
    public void setStarCount(int starCount) {
        // Rebuilds from scratch; the stored grade is kept, so stars at indices below it come back
        // red.
        mStarCount = starCount;
        removeAllViews();// 清空所有布局
        mStarViewList.clear();
        addStarViews();// 添加布局
    }

    /**
     * @param grade 程度
     */
    public void setGrade(int grade) {
        // Ignores a call that arrives while images are still being swapped.
        if (mIsUpDataImages) {
            return;
        }
        mIsUpDataImages = true;
        // Negative grades become 0 (all gray); grades above the star count are kept and light
        // every star; grade 3 of 5 makes stars 0-2 red and 3-4 gray.
        if (grade < 0) {
            grade = 0;
        }
        mGrade = grade;
        for (int i = 0; i < mStarViewList.size(); i++) {
            int id = mGrade > i ? R.mipmap.ic_star_red_big : R.mipmap.ic_star_gray_big;
            mStarViewList.get(i).setImageResource(id);
        }
        mIsUpDataImages = false;
    }

    public int getGrade() {
        return mGrade;
    }


    private void addStarViews() {
        boolean isLast;
        int id;
        ImageView starView;
        for (int i = 0; i < mStarCount; i++) {
            // Captured per iteration so each listener sets its own 1-based grade.
            final int grade = i + 1;
            id = mGrade > i ? R.mipmap.ic_star_red_big : R.mipmap.ic_star_gray_big;
            isLast = i == mStarCount - 1;
            starView = getStarView(id, isLast);
            starView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    setGrade(grade);
                }
            });
            mStarViewList.add(starView);
            addView(starView);
        }
    }

    private ImageView getStarView(int resId, boolean isLast) {
        ImageView starView = new ImageView(getContext());
        // Every star gets the same 5dp padding on all sides.
        starView.setPadding(dp5, dp5, dp5, dp5);
        starView.setImageResource(resId);
        return starView;
    }
}
