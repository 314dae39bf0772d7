/*
 * Binds each top-level course to a list row that shows its name and, below it, one tappable entry
 * per sub-course built in code. Each entry is preceded by a 1-pixel divider, and a tap forwards
 * the sub-course id and name to the registered OnCourseIndexListener. The adapter starts with no
 * items, so rows appear only after setNewData is called.
 */
package com.jalvolix.oldzkjs.oldmoduletec.chosecour;

import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalvolix.R;
import com.jalvolix.oldzkjs.entity.CourseEntity;
import com.jalvolix.utils.ArrayListUtils;
import com.jalvolix.utils.ConvertUtils;

import java.util.List;

public class ChoseCourseAdapter extends BaseQuickAdapter<CourseEntity, BaseViewHolder> {
    private  OnCourseIndexListener mOnCourseIndexListener;
    public ChoseCourseAdapter() {
        super(R.layout.item_coursedetail_view, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseEntity item) {
        helper.setText(R.id.item_courseindex_title, item.getName());
        LinearLayout linearLayout = (LinearLayout) helper.getView(R.id.item_courseindex_sub);
        LinearLayout linearLayout1 = (LinearLayout) helper.getView(R.id.item_courseindex_layou);
        // Rows are recycled, so the sub-course container is rebuilt on every bind instead of being
        // appended to.
        addSubView(linearLayout, item.getSubList());
        TextView textView = (TextView) helper.getView(R.id.item_courseindex_title);

    }

    /**
     * 添加子目录
     *
     * @param subList
     */
    private void addSubView(LinearLayout parent, List<CourseEntity> subList) {
        // Clearing first keeps a recycled row from showing the previous course's entries alongside
        // the new ones.
        if (parent.getChildCount() > 0) {
            parent.removeAllViews();
        }
        // When ArrayListUtils reports the sub-list empty, the container stays cleared and the row
        // shows only its title.
        if (ArrayListUtils.isListEmpty(subList)) {
            return;
        }
        // Each sub-course adds two children, a divider and then a text entry, so three sub-courses
        // give six child views.
        for (int i = 0; i < subList.size(); i++) {
            //首先添加一个线的view
            View view = new View(mContext);
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, 1);
            view.setLayoutParams(layoutParams);
            view.setBackgroundColor(ContextCompat.getColor(mContext, R.color.colorLine));
            parent.addView(view);

            TextView textView = new TextView(mContext);
            ViewGroup.LayoutParams layoutParams1 = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ConvertUtils.dp2px(mContext, 65));
            textView.setLayoutParams(layoutParams1);
            textView.setPadding(ConvertUtils.dp2px(mContext, 60), ConvertUtils.dp2px(mContext, 10),
                    ConvertUtils.dp2px(mContext, 60), ConvertUtils.dp2px(mContext, 10));
            textView.setGravity(Gravity.CENTER_VERTICAL);
            textView.setTextColor(ContextCompat.getColor(mContext, R.color.colorText));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            textView.setText(subList.get(i).getName());
            Drawable drawable = ContextCompat.getDrawable(mContext, R.mipmap.ic_back_bule);
            textView.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
            parent.addView(textView);
            // The id and name are passed as final values for each entry, so every listener reports
            // its own sub-course even though the loop reuses i.
            setOnclick(textView, subList.get(i).getCourseId(), subList.get(i).getName());
        }
    }

    private void setOnclick(View view, final String courseid, final String coursename) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps made before a listener is set do nothing instead of throwing.
                if (null != mOnCourseIndexListener) {
                    mOnCourseIndexListener.onIndexItemClick(courseid, coursename);
                }
            }
        });
    }

    public interface OnCourseIndexListener {
        void onIndexItemClick(String courseId, String courseName);
    }

    public void setOnCourseIndexListener(OnCourseIndexListener onCourseIndexListener){
        this.mOnCourseIndexListener = onCourseIndexListener;
    }
}
