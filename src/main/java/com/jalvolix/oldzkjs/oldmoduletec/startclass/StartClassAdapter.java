/*
 * Binds CourseEntity rows into item_coursedetail_view. Each row shows its name. When a row has
 * sub-courses, one inflated child view per sub-course goes into the sub layout; otherwise the row
 * itself is clickable. All clicks reach one OnCourseIndexListener with a course id, the parent
 * name, the sub-list and an index.
 */
package com.jalvolix.oldzkjs.oldmoduletec.startclass;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalvolix.R;
import com.jalvolix.oldzkjs.entity.CourseEntity;
import com.jalvolix.utils.ArrayListUtils;

import java.util.List;

public class StartClassAdapter extends BaseQuickAdapter<CourseEntity,BaseViewHolder> {
    public StartClassAdapter() {
        super(R.layout.item_coursedetail_view,null);
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseEntity item) {
        helper.setText(R.id.item_courseindex_title,item.getName());
        LinearLayout linearLayout = (LinearLayout) helper.getView(R.id.item_courseindex_layou);
        LinearLayout sublinearLayout = (LinearLayout) helper.getView(R.id.item_courseindex_sub);
        // Rows are recycled, so children left from a previously bound item are removed before new
        // ones are added.
        if (sublinearLayout.getChildCount() > 0) {
            sublinearLayout.removeAllViews();
        }
        // A row with children clears its own listener so that only the child titles respond, and a
        // recycled row cannot keep a listener from an earlier item. A row without children passes
        // its adapter position as the index.
        if (!ArrayListUtils.isListEmpty(item.getSubList())) {
            addSubView(sublinearLayout, item);
            linearLayout.setOnClickListener(null);
        } else {
            setOnclick(linearLayout, item.getCourseId(), item.getName(), item.getSubList(), helper.getAdapterPosition());
        }
    }

    private void addSubView(LinearLayout linearLayout, CourseEntity item) {
        if (linearLayout.getChildCount() > 0) {
            linearLayout.removeAllViews();
        }
        for (int i = 0; i < item.getSubList().size(); i++) {
            // Inflated with the parent only for layout params and not attached; addView attaches
            // it below.
            View myview = LayoutInflater.from(mContext).inflate(R.layout.view_classcourse_view, (ViewGroup) linearLayout.getParent(), false);
            View line = myview.findViewById(R.id.view_classcourse_line);
            // The divider is hidden only for the first child, so with three sub-courses lines
            // appear above the second and third.
            if (i == 0) {
                line.setVisibility(View.GONE);
            } else {
                line.setVisibility(View.VISIBLE);
            }
            TextView titleView = (TextView) myview.findViewById(R.id.view_classcourse_title);
            titleView.setText(item.getSubList().get(i).getName());
            // A child click sends the parent's name, the whole sub-list and the child's index
            // within it; tapping the second child sends index 1.
            setOnclick(titleView, item.getSubList().get(i).getCourseId(), item.getName(), item.getSubList(), i);
            linearLayout.addView(myview);
        }
    }

    private void setOnclick(View view, final String courseId, final String unitname, final List<CourseEntity> list, final int position) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks that happen before a listener is set do nothing.
                if (mOnCourseIndexListener != null) {
                    mOnCourseIndexListener.onIndexItemClick(courseId, unitname, list, position);
                }
            }
        });

    }
    public void setOnCourseIndexListener(OnCourseIndexListener listener){
        mOnCourseIndexListener = listener;
    }
    private OnCourseIndexListener mOnCourseIndexListener;
    public interface OnCourseIndexListener {
        void onIndexItemClick(String courseId,String name, List<CourseEntity> list, int position);
    }
}
