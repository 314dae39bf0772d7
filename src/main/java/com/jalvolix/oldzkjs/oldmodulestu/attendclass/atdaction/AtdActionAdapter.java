/*
 * Renders each class activity as a row with three parts: a title made of a type label and the
 * row's 1-based position, a remark parsed as HTML, and a status label. Only the first row shows
 * the divider view. Clicks on the row layout go out through the child click listener, which the
 * hosting fragment handles.
 */
package com.jalvolix.oldzkjs.oldmodulestu.attendclass.atdaction;

import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalvolix.R;
import com.jalvolix.oldzkjs.entity.AttendClassEntity;

public class AtdActionAdapter extends BaseQuickAdapter<AttendClassEntity, BaseViewHolder> {
    public AtdActionAdapter() {
        // With a null list the adapter has no rows until data is set.
        super(R.layout.item_attendclass_view, null);
    }

    protected void convert(BaseViewHolder helper, AttendClassEntity item) {
        int i;
        TextView itemAtendTitle = helper.getView(R.id.item_attendclass_title);
        TextView itemAtendRemark = helper.getView(R.id.item_attendclass_remark);
        TextView itemAtendType = helper.getView(R.id.item_attendclass);
        String type = item.getType();
        String intypestr = null;
        View line = helper.getView(R.id.item_attendclass_view);
        // Position 0 shows the divider and every later row hides it. Both branches are needed
        // because row views are recycled.
        if (helper.getAdapterPosition() == 0) {
            line.setVisibility(View.VISIBLE);
        } else {
            line.setVisibility(View.GONE);
        }
        // Type matching ignores case, and any type not listed falls to the catch-all label. A null
        // type throws NullPointerException here.
        if (type.equalsIgnoreCase("QUESTION")) {
            intypestr = "问卷/投票";
        } else if (type.equalsIgnoreCase("TEST")) {
            intypestr = "测试";
        } else if (type.equalsIgnoreCase("RUSH")) {
            intypestr = "抢答";
        } else if (type.equalsIgnoreCase("RANDOM")) {
            intypestr = "随机";
        } else if (type.equalsIgnoreCase("SPECIFY")) {
            intypestr = "指定用户";
        }else if (type.equalsIgnoreCase("SPEECH")) {
            intypestr = "演讲";
        } else {
            intypestr = "其他";
        }
        String istatus = item.getStatus();
        String status = null;
        // Status goes through two steps: the string picks a code, then the code picks the label.
        // This String switch is case-sensitive, unlike the type checks above. END, Y and N all map
        // to the same ended label. An unknown status gives code -1, which matches no case and
        // leaves status null. A null status throws NullPointerException at the switch.
        switch (istatus) {
            case "NOTBEGIN":
                i=1;
                break;
            case "HANDING":
                i=2;
                break;
            case "END":
                i=3;
                break;
            case "Y":
                i=4;
                break;
            case "N":
                i=5;
                break;
            case "INVALID":
                i=0;
                break;
            default:
                i=-1;
                break;
        }
        switch (i) {
            case 0:
                status = "已取消";
                break;
            case 1:
                status = "未开始";
                break;
            case 2:
                status= "活动中";
                break;
            case 3:
                status= "已结束";
                break;
            case 4:
                status= "已结束";
                break;
            case 5:
                status= "已结束";
                break;
        }
        // Example: type "rush" at adapter position 2 shows the rush label followed by 3.
        itemAtendTitle.setText(intypestr + (helper.getAdapterPosition() + 1));
        itemAtendRemark.setText(Html.fromHtml(item.getRemark()));
        itemAtendType.setText(status);
        helper.addOnClickListener(R.id.item_attendclass_layout);
    }
}
