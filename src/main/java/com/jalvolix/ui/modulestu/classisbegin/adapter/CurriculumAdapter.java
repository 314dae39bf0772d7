/*
 * Shows a two-level list of chapters and sections in a RecyclerView through
 * BaseMultiItemQuickAdapter. Chapter rows are LevelExpandable0 items that wrap a
 * ResourceChapterEntity. Section rows are LevelExpandableSon items that wrap a
 * ResourceSectionEntity, and each view type maps to its own layout. Tapping a chapter that has
 * sections expands or collapses it in place. Tapping a chapter without sections, or any section,
 * goes to the listener set through setOnChapterClickListener, if one is set.
 */
package com.jalvolix.ui.modulestu.classisbegin.adapter;

import android.view.View;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.jalvolix.R;
import com.jalvolix.entity.newstyle.expandable.LevelExpandable0;
import com.jalvolix.entity.newstyle.expandable.LevelExpandableSon;
import com.jalvolix.entity.newstyle.resource.ResourceChapterEntity;
import com.jalvolix.entity.newstyle.resource.ResourceSectionEntity;
import com.jalvolix.ui.module.home2.homefragment.resource.material.adapter.MaterialChapterAdapter;
import com.jalvolix.utils.ArrayListUtils;
import com.jalvolix.utils.UIUtils;

import java.util.List;

public class CurriculumAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity,BaseViewHolder> {
    /**
     * View type for chapter rows. Items of this type must be LevelExpandable0, or the cast in
     * convert fails.
     */
    public static final int  TYPE_LEVEL_0 = 0;
    public static final int TYPE_PERSON = 1;

    private MaterialChapterAdapter.OnChapterClickListener onChapterClickListener;

    public CurriculumAdapter(List<MultiItemEntity> data) {
        super(data);
        addItemType(TYPE_LEVEL_0, R.layout.holder_material_chapter);
        addItemType(TYPE_PERSON, R.layout.holder_material_section);
    }

    @Override
    protected void convert(final BaseViewHolder baseViewHolder, final MultiItemEntity multiItemEntity) {
        switch (baseViewHolder.getItemViewType()){
            case TYPE_LEVEL_0:
                final LevelExpandable0 expandable0 = (LevelExpandable0) multiItemEntity;
                int iconId;
                // The icon cycles by layout position across all rows, sections included. Positions
                // 0, 3 and 6 get icon 0, positions 1 and 4 get icon 1, and positions 2 and 5 get
                // icon 2.
                if (baseViewHolder.getLayoutPosition() % 3 == 0) {
                    iconId = R.mipmap.ic_material_chapter_icon_0;
                } else if (baseViewHolder.getLayoutPosition() % 3 == 1) {
                    iconId = R.mipmap.ic_material_chapter_icon_1;
                } else {
                    iconId = R.mipmap.ic_material_chapter_icon_2;
                }
                baseViewHolder
                        .setText(R.id.tv_chapter, ((ResourceChapterEntity)expandable0.getTagData()).getCourseName())
                        .setImageResource(R.id.iv_icon, iconId)
                        .setImageResource(R.id.iv_arrow, expandable0.isExpanded() ? R.mipmap.ic_arrow_bottom_blue_bold : R.mipmap.ic_arrow_right_blue_bold)
                        .getView(R.id.rl_parent).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is read at click time, not at bind time, because expanding
                        // or collapsing earlier chapters shifts the rows below.
                        int pos = baseViewHolder.getAdapterPosition();
                        ResourceChapterEntity entity =  (ResourceChapterEntity) expandable0.getTagData();
                        // A chapter whose section list counts as empty has nothing to expand, so
                        // it goes to the listener instead.
                        if (ArrayListUtils.isListEmpty(entity.getSubList())) {
                            if (onChapterClickListener != null) {
                                onChapterClickListener.onExpandableClick(entity);
                            }
                        } else {
                            if (expandable0.isExpanded()) {
                                collapse(pos);
                            } else {
                                expand(pos);
                            }
                        }

                    }
                });
                RelativeLayout parentLayout = (RelativeLayout) baseViewHolder.getView(R.id.rl_parent);
                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) parentLayout.getLayoutParams();
                // The first row gets no top margin. Every other chapter row is pushed down by 20
                // dip, converted through UIUtils.dip2px. The margin is set on the layout params at
                // each bind because views are recycled.
                lp.setMargins(0, baseViewHolder.getAdapterPosition() == 0 ? 0 : UIUtils.dip2px(mContext, 20), 0, 0);
                parentLayout.setLayoutParams(lp);
                break;

            case TYPE_PERSON:
                final LevelExpandableSon expandableSon = (LevelExpandableSon) multiItemEntity;
                baseViewHolder.setText(R.id.tv_chapter, ((ResourceSectionEntity) expandableSon.getTagData()).getCourseName());
                baseViewHolder.getView(R.id.rl_parent).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onChapterClickListener != null) {
                            // The listener receives the section and the position of its parent
                            // chapter row, as found by getParentPosition.
                            onChapterClickListener.onExpandableSonClick((ResourceSectionEntity)expandableSon.getTagData(), getParentPosition(expandableSon));
                        }
                    }
                });
                break;
        }
    }

    public void setOnChapterClickListener(MaterialChapterAdapter.OnChapterClickListener onChapterClickListener) {
        this.onChapterClickListener = onChapterClickListener;
    }


    /**
     * Callbacks for a chapter row without sections, and for a section row together with its parent
     * row's position.
     */
    public interface OnChapterClickListener {

        void onExpandableClick(ResourceChapterEntity entity);

        void onExpandableSonClick(ResourceSectionEntity entity, int position);

    }
}
