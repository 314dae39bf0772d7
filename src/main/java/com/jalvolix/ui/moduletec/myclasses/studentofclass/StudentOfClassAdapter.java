/*
 * Binds each class member to a list row: code, name, avatar, motto, and three counters for
 * sign-in, reading and works. Counters are shown as "done/total" through setTextColor, which
 * highlights the done part while it is below the total. Each row also gets one of three gradient
 * backgrounds, picked from its position among data rows so that header rows do not shift the
 * cycle.
 */
package com.jalvolix.ui.moduletec.myclasses.studentofclass;

import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalvolix.R;
import com.jalvolix.cusview.RoundImageView;
import com.jalvolix.entity.newstyle.StudentOfClassEntity;
import com.jalvolix.utils.StringUtils;

import java.util.List;

/**
 * 班级成员列表
 */
public class StudentOfClassAdapter extends BaseQuickAdapter<StudentOfClassEntity,BaseViewHolder> {

    /**
     * Holds 0, 1 or 2 for the row being bound, picking the row background from mResource. It is
     * taken from the row's data position, so colours follow list order; rows one to four get red,
     * blue, yellow, red.
     */
    private int mPostion;//用于记录背景的顺序
    /**
     * Its three entries line up with the modulo 3 and the three switch cases in convert; the
     * length and those cases must change together.
     */
    private int[] mResource = new int[]{R.drawable.shape_bg_red_gradient5,R.drawable.shape_bg_blue_gradient5,R.drawable.shape_bg_yellow_gradient5};//背景图



    /**
     * layoutResId is the row layout and must contain every view id that convert looks up.
     */
    public StudentOfClassAdapter(int layoutResId, @Nullable List<StudentOfClassEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, StudentOfClassEntity item) {
        RoundImageView studentOfClassIcon = helper.getView(R.id.item_studentofclass_icon);
        LinearLayout studentOfClassView = helper.getView(R.id.item_studentofclass_view);
        TextView studentOfStudentNo = helper.getView(R.id.item_studentofclass_code);
        TextView studentOfStudentName = helper.getView(R.id.item_studentofclass_name);
        TextView studentOfClassContetn = helper.getView(R.id.item_studentofclass_context);
        TextView studentOfClassSign = helper.getView(R.id.item_studentofclass_sign);
        TextView studentOfClassRead = helper.getView(R.id.item_studentofclass_read);
        TextView studentOfClassWord = helper.getView(R.id.item_studentofclass_work);
        //签到

        setTextColor(studentOfClassSign,item.getAttendNum(),item.getAttendTotal());
        //阅读
        setTextColor(studentOfClassRead,item.getReadNum(),item.getReadTotal());
        //作品
        setTextColor(studentOfClassWord,item.getWorkNum(),item.getWorkTotal());

        // Empty values are written as empty text rather than skipped, because a reused row would
        // otherwise keep the previous member's code and name.
        if (!StringUtils.isEmpty(item.getCode())){
            studentOfStudentNo.setText(item.getCode());
        } else {
            studentOfStudentNo.setText("");
        }
        if (!StringUtils.isEmpty(item.getName())){
            studentOfStudentName.setText(item.getName());
        } else {
            studentOfStudentName.setText("");
        }
        // With a path, Glide loads the photo and falls back to the default avatar on error.
        // Without one, it loads the default avatar directly, which also replaces any image a
        // reused row still shows.
        if (!StringUtils.isEmpty(item.getFilePath())){
            Glide.with(mContext).load(item.getFilePath()).error(R.mipmap.ic_default_avatar).into(studentOfClassIcon);
        } else {
            Glide.with(mContext).load(R.mipmap.ic_default_avatar).error(R.mipmap.ic_default_avatar).into(studentOfClassIcon);
        }

        // GONE rather than INVISIBLE, so an empty motto takes no space; the visible branch sets
        // VISIBLE again because rows are reused.
        if (!StringUtils.isEmpty(item.getMotto())){
            studentOfClassContetn.setVisibility(View.VISIBLE);
            studentOfClassContetn.setText(item.getMotto());
        } else {
            studentOfClassContetn.setVisibility(View.GONE);
        }
        // The index comes from the data position modulo three, so it never leaves mResource's three entries.
        mPostion = (helper.getLayoutPosition() - getHeaderLayoutCount()) % 3;
        // Example: with one header, layout position 5 is data position 4, and 4 % 3 = 1, so the
        // row is blue. The increments and the reset inside the cases have no effect on later rows,
        // because mPostion is recomputed on every bind.
        switch (mPostion){
            case 0:
                mPostion+=1;
                studentOfClassView.setBackgroundResource(mResource[0]);
                break;
            case 1:
                mPostion+=1;
                studentOfClassView.setBackgroundResource(mResource[1]);
                break;
            case 2:
                mPostion = 0;
                studentOfClassView.setBackgroundResource(mResource[2]);
                break;

        }
    }

    /**
     * 变色
     * @param startTxt   显示的控件
     * @param numStart   开始的数字
     * @param numEnd     结束的数字
     */
    public void setTextColor(TextView startTxt, int numStart, int numEnd){
        // Example: 3 and 10 give "3/10". The slash is at index 1, so the span covers indexes 0 to
        // 1, "3/", in blue, and "10" keeps the default colour. When numStart reaches or passes
        // numEnd, for example 10 and 10, plain "10/10" is shown without a span.
        if (numStart < numEnd){
            String sigInNum = numStart+"/"+numEnd;
            int  signTotalNum = sigInNum.indexOf("/");
            SpannableStringBuilder signTotalStyle = new SpannableStringBuilder(sigInNum);
            // The end index is one past the slash so the slash is coloured too; with a negative
            // count such as "-1/5" the slash sits at index 2 and the span still covers "-1/".
            signTotalStyle.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_blue_53B5F8)),0,signTotalNum + 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            startTxt.setText(signTotalStyle);
        } else {
            String sigInNum = numStart+"/"+numEnd;
            startTxt.setText(sigInNum);
        }
    }
}
