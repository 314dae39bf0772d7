/*
 * Binds each folder entity to a row that shows a fixed folder icon and the folder's name. The row
 * at index mIndex gets the highlight color and every other row gets white. Taps on the row layout
 * are reported as child clicks, which the fragment uses to switch folders.
 */
package com.jalvolix.oldzkjs.oldmoduletec.teaselectfile;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalvolix.R;
import com.jalvolix.oldzkjs.entity.TeaResourseEntity;

/**
 * Description ：课件资源文件夹列表适配器
 */

public class TeaSelectFileAdapter extends BaseQuickAdapter<TeaResourseEntity, BaseViewHolder> {

    /**
     * Starts at 0, so the first folder is highlighted before any tap.
     */
    private int mIndex = 0; //默认的位置;

    public TeaSelectFileAdapter(){
        super(R.layout.item_ac_tearesourcefile);
    }

    /**
     * Only stores the index; the caller must call notifyDataSetChanged for rows to repaint, as the
     * fragment does.
     */
    public void setItemPosition(int mIndex) {
        this.mIndex = mIndex;
    }


    @Override
    protected void convert(BaseViewHolder baseViewHolder, TeaResourseEntity item) {
        TextView mTextView = baseViewHolder.getView(R.id.item_ac_tearesource_file_name);
        ImageView mImageView = baseViewHolder.getView(R.id.item_ac_tearesource_icon);
        mImageView.setImageResource(R.mipmap.ic_resourse_floder);
        RelativeLayout mRelativeLayout = baseViewHolder.getView(R.id.item_ac_tearesource_layout);
        mTextView.setText(item.getName());
        // Both branches set the background because a recycled holder may still carry the highlight
        // from another row.
        if(baseViewHolder.getAdapterPosition() == mIndex){
            mRelativeLayout.setBackgroundResource(R.color.colorf7f7);
        }else{
            mRelativeLayout.setBackgroundResource(R.color.colorwhite);
        }
        baseViewHolder.addOnClickListener(R.id.item_ac_tearesource_layout);
    }
}
