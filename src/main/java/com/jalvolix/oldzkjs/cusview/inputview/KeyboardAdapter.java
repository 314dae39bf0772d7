/*
 * Creates one centred TextView per list entry for a RecyclerView grid. The last position is the
 * delete key, labelled 删除 whatever its data says. Empty strings get no click listener and act as
 * blank slots. Clicks go to the listener set with setOnKeyboardClickListener, along with the
 * holder's current adapter position, which indexes the same list the adapter was given.
 */
package com.jalvolix.oldzkjs.cusview.inputview;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

/**
 * 数字键盘的按键：数据里的每一项是一个键，空字符串是不响应的空位，最后一项是删除键。
 */
public class KeyboardAdapter extends RecyclerView.Adapter<KeyboardAdapter.KeyHolder> {

    private static final int TYPE_KEY = 0;
    private static final int TYPE_DELETE = 1;

    private final Context mContext;
    private final List<String> mDatas;
    private OnKeyboardClickListener mListener;

    public KeyboardAdapter(Context context, List<String> datas) {
        mContext = context;
        mDatas = datas;
    }

    public void setOnKeyboardClickListener(OnKeyboardClickListener listener) {
        mListener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // Only the last position is delete, so a one-entry list shows only delete and an empty
        // list has no keys at all.
        return position == mDatas.size() - 1 ? TYPE_DELETE : TYPE_KEY;
    }

    @Override
    public KeyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView key = new TextView(mContext);
        // Keys are 56dp tall in pixels; at density 3.0 that is 168 px.
        int height = (int) (56 * mContext.getResources().getDisplayMetrics().density);
        key.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        key.setGravity(Gravity.CENTER);
        key.setTextColor(Color.parseColor("#333333"));
        key.setTextSize(TypedValue.COMPLEX_UNIT_SP, viewType == TYPE_DELETE ? 16 : 22);
        return new KeyHolder(key);
    }

    @Override
    public void onBindViewHolder(final KeyHolder holder, int position) {
        final boolean isDelete = getItemViewType(position) == TYPE_DELETE;
        // The delete key's own entry is never shown, so even an empty last entry gets a label and
        // a click listener.
        final String text = isDelete ? "删除" : mDatas.get(position);
        holder.key.setText(text);
        // Setting null clears a listener left on a recycled holder, so a blank slot never fires
        // for a key that used the same view before.
        holder.key.setOnClickListener(text.isEmpty() ? null : new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at click time, so one set after binding still receives
                // clicks.
                if (mListener == null) {
                    return;
                }
                // The position is read at click time rather than captured at bind time; it can be
                // RecyclerView.NO_POSITION (-1) while a layout change is pending.
                int adapterPosition = holder.getAdapterPosition();
                if (isDelete) {
                    mListener.onDeleteClick(v, holder, adapterPosition);
                } else {
                    mListener.onKeyClick(v, holder, adapterPosition);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    static class KeyHolder extends RecyclerView.ViewHolder {
        final TextView key;

        KeyHolder(TextView itemView) {
            super(itemView);
            key = itemView;
        }
    }

    public interface OnKeyboardClickListener {
        /**
         * position indexes the keyboard's data list, so getDatas().get(position) is the key text.
         */
        void onKeyClick(View v, RecyclerView.ViewHolder holder, int position);

        void onDeleteClick(View v, RecyclerView.ViewHolder holder, int position);
    }
}
