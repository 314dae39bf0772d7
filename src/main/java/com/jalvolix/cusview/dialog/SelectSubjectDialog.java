/*
 * Shows a centered dialog that lists subjects two per row as tappable text cells with single
 * selection, and hands the chosen entity to OnSureListener on confirm. inflateSubject builds the
 * rows from the list given to the constructor and takes the first entity flagged as selected as
 * the initial choice. After that, the shared click listener moves the highlight and
 * selectSubjectEntity together. After the first layout pass, the scroll area is sized to show at
 * most six rows.
 */
package com.jalvolix.cusview.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.NestedScrollView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalvolix.R;
import com.jalvolix.entity.enums.BooleanType;
import com.jalvolix.entity.newstyle.SubjectEntity;
import com.jalvolix.utils.ArrayListUtils;
import com.jalvolix.utils.UIUtils;

import jameson.io.library.util.ScreenUtil;

import java.util.List;

public class SelectSubjectDialog extends Dialog {

    private NestedScrollView scrollView;

    private LinearLayout subjectListLayout, parentLayout;

    /**
     * Null until a flagged entity is found or a cell is tapped. onSure receives it as is, so it
     * can be null.
     */
    private SubjectEntity selectSubjectEntity;

    private List<SubjectEntity> subjectEntityList;

    /**
     * The highlighted cell; its tag is the entity held in selectSubjectEntity.
     */
    private TextView lastSelect;

    public interface OnSureListener {
        void onSure(SubjectEntity subjectEntity);
    }

    private OnSureListener mOnSureListener;

    public void setOnSureListener(OnSureListener onSureListener) {
        this.mOnSureListener = onSureListener;
    }

    /**
     * Tapping the highlighted cell again does nothing. Otherwise the old cell gets the plain style
     * back, and the tapped cell's tag becomes the selection.
     */
    private View.OnClickListener subjectSelectListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (lastSelect != null) {
                if (lastSelect == view) {
                    return;
                }

                lastSelect.setTextColor(getContext().getResources().getColor(R.color.color_text));
                lastSelect.setBackgroundResource(R.drawable.shape_bg_white_stroke_gray_r3);
            }

            SubjectEntity entity = (SubjectEntity) view.getTag();
            selectSubjectEntity = entity;

