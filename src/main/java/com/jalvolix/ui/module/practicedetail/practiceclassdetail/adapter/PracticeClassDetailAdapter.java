/*
 * Renders one card per student in a RecyclerView: a header with name, code, avatar, like and
 * comment counts, and below it the student's answers laid out three per row. convert picks a
 * rotating card background, loads the avatar through Glide, then rebuilds the answer grid from
 * scratch by asking getAnswerTypeView for one cell per answer. Each cell carries its answer as the
 * view tag, so a single click handler forwards the tapped answer to the listener registered
 * through setOnAnswerClickListener. Clicks on the card, like and comment areas are reported
 * through the base adapter's child-click mechanism instead.
 */
package com.jalvolix.ui.module.practicedetail.practiceclassdetail.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalvolix.R;
import com.jalvolix.entity.newstyle.StudentEntity;
import com.jalvolix.entity.newstyle.UserAnswerEntity;
import com.jalvolix.utils.ArrayListUtils;

import java.util.List;

public class PracticeClassDetailAdapter extends BaseQuickAdapter<StudentEntity, BaseViewHolder> {
    /**
     * Null until setOnAnswerClickListener is called; answer taps are ignored while null, and
     * because it is read at click time it can be set after rows are bound.
     */
    private OnAnswerClickListener mOnAnswerClickListener;

    public PracticeClassDetailAdapter(@Nullable List<StudentEntity> data) {
        super(R.layout.holder_practice_class_detail, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, StudentEntity item) {
        // Cycles three gradient backgrounds by adapter position, e.g. position 4 gives 4 % 3 = 1
        // and the blue gradient.
        int pos = helper.getAdapterPosition() % 3;
        int drawID;
        if (pos == 0) {
            drawID = R.drawable.shape_bg_red_to_orange_r5;
        } else if (pos == 1) {
            drawID = R.drawable.shape_bg_5eadf8_to_5b70fb_r5;
        } else {
            drawID = R.drawable.shape_bg_fed03c_to_ecab4a_r5;
        }
        ImageView ivHead = helper.setBackgroundRes(R.id.rl_member, drawID)
                .setText(R.id.tv_name, item.getName())
                .setText(R.id.tv_code, item.getCode())
                .setVisible(R.id.tv_mark, false)
                .setText(R.id.tv_like, item.getPraiseNum() + "")
                .setImageResource(R.id.iv_like, item.isPraise() ? R.mipmap.ic_like : R.mipmap.ic_like_stroke)
                .setText(R.id.tv_comment, item.getCommentNum() + "")
                .addOnClickListener(R.id.rl_member)
                .addOnClickListener(R.id.ll_like)
                .addOnClickListener(R.id.ll_comment)
                .getView(R.id.iv_head);
        Glide.with(mContext)
                .load(item.getFilePath())
                .placeholder(R.mipmap.ic_default_avatar)
                .error(R.mipmap.ic_default_avatar)
                .into(ivHead);
        LinearLayout llAnswers = helper.getView(R.id.ll_answers);
        // Rows are recycled, so cells added for a previous student must be cleared or the grid
        // would keep growing.
        llAnswers.removeAllViews();
        List<UserAnswerEntity> entities = item.getSubList();
        // With no answers the reminder text shows, "look more" is removed from layout, and
        // like/comment become invisible but keep their space.
        if (ArrayListUtils.isListEmpty(entities)) {
            helper.setVisible(R.id.tv_remind, true)
                    .setGone(R.id.tv_look_more, false)
                    .setVisible(R.id.ll_like, false)
                    .setVisible(R.id.ll_comment, false)
            ;
        } else {
            helper.setVisible(R.id.ll_like, true)
                    .setVisible(R.id.ll_comment, true)
            ;
            helper.setVisible(R.id.tv_look_more, false)
                    .setGone(R.id.tv_remind, false);
            LinearLayout llLayout = null;
            // Starts a new horizontal row at every third answer, e.g. 7 answers give rows of 3, 3
            // and 1; llLayout is always set on the first pass since 0 % 3 == 0.
            for (int i = 0; i < entities.size(); i++) {
                UserAnswerEntity entity = entities.get(i);
                if (i % 3 == 0) {
                    llLayout = new LinearLayout(mContext);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    llLayout.setLayoutParams(params);
                    // Weight sum 3 with each cell weighted 1 keeps every cell one third wide even
                    // in a short last row.
                    llLayout.setWeightSum(3f);
                    llLayout.setOrientation(LinearLayout.HORIZONTAL);
                    // Answers are numbered from 1 for display.
                    View itemView = getAnswerTypeView(entity, i + 1);
                    llLayout.addView(itemView);
                    llAnswers.addView(llLayout);
                } else {
                    View itemView = getAnswerTypeView(entity, i + 1);
                    llLayout.addView(itemView);
                }
            }
        }
    }

    /**
     * 获取答案的布局类型
     * 文本类型还是音频类型
     */
    private View getAnswerTypeView(UserAnswerEntity entity, int index) {
        // Builds one answer cell: answers of type "AUDIO" show their index and score with "分", any
        // other type shows the answer text with "@#" replaced by a space, grey when right and red
        // when wrong.
        View view ;
        if (entity.getType().equals("AUDIO")) {
            view = View.inflate(mContext, R.layout.holder_answer_audio, null);
            TextView tvIndex = view.findViewById(R.id.tv_index);
            tvIndex.setText(index + "");
            TextView tvMark = view.findViewById(R.id.tv_mark);
            tvMark.setText(entity.getScore() + "分");
            // The tag lets the shared click handler recover which answer was tapped.
            view.setTag(entity);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnAnswerClickListener != null) {
                        mOnAnswerClickListener.onAnswerClick((UserAnswerEntity) v.getTag());
                    }
                }
            });
        } else {
            view = View.inflate(mContext, R.layout.holder_answer_text, null);
            TextView tvIndex = view.findViewById(R.id.tv_index);
            tvIndex.setText(index + "");
            TextView tvAnswer = view.findViewById(R.id.tv_answer);
            tvAnswer.setText(entity.getAnswer().replaceAll("@#", " "));
            tvAnswer.setTextColor(mContext.getResources().getColor(entity.isRight() ? R.color.color_gray_B8B8B8 : R.color.color_red_FF4747));
            view.setTag(entity);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnAnswerClickListener != null) {
                        mOnAnswerClickListener.onAnswerClick((UserAnswerEntity) v.getTag());
                    }
                }
            });
        }
        // Zero width plus weight 1 lets the row split its width by weight; margins are raw pixels.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.weight = 1f;
        params.setMargins(10, 0, 10, 10);
        view.setLayoutParams(params);
        return view;
    }

    /**
     * Registers the receiver for answer-cell taps; passing null turns them off.
     */
    public void setOnAnswerClickListener(OnAnswerClickListener onAnswerClickListener) {
        this.mOnAnswerClickListener = onAnswerClickListener;
    }

    public interface OnAnswerClickListener {
        void onAnswerClick(UserAnswerEntity answer);
    }
}
