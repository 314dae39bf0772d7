/*
 * RecyclerView item decoration set up through a nested fluent Builder. The Builder collects a
 * Context, a map from Integer keys to title strings, background and title colours, title height
 * and text size, a normal decoration height, and left and right title padding. Each setter stores
 * its value and returns the same Builder so calls can be chained.
 */
package com.jalvolix.utils.recycleitemdecoration;

import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;

import com.jalvolix.utils.FloatingBarItemDecoration;

import java.util.Map;

public class ClassifyItemDecoration extends RecyclerView.ItemDecoration {

    private final String TAG = FloatingBarItemDecoration.class.getSimpleName();

    private Context mContext;
    /**
     * Titles looked up by Integer key.
     */
    private Map<Integer,String> mList;
    private Paint mBackgroundPaint, mTextPaint;
    /**
     * Pixel measurements for drawing titles: baseline offset, text height, title height, normal
     * decoration height and text start margin.
     */
    private int mTextBaselineOffset, mTextHeight, mTitleHeight, mNormalDecorationH, mTextStartMargin;
    private int mTitleColor;

    /**
     * Accumulates settings through chained setters; any value that is never set keeps its Java
     * default of null or 0.
     */
    public static class Builder {
        private Context context;
        private Map<Integer,String> data;
        private int backgroundColor;
        private int titleHeight;
        private int titleColor;
        private int titleTextSize;
        private int normalDecorationH;
        private int titlePaddingLeft;
        private int titlePaddingRight;


        public Builder() {
        }

        public Builder setContext(Context context) {
            this.context = context;
            return this;
        }

        public Builder setData(Map<Integer,String> data) {
            this.data = data;
            return this;
        }

        public Builder setBackgroundColor(int backgroundColor) {
            this.backgroundColor = backgroundColor;
            return this;
        }

        public Builder setTitleHeight(int titleHeight) {
            this.titleHeight = titleHeight;
            return this;
        }

        public Builder setTitleColor(int titleColor) {
            this.titleColor = titleColor;
            return this;
        }

        public Builder setTitleTextSize(int titleTextSize) {
            this.titleTextSize = titleTextSize;
            return this;
        }

        public Builder setNormalHeight(int normalDecorationH) {
            this.normalDecorationH = normalDecorationH;
            return this;
        }

        /**
         * Sets both horizontal paddings in one call; a later call replaces both values.
         */
        public Builder setTitlePadding(int paddingLeft,int paddingRight){
            this.titlePaddingLeft = paddingLeft;
            this.titlePaddingRight = paddingRight;
            return this;
        }



    }




}