            lastSelect = (TextView) view;
            lastSelect.setTextColor(getContext().getResources().getColor(R.color.color_main_blue));
            lastSelect.setBackgroundResource(R.mipmap.bg_selected_menu);
        }
    };

    /**
     * The list is kept and read in onCreate, where entities flagged as selected after the first
     * one have their flag cleared.
     */
    public SelectSubjectDialog(@NonNull Context context, List<SubjectEntity> entityList) {
        super(context, R.style.ZKJS_Dialog);
        this.subjectEntityList = entityList;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.layout_select_subject);

        parentLayout = null;
        // Width is set to 80% of the screen width. Any failure here, such as the view missing, is
        // printed, and the dialog keeps its layout width.
        try {
            parentLayout = (LinearLayout) findViewById(R.id.ll_parent);

            ViewGroup.LayoutParams layoutParams = parentLayout.getLayoutParams();
            layoutParams.width = (int) (ScreenUtil.getScreenWidth(getContext()) * 0.8);

            parentLayout.setLayoutParams(layoutParams);
        } catch (Exception e) {
            e.printStackTrace();
        }

        scrollView = (NestedScrollView) findViewById(R.id.scrollView);
        subjectListLayout = (LinearLayout) findViewById(R.id.ll_subject);

        inflateSubject();

        // Confirm always dismisses, whether or not a listener is set.
        findViewById(R.id.tv_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnSureListener != null) {
                    mOnSureListener.onSure(selectSubjectEntity);
                }
                dismiss();
            }
        });

        findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        scrollView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed first so the height is set once, not on every layout pass.
                scrollView.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                // 最多显示6行，超出部分滚动
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) scrollView.getLayoutParams();
                // childCount counts rows. Each row takes 50dp (a 40dp cell plus 10dp bottom
                // padding), except the last row, which has no padding; hence the 10dp subtracted.
                // Example: 3 rows give 140dp plus scroll padding, and 7 or more rows are capped at
                // 290dp, with the rest scrolling.
                if (subjectListLayout.getChildCount() > 6) {
                    layoutParams.height = UIUtils.dip2px(getContext(), 50) * 6 - UIUtils.dip2px(getContext(), 10)
                            + scrollView.getPaddingTop() + scrollView.getPaddingBottom();

                } else {
                    layoutParams.height = UIUtils.dip2px(getContext(), 50) * subjectListLayout.getChildCount()
                            - UIUtils.dip2px(getContext(), 10) + scrollView.getPaddingTop() + scrollView.getPaddingBottom();
                }

                scrollView.setLayoutParams(layoutParams);
            }
        });
    }

    private void inflateSubject() {
        // Adds no cells when ArrayListUtils reports the list empty.
        if (ArrayListUtils.isListEmpty(subjectEntityList)) {
            return;
        }

        // Gives 10dp spacing and 40dp cell height.
        int padding = UIUtils.dip2px(getContext(), 10);
        int height = padding * 4;

        LinearLayout subjectLayout = null;

        // 每行两个科目
        for (int i = 0; i < subjectEntityList.size(); i++) {
            SubjectEntity entity = subjectEntityList.get(i);

            LinearLayout.LayoutParams layoutParams;
            TextView textView;

            // Even indices start a new horizontal row with weight sum 2. Odd indices join the row
            // created at the previous index, so subjectLayout is already set there.
            if (i % 2 == 0) {
                subjectLayout = new LinearLayout(getContext());
                subjectLayout.setOrientation(LinearLayout.HORIZONTAL);
                subjectLayout.setWeightSum(2);

                // Bottom padding is added when at least two items follow, meaning another row
                // comes after. With 4 items, index 0 gets it, and index 2, the last row, does not.
                if (subjectEntityList.size() - 1 - i > 1) {
                    subjectLayout.setPadding(0, 0, 0, padding);
                }

                layoutParams = new LinearLayout.LayoutParams(0, height);
                layoutParams.weight = 1;

                // The 20dp right margin is only on the left cell and forms the gap between the
                // pair. With an odd count, the last row holds a single cell about half wide.
                layoutParams.setMargins(0, 0, padding * 2, 0);

                textView = new TextView(getContext());
                textView.setLayoutParams(layoutParams);
                subjectLayout.addView(textView);

                subjectListLayout.addView(subjectLayout);

            } else {
                layoutParams = new LinearLayout.LayoutParams(0, height);
                layoutParams.weight = 1;

                textView = new TextView(getContext());
                textView.setLayoutParams(layoutParams);
                subjectLayout.addView(textView);
            }

            textView.setGravity(Gravity.CENTER);
            textView.setTag(entity);
            textView.setTextColor(getContext().getResources().getColor(R.color.color_text));
            textView.setText(entity.getName());

            // The first flagged entity becomes the selection. Later flagged entities have their
            // flag cleared in the entity object itself and get the plain style.
            if (entity.getIsSelected().equals(BooleanType.IS_TRUE.getTypeString())) {
                if (selectSubjectEntity == null) {
                    selectSubjectEntity = entity;
                    lastSelect = textView;
                    lastSelect.setTextColor(getContext().getResources().getColor(R.color.color_main_blue));
                    lastSelect.setBackgroundResource(R.mipmap.bg_selected_menu);

                } else {
                    entity.setIsSelected(BooleanType.IS_FALSE.getTypeString());
                    textView.setBackgroundResource(R.drawable.shape_bg_white_stroke_gray_r3);
                }

            } else {
                textView.setBackgroundResource(R.drawable.shape_bg_white_stroke_gray_r3);
            }

            textView.setOnClickListener(subjectSelectListener);
        }
    }
}
