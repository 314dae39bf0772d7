/*
 * Builds the course index list. Each top-level CourseEntity becomes a row showing its name. When
 * it has sub-courses, they are added as extra text rows inside the same item. Clicks on a leaf
 * item or on a sub row go to the single OnCourseIndexListener with the course id, the unit name,
 * the list the index refers to and the index.
 */
package com.jalvolix.oldzkjs.datacourse.courseindex;

import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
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

/**
 * 课程目录Adapter
 */

public class CourseIndexAdapter extends BaseQuickAdapter<CourseEntity, BaseViewHolder> {
    /**
     * Set by setOnCourseIndexListener; clicks are dropped while it is null.
     */
    private OnCourseIndexListener mOnCourseIndexListener;
    public CourseIndexAdapter(){
        // Starts with no data; callers supply the list through setNewData.
        super(R.layout.item_coursedetail_view,null);
    }
    @Override
    protected void convert(BaseViewHolder helper, CourseEntity item) {
        helper.setText(R.id.item_courseindex_title,item.getName());
        LinearLayout linearLayout = helper.getView(R.id.item_courseindex_layou);
        LinearLayout linearLayout1 = helper.getView(R.id.item_courseindex_sub);
        // Item views are recycled, so sub rows left over from a previous item are removed before
        // new ones are added.
        if (linearLayout1.getChildCount()>0){
            linearLayout1.removeAllViews();
        }
        // An item with sub-courses is not clickable itself, and its listener is cleared because a
        // recycled view may still carry one from a leaf item. A leaf item reports its own id, its
        // name, its sub list as it is and its adapter position.
        if (!ArrayListUtils.isListEmpty(item.getSubList())){
            addSubView(linearLayout1,item);
            linearLayout.setOnClickListener(null);
        }else {
            setOnclick(linearLayout,item.getCourseId(),item.getName(),item.getSubList(),helper.getAdapterPosition());
        }
    }

    /**
     * For each sub-course adds a 1 px divider followed by a text row, so n sub-courses yield 2n
     * children. Each row is 65 dp high with 60 dp side padding and 18 sp text cut to two lines
     * with an ellipsis, plus an arrow drawable at the end.
     */
    private void addSubView(LinearLayout linearLayout, CourseEntity item) {
        if (linearLayout.getChildCount()>0){
            linearLayout.removeAllViews();
        }
        for (int i = 0; i < item.getSubList().size(); i++) {
            if (item.getSubList().size()==0){
                break;
            }
            View mView = new View(mContext);
            mView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,1));
            mView.setBackgroundColor(ContextCompat.getColor(mContext,R.color.colorLine));
            linearLayout.addView(mView);
            TextView textView=new TextView(mContext);
            textView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ConvertUtils.dp2px(mContext,65)));
            textView.setPadding(ConvertUtils.dp2px(mContext,60),ConvertUtils.dp2px(mContext,10),ConvertUtils.dp2px(mContext,60),ConvertUtils.dp2px(mContext,10));
            textView.setGravity(Gravity.CENTER_VERTICAL);
            textView.setTextColor(ContextCompat.getColor(mContext,R.color.colorText));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP,18);
            textView.setText(item.getSubList().get(i).getName());
            textView.setMaxLines(2);
            textView.setEllipsize(TextUtils.TruncateAt.END);
            Drawable drawable= ContextCompat.getDrawable(mContext,R.mipmap.ic_back_bule);
            textView.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
            linearLayout.addView(textView);
            final CourseEntity mCourseEntity = item.getSubList().get(i);
            // A sub row reports the parent item's name as unitname, the whole sub list, and its
            // index i within that list, so the receiver can locate it there.
            setOnclick(textView,mCourseEntity.getCourseId(),item.getName(),item.getSubList(),i);
        }
    }

    /**
     * The values are captured as finals when the row is bound, but the listener field is read at
     * click time, so a listener set later still receives the clicks.
     */
    private void setOnclick(View v, final String courseId, final String unitname, final List<CourseEntity> entity, final int index) {
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnCourseIndexListener != null){
                    mOnCourseIndexListener.onIndexItemClick(courseId,unitname,entity,index);
                }
            }
        });
    }
    public interface OnCourseIndexListener{
        void onIndexItemClick(String courseId, String unitname, List<CourseEntity> entity, int index);
    }
    public void setOnCourseIndexListener(OnCourseIndexListener listener){
        this.mOnCourseIndexListener=listener;
    }
}
