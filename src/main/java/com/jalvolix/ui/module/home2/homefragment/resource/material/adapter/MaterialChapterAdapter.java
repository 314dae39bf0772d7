/*
 * Displays an expandable chapter list. Chapter rows wrap a ResourceChapterEntity in
 * LevelExpandable0 and section rows wrap a ResourceSectionEntity in LevelExpandableSon, each bound
 * to its own layout. Tapping a chapter that has sections expands or collapses it in place, while a
 * chapter without sections, and every section tap, is passed to OnChapterClickListener. Click
 * handlers are set again on each bind and capture that bind's item.
 */
package com.jalvolix.ui.module.home2.homefragment.resource.material.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.jalvolix.R;
import com.jalvolix.entity.newstyle.expandable.LevelExpandable0;
import com.jalvolix.entity.newstyle.expandable.LevelExpandableSon;
import com.jalvolix.entity.newstyle.resource.ResourceChapterEntity;
import com.jalvolix.entity.newstyle.resource.ResourceSectionEntity;
import com.jalvolix.utils.ArrayListUtils;

import java.util.List;

public class MaterialChapterAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    /**
     * These are the item types the entities in the data list must report. convert picks its cast
     * from the holder's view type, so an item whose type does not match its class fails with
     * ClassCastException.
     */
    public static final int TYPE_LEVEL_0 = 0;
    public static final int TYPE_PERSON = 1;

    private OnChapterClickListener onChapterClickListener;

    public MaterialChapterAdapter(List<MultiItemEntity> data) {
        super(data);
        addItemType(TYPE_LEVEL_0, R.layout.holder_material_chapter);
        addItemType(TYPE_PERSON, R.layout.holder_material_section);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, MultiItemEntity multiItemEntity) {
        switch (baseViewHolder.getItemViewType()) {
            case TYPE_LEVEL_0:
                final LevelExpandable0 expandable0 = (LevelExpandable0) multiItemEntity;
                int imageRes;
                // Icons rotate by layout position: positions 0, 3 and 6 get icon 0, positions 1
                // and 4 get icon 1, and positions 2 and 5 get icon 2. Section rows count too, so
                // expanding a chapter can change the icons of the chapters below it once they are
                // rebound.
                switch (baseViewHolder.getLayoutPosition() % 3) {
                    case 0:
                        imageRes = R.mipmap.ic_material_chapter_icon_0;
                        break;
                    case 1:
                        imageRes = R.mipmap.ic_material_chapter_icon_1;
                        break;
                    case 2:
                    default:
                        imageRes = R.mipmap.ic_material_chapter_icon_2;
                        break;
                }
                baseViewHolder.setText(R.id.tv_chapter, ((ResourceChapterEntity) expandable0.getTagData()).getName())
                        .setImageResource(R.id.iv_icon, imageRes)
                        .setImageResource(R.id.iv_arrow, expandable0.isExpanded() ?
                                R.mipmap.ic_arrow_bottom_blue_bold : R.mipmap.ic_arrow_right_blue_bold)
                        .getView(R.id.rl_parent).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is read when the click happens rather than at bind time, so
                        // expand and collapse target the row's current place after rows above it
                        // were inserted or removed.
                        int index = baseViewHolder.getAdapterPosition();
                        ResourceChapterEntity chapter = (ResourceChapterEntity) expandable0.getTagData();
                        // A chapter for which isListEmpty reports no sections has nothing to
                        // expand, so the tap goes to the listener; with no listener set, the tap
                        // does nothing.
                        if (ArrayListUtils.isListEmpty(chapter.getSubList())) {
                            if (onChapterClickListener != null)
                                onChapterClickListener.onExpandableClick(chapter);
                        } else {
                            if (expandable0.isExpanded()) {
                                collapse(index);
                            } else {
                                expand(index);
                            }
                        }
                    }
                });
                break;
            case TYPE_PERSON:
                final LevelExpandableSon personLevel = (LevelExpandableSon) multiItemEntity;
                baseViewHolder.setText(R.id.tv_chapter, ((ResourceSectionEntity) personLevel.getTagData()).getName())
                        .getView(R.id.rl_parent).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // getParentPosition locates the row of the section's chapter, which is
                        // passed on as chapterPosition.
                        if (onChapterClickListener != null)
                            onChapterClickListener.onExpandableSonClick((ResourceSectionEntity) personLevel.getTagData(),
                                    getParentPosition(personLevel));
                    }
                });
                break;
        }
    }

    public void setOnChapterClickListener(OnChapterClickListener onChapterClickListener) {
        this.onChapterClickListener = onChapterClickListener;
    }

    public interface OnChapterClickListener {
        void onExpandableClick(ResourceChapterEntity chapter);

        void onExpandableSonClick(ResourceSectionEntity section, int chapterPosition);
    }
}
