/*
 * Binds one member row in a ranking list with name, code, a ranking badge, an avatar loaded
 * through Glide and a highlighted avatar ring for the selected position. For teachers, the row
 * also shows a score-change icon when the member's teacher-score flag is true.
 */
package com.jalvolix.ui.module.gradetable.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalvolix.R;
import com.jalvolix.entity.enums.BooleanType;
import com.jalvolix.entity.newstyle.MemberEntity;
import com.jalvolix.utils.UserInfoUtils;

import java.util.List;

public class GradeTableStuAdapter extends BaseQuickAdapter<MemberEntity, BaseViewHolder> {

    /**
     * -1 means no row is selected. The setter does not refresh rows, so callers must notify the
     * adapter afterwards.
     */
    private int mSelectPosition = -1;

    private String mOrderByType;

    public GradeTableStuAdapter(@Nullable List<MemberEntity> data, String orderByType) {
        super(R.layout.holder_grade_table_stu_item, data);
        mOrderByType = orderByType;
    }

    public void setSelectPosition(int selectPosition) {
        mSelectPosition = selectPosition;
    }

    public int getSelectPosition() {
        return mSelectPosition;
    }

    @Override
    protected void convert(BaseViewHolder helper, MemberEntity item) {
        // A ranking that does not parse as an integer stays 0 and gets the plain gray badge,
        // although its raw text is still shown after "NO.".
        int ranking = 0;
        try {
            ranking = Integer.parseInt(item.getRanking());
        }catch (Exception e){

        }
        ImageView headView = helper.setText(R.id.tv_name, item.getName())
                .setText(R.id.tv_code, item.getCode())
                .setBackgroundRes(R.id.tv_ranking, ranking > 3 ? R.drawable.shape_bg_gray_cacaca_r1 : getRankingRes(ranking))
                .setBackgroundRes(R.id.fl_head, mSelectPosition == helper.getAdapterPosition() ?
                        R.drawable.shape_bg_blue_r100 : R.drawable.shape_bg_white_r100)
                .setText(R.id.tv_ranking, "NO." + item.getRanking())
                .getView(R.id.iv_head);
        Glide.with(mContext).load(item.getFilePath())
                .placeholder(R.mipmap.ic_default_avatar).into(headView);
        if (UserInfoUtils.isTeacher()) {
            // setGone shows the icon when its flag is true and removes it otherwise, so the icon
            // appears only for members whose teacher-score flag equals the true string.
            helper.setGone(R.id.iv_score_change,item.getIsTeacherScore().equals(BooleanType.IS_TRUE.getTypeString()));
        }


    }

    private int getRankingRes(int rankingRes) {
        if (rankingRes == 1) {
            return R.drawable.shape_bg_yellow_fedba3_ce8b35_r1;
        } else if (rankingRes == 2) {
            return R.drawable.shape_bg_edf1f4_bdc6cd_r1;
        } else if (rankingRes == 3) {
            return R.drawable.shape_bg_ffb799_ca6537_r1;
        } else {
            return R.drawable.shape_bg_gray_cacaca_r1;
        }
    }
}
