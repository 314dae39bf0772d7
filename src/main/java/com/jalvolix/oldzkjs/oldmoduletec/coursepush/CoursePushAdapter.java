/*
 * Binds CourseSectionEntity rows for the course push list. For each item, convert applies the
 * shared enabled flag and redraws the item's attachment list as thumbnails through addSubView. It
 * also registers the three child click ids so that taps reach the item child listener. Thumbnails
 * are loaded with Glide, which falls back to a color when a load fails.
 */
package com.jalvolix.oldzkjs.oldmoduletec.coursepush;

import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalvolix.R;
import com.jalvolix.oldzkjs.constant.Constant;
import com.jalvolix.oldzkjs.entity.CourseSectionEntity;
import com.jalvolix.utils.ArrayListUtils;
import com.jalvolix.utils.ConvertUtils;
import com.jalvolix.utils.StringUtils;

import java.util.List;

/**
 * Shows each course section as a card with a title, attachment thumbnails and three clickable
 * controls. setEnableEvent turns the push controls of every row on or off: the state is kept here
 * and applied to each row as it is bound.
 */
public class CoursePushAdapter extends BaseQuickAdapter<CourseSectionEntity, BaseViewHolder> {
    /**
     * These are overwritten on every convert call, so they hold the views of the row bound most
     * recently, not of any particular item.
     */
    TextView allView;
    TextView specifidView;
    /**
     * Defaults to true, so rows are clickable until setEnableEvent(false) is called.
     */
    private boolean enabled=true;

    public CoursePushAdapter() {
        super(R.layout.item_course_push, null);

    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, CourseSectionEntity item) {
        TextView titleview=baseViewHolder.getView(R.id.item_coursepush_title);
        allView=baseViewHolder.getView(R.id.item_coursepush_all);
        specifidView=baseViewHolder.getView(R.id.item_coursepush_specified);
        ImageView icon=baseViewHolder.getView(R.id.item_coursepush_icon);
        // Recycled rows keep their old state, so the flag has to be applied again on each bind.
        allView.setEnabled(enabled);
        specifidView.setEnabled(enabled);

        LinearLayout courselayout=baseViewHolder.getView(R.id.item_coursepush_filelayout);
        addSubView(courselayout,item.getAttList());
        // Rows are numbered from one using the adapter position, e.g. position 0 gets the fixed
        // label followed by 1.
        titleview.setText("段落"+(baseViewHolder.getAdapterPosition()+1));


        // Only the exact value "Y" shows the pressed icon; null, empty or any other value shows
        // the normal one.
        if (!StringUtils.isEmpty(item.getIschose())&&item.getIschose().equals("Y")){
            icon.setImageResource(R.mipmap.ic_chose_press);
        }else {
            icon.setImageResource(R.mipmap.ic_chose_normal);
        }
        // Clicks on these ids go to the listener set with setOnItemChildClickListener, together
        // with the clicked view and the position.
        baseViewHolder.addOnClickListener(R.id.item_coursepush_all).
                addOnClickListener(R.id.item_coursepush_specified).
                addOnClickListener(R.id.item_coursepush_icon);

    }

    /**
     * notifyDataSetChanged rebinds the rows so that the new flag also reaches rows already on
     * screen.
     */
    public void setEnableEvent(boolean isclick) {
        enabled=isclick;
        notifyDataSetChanged();
    }

    private void addSubView(LinearLayout linearLayout, List<CourseSectionEntity> courseEntities) {
        // A recycled row still holds the previous item's thumbnails; clearing them first keeps
        // them from piling up.
        if (linearLayout.getChildCount() > 0) {
            linearLayout.removeAllViews();
        }
        if (!ArrayListUtils.isListEmpty(courseEntities)){
            for (CourseSectionEntity entity : courseEntities) {
                ImageView imageView = new ImageView(mContext);
                // Each thumbnail is 250 by 115 dp, converted to pixels for this context.
                ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ConvertUtils.dp2px(mContext,250), ConvertUtils.dp2px(mContext,115));
                imageView.setLayoutParams(params);
                // A null type throws NullPointerException from this String switch; a type not
                // listed below adds no view.
                switch (entity.getType()){
                    case "VIDEO":
                        Glide.with(mContext)
                                .load(R.mipmap.ic_push_video)
                                .error(R.color.colorTexts).into(imageView);
                        linearLayout.addView(imageView);
                        break;
                    // Falls through to AUDIO, so both types show the same audio icon.
                    case "AUDIOTXT":
                        //音频
                    case "AUDIO":
                        Glide.with(mContext)
                                .load(R.mipmap.ic_push_audio)
                                .error(R.color.colorTexts).into(imageView);
                        linearLayout.addView(imageView);
                        break;
                    case "TXT":
                        // The text icon and the text overlay share one 250 by 115 dp container,
                        // and the TextView, added second, is drawn on top of the icon.
                        RelativeLayout frameLayout = new RelativeLayout(mContext);
                        ViewGroup.LayoutParams frameparams = new ViewGroup.LayoutParams(ConvertUtils.dp2px(mContext,250), ConvertUtils.dp2px(mContext,115));
                        frameLayout.setLayoutParams(frameparams);
                        frameLayout.setGravity(Gravity.CENTER);
                        Glide.with(mContext)
                                .load(R.mipmap.ic_push_txt)
                                .error(R.color.colorTexts).into(imageView);
                        frameLayout.addView(imageView);

                        TextView textView = new TextView(mContext);
                        textView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                        // txtEn is rendered as HTML and cut to three lines, with an ellipsis at
                        // the end.
                        textView.setText(Html.fromHtml(entity.getTxtEn()));
                        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                        textView.setMaxLines(3);
                        textView.setEllipsize(TextUtils.TruncateAt.END);
                        textView.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                        textView.setGravity(Gravity.CENTER_VERTICAL);
                        textView.setPadding(20, 0, 20, 0);
                        frameLayout.addView(textView);
                        linearLayout.addView(frameLayout);

                        break;
                    case "IMAGE":
                        String isDownLoad=Constant.ISBLOOEAN;
                        String unzipfile=Constant.UNZIP_PATH;
                        String filepath;
                        // When Constant.ISBLOOEAN equals "ture" ignoring case, the stored path is
                        // taken as relative to Constant.UNZIP_PATH. For example, a filePath of
                        // img/a.png loads UNZIP_PATH + img/a.png. Otherwise filePath is loaded as
                        // given.
                        if(isDownLoad.equalsIgnoreCase("ture")){
                            filepath=unzipfile+entity.getFilePath();
                        }else {
                            filepath=entity.getFilePath();
                        }
                        Glide.with(mContext)
                                .load(filepath)
                                .error(R.color.colorTexts).into(imageView);
                        linearLayout.addView(imageView);
                        break;
                    default:break;
                }
            }
        }
    }
}
