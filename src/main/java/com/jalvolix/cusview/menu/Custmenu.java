/*
 * Shows a list of MenuEntity names as a drop-down popup. initview inflates a RecyclerView with a
 * CustmenuAdapter and sets it as the content; setmenu then fills the adapter and routes row taps
 * back here. A tap on a row's view_menu_layout passes the position to the ItemLister and closes
 * the popup. A caller can hand over a view through setchangeparentcontrol, and that view's
 * background is cleared whenever the popup is dismissed.
 */
package com.jalvolix.cusview.menu;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jalvolix.R;
import com.jalvolix.cusview.decoration.LinearSpacingItemDecoration;
import com.jalvolix.entity.newstyle.MenuEntity;
import com.jalvolix.utils.ArrayListUtils;
import com.jalvolix.utils.ConvertUtils;

import java.util.List;

public class Custmenu extends PopupWindow implements BaseQuickAdapter.OnItemChildClickListener {

    private List<MenuEntity> mMenuEntityList;
    private CustmenuAdapter mCustmenuAdapter;
    private RecyclerView mRecyclerView;
    private int mWidth, mHeight;
    private View mView;
    public ItemLister mItemLister;

    public Custmenu(Context context, int width, int heigth) {
        // The content view starts as null and initview sets it. The size is also kept in mWidth
        // and mHeight.
        super(null, width, heigth);
        setWidth(width);
        setHeight(heigth);
        this.mWidth = width;
        this.mHeight = heigth;
        initview(context);
    }


    public Custmenu(Context con) {
        super(con);
        // The default width is 148 dp converted to pixels for the screen density; the height
        // follows the list.
        setWidth(ConvertUtils.dp2px(con, 148));
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        initview(con);
    }


    private void initview(final Context con) {
        View view = LayoutInflater.from(con).inflate(R.layout.view_popuwindow_view, null);
        mRecyclerView = (RecyclerView) view.findViewById(R.id.topic_select_recyeler);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(con);
        // Zero spacing gives no gap between rows; orientation 1 matches
        // LinearLayoutManager.VERTICAL, the manager's default.
        mRecyclerView.addItemDecoration(LinearSpacingItemDecoration.newBuilder()
                .spacing(ConvertUtils.dp2px(con, 0))
                .orientation(1)
                .includeEdge(true)
                .build());
        mRecyclerView.setLayoutManager(linearLayoutManager);
        setContentView(view);
        // Colour 0 is fully transparent, so only the inflated layout is seen.
        setBackgroundDrawable(new ColorDrawable(0));
        // A focusable popup takes focus from the window below it, so keys such as back go to the
        // popup.
        this.setFocusable(true);
        mCustmenuAdapter = new CustmenuAdapter();
        mRecyclerView.setAdapter(mCustmenuAdapter);

    }

    public void setmenu(List<MenuEntity> list) {
        // A null or empty list is ignored, so the menu keeps whatever it showed before.
        if (list == null || ArrayListUtils.isListEmpty(list)) {
            return;
        }
        mMenuEntityList = list;
        mCustmenuAdapter.setNewData(list);
        // The child click listener is set again on every call, so row taps reach onItemChildClick.
        mCustmenuAdapter.setOnItemChildClickListener(this);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.view_menu_layout:
                // The listener is called directly, so setonItemLister must be called before any
                // row can be tapped.
                mItemLister.setonItemLister(position);
                // Going through the overridden dismiss also resets the background of the view
                // given to setchangeparentcontrol.
                dismiss();
                break;
        }
    }


    public void setchangeparentcontrol(View v) {
        // null is ignored, so once a view is set it can't be cleared here.
        if (v != null) {
            mView = v;
        }
    }

    /**
     * Empties the list given to setmenu in place, so the caller's list is cleared too, and
     * refreshes the adapter.
     */
    public void removeAllCustmenu(){
        if(mMenuEntityList != null && !ArrayListUtils.isListEmpty(mMenuEntityList)){
            mMenuEntityList.clear();
            mCustmenuAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void update() {
        // Only a showing popup is resized, using the width and height last set.
        if (isShowing()) {
            super.update(getWidth(), getHeight());
        }
    }

    @Override
    public void dismiss() {
        if (mView != null) {
            // Resource 0 removes the view's background.
            mView.setBackgroundResource(0);
        }
        super.dismiss();
    }


    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff) {
        // Adds nothing to PopupWindow's own drop-down placement.
        super.showAsDropDown(anchor, xoff, yoff);
    }

    //------------------------------------点击事件-----------------------------------------------------
    public void setonItemLister(ItemLister itemLister) {
        mItemLister = itemLister;
    }


    public interface ItemLister {
        void setonItemLister(int position);
    }
    //------------------------------------点击事件-----------------------------------------------------
}
