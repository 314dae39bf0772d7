/*
 * Builds one scrollable page per practice chapter for a ViewPager, and fills each page with views
 * made from the chapter's attachments. instantiateItem returns the view cached in mChapterView for
 * that position, or calls getItem, which finds the ChapterEntity through the chapter list and the
 * chapter map. getItem passes each attachment to inflateAttachment, which picks a text view,
 * WebView, audio or video player, or image, and the addTextView overloads add captions.
 * setPracticeEntity swaps the data and clears the cache, and getItemPosition returning
 * POSITION_NONE makes the pager rebuild every page.
 */
package com.jalvolix.ui.moduletec.selectpublishmaterial.selecthomework.adapter;

import android.content.Context;
import android.os.Build;
import android.support.v4.view.PagerAdapter;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jalvolix.R;
import com.jalvolix.entity.newstyle.ChapterEntity;
import com.jalvolix.entity.newstyle.PracticeEntity;
import com.jalvolix.entity.newstyle.resource.ResourceAttEntity;
import com.jalvolix.ui.module.image.ImageWatcherActivity;
import com.jalvolix.utils.ArrayListUtils;
import com.jalvolix.utils.ConvertUtils;
import com.jalvolix.utils.UIUtils;
import com.jalvolix.videoutils.DoWorkAudioPlayerController;
import com.jalvolix.videoutils.DoWorkVideoPlayerController;
import com.jalvolix.videoutils.NiceVideoPlayer;

import java.util.HashMap;
import java.util.List;

public class ChapterInflatePageAdapter extends PagerAdapter {

    private Context mContext;
    private PracticeEntity mPracticeEntity;
    /**
     * Page views keyed by position. instantiateItem returns the entry when the key exists, and
     * setPracticeEntity empties the map so a new practice never shows old pages.
     */
    private HashMap<Integer, View> mChapterView;
    /**
     * Pixel spacing from UIUtils.dip2px(10f). It sets each page's side padding, the column's top
     * and bottom padding and the gap under players, and it is doubled under plain-string captions.
     */
    private int F_VMargin;

    public ChapterInflatePageAdapter(Context context, PracticeEntity practiceEntity) {
        mContext = context;
        mPracticeEntity = practiceEntity;
        mChapterView = new HashMap<>();
        F_VMargin = UIUtils.dip2px(mContext, 10f);
    }


    /**
     * The count is the size of the chapter list. It is 0 when there is no practice or the list is
     * empty, so a null entity gives an empty pager.
     */
    @Override
    public int getCount() {
        if(mPracticeEntity == null){
            return 0;
        }
        if(ArrayListUtils.isListEmpty(mPracticeEntity.getPracticeChapterList())){
            return 0;
        }
        return mPracticeEntity.getPracticeChapterList().size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as the key object, so an identity check is
        // enough.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View chapterView ;
        if(mChapterView.containsKey(position)){
            chapterView = mChapterView.get(position);
        }else{
            chapterView = getItem(position);
        }
        container.addView(chapterView);

        return chapterView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the same view object that instantiateItem added and returned.
        container.removeView((View) object);
    }

    /**
     * Wraps a vertical LinearLayout in a padded ScrollView, and adds one or more views to it for
     * each attachment of the chapter at this position.
     */
    private View getItem(final int position) {

        //取得对应的章数据
        ScrollView scrollView = new ScrollView(mContext);
        // A position past the end of the chapter map gets a blank ScrollView. For example, with 3
        // chapters in the list but 2 in the map, position 2 shows an empty page.
        if(position > mPracticeEntity.getChapterEntityMap().size() - 1)return scrollView;
        // The list gives the order and the chapter id, and the map gives the entity for that id.
        ChapterEntity chapterEntity = mPracticeEntity.getChapterEntityMap().get(mPracticeEntity.getPracticeChapterList().get(position).getPracticeChapterId());

        scrollView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.MATCH_PARENT));
        scrollView.setPadding(F_VMargin,0,F_VMargin,0);
        scrollView.setHorizontalScrollBarEnabled(false);

        // Decides per gesture whether vertical scrolling or the parent's page swipe gets the
        // touch, by changing whether the parent may intercept.
        scrollView.setOnTouchListener(new View.OnTouchListener() {
            // Raw coordinates of the touch-down (dX, dY) and of the latest move (mX, mY), kept
            // across the events of one gesture.
            float dX = 0;
            float dY = 0;
            float mX = 0;
            float mY = 0;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()){
                    case MotionEvent.ACTION_DOWN:
                        dX = event.getRawX();
                        dY = event.getRawY();

                        // On touch-down the parent is blocked from intercepting, so the ScrollView
                        // has first claim on the gesture.
                        v.getParent().requestDisallowInterceptTouchEvent(true);
                        break;
                    case MotionEvent.ACTION_MOVE:
                        mX = event.getRawX();
                        mY = event.getRawY();
                        // Mostly horizontal movement lets the parent intercept. For example, down
                        // at (100,200) and a move to (160,210) gives 60 > 10, so the parent may
                        // swipe pages, while a move to (110,260) keeps the block for vertical
                        // scrolling.
                        if(Math.abs(dX - mX) > Math.abs(dY -mY)){
                            v.getParent().requestDisallowInterceptTouchEvent(false);
                        }else{
                            v.getParent().requestDisallowInterceptTouchEvent(true);
                        }
                        break;
                }
                // Returning false leaves the event to the ScrollView's own handling, so scrolling
                // still works.
                return false;
            }
        });


        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,FrameLayout.LayoutParams.WRAP_CONTENT);
        LinearLayout linearLayout = new LinearLayout(mContext);
        linearLayout.setPadding(0,F_VMargin,0,F_VMargin);
        linearLayout.setLayoutParams(layoutParams);
        linearLayout.setOrientation(LinearLayout.VERTICAL);

        //设置对应的属性

        List<ResourceAttEntity> list = chapterEntity.getTotalPracticeAtt();
        // Attachments are added in list order. A null or empty list leaves the page with only its
        // padding.
        if(!ArrayListUtils.isListEmpty(list)){
            for(int i=0;i<list.size();i++){
                inflateAttachment(list.get(i),linearLayout);
            }
        }
        scrollView.addView(linearLayout);

        return scrollView;
    }

    /**
     * 添加附件资源
     * @param entity
     * @param parent
     */
    private void inflateAttachment(final ResourceAttEntity entity, LinearLayout parent) {
        // The type string chooses the view, and types that match no case add nothing. The media
        // cases add a caption after the media only when getTxtEn() is non-empty.
        switch (entity.getType()){
            case "TEXT":
                Spanned spanned;
                // The flags overload of Html.fromHtml exists only from API 24 (N), so older
                // devices use the one-argument form.
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
                    spanned = Html.fromHtml(entity.getTxtEn(),Html.FROM_HTML_MODE_COMPACT);
                }else{
                    spanned = Html.fromHtml(entity.getTxtEn());
                }
                addTextView(parent, spanned);
                break;
            case "TXT":
                // Shows the HTML in a WebView with JavaScript on and a default WebViewClient,
                // which keeps link navigation inside this view.
                WebView webView = new WebView(mContext);
                webView.setBackgroundColor(mContext.getResources().getColor(R.color.colorWTransparent));
                WebSettings webSettings = webView.getSettings();
                webSettings.setJavaScriptEnabled(true);
                webView.setWebViewClient(new WebViewClient());
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
                webView.setLayoutParams(layoutParams);
                // This gray replaces the transparent background set a few lines above, so it is
                // the one shown.
                webView.setBackgroundColor(mContext.getResources().getColor(R.color.color_gray_F6F6F6));
                // This padding is in raw pixels, not the dp-based F_VMargin.
                webView.setPadding(10,10,10,10);
                // With a null base URL the content loads as about:blank, so relative paths in the
                // HTML point at no server.
                webView.loadDataWithBaseURL(null, entity.getTxtEn(),"text/html","utf-8",null);
                parent.addView(webView);
                break;
            // Both audio types show the same thing: a full-width IJK player with an audio
            // controller, then an optional caption.
            case "AUDIOTXT":
            case "AUDIO":
                NiceVideoPlayer niceVideoPlayer = new NiceVideoPlayer(mContext);
                LinearLayout.LayoutParams audioParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
                audioParams.setMargins(0,0,0,F_VMargin);
                niceVideoPlayer.setLayoutParams(audioParams);
                niceVideoPlayer.setPlayerType(NiceVideoPlayer.TYPE_IJK);
                niceVideoPlayer.setBackground(R.drawable.shape_audio_play_rectangle);
                niceVideoPlayer.setUp(entity.getFilePath(),null);
                DoWorkAudioPlayerController controller = new DoWorkAudioPlayerController(mContext);
                niceVideoPlayer.setController(controller);
                controller.setBackground(R.drawable.shape_audio_play_rectangle);

                parent.addView(niceVideoPlayer);
                if(!TextUtils.isEmpty(entity.getTxtEn())){
                    addTextView(parent,entity.getTxtEn());
                }
                break;
            case "VIDEO":
                NiceVideoPlayer videoPlayer = new NiceVideoPlayer(mContext);
                // Videos get a fixed 200dp-tall player with a portrait-mode controller.
                LinearLayout.LayoutParams videoParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,ConvertUtils.dp2px(mContext,200));
                videoParams.setMargins(0,0,0,F_VMargin);
                videoPlayer.setLayoutParams(videoParams);
                videoPlayer.setPlayerType(NiceVideoPlayer.TYPE_IJK);
                videoPlayer.setUp(entity.getFilePath(),null);
                DoWorkVideoPlayerController txVideoPlayerController = new DoWorkVideoPlayerController(mContext, "PORTRAIT");
                videoPlayer.setController(txVideoPlayerController);
                parent.addView(videoPlayer);
                if(!TextUtils.isEmpty(entity.getTxtEn())){
                    addTextView(parent,entity.getTxtEn());
                }
                break;
            case "IMAGE":
                // Images have a fixed 200dp height over a placeholder background. A tap opens
                // ImageWatcherActivity with the same path, and Glide shows a gray color if loading
                // fails.
                ViewGroup.LayoutParams imageParam = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ConvertUtils.dp2px(mContext,200));
                ImageView imageView = new ImageView(mContext);
                imageView.setLayoutParams(imageParam);
                imageView.setBackgroundResource(R.drawable.course_bg);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ImageWatcherActivity.start(mContext,entity.getFilePath());
                    }
                });
                Glide.with(mContext).load(entity.getFilePath()).error(R.color.color_gray_888888).into(imageView);
                parent.addView(imageView);
                if(!TextUtils.isEmpty(entity.getTxtEn())){
                    addTextView(parent,entity.getTxtEn());
                }
                break;
        }
    }



    /**
     * Plain-string caption under audio, video and images, with a bottom margin of twice F_VMargin.
     */
    private void addTextView(LinearLayout parent, String string){
        TextView textView;//提示信息
        LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
        textParams.setMargins(0,0,0,F_VMargin*2);
        textView = new TextView(mContext);
        textView.setText(string);
        parent.addView(textView, textParams);
    }

    /**
     * Spanned caption for TEXT attachments, with a single F_VMargin below it.
     */
    private void addTextView(LinearLayout parent, Spanned string){
        TextView textView;//提示信息
        LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
        textParams.setMargins(0,0,0,F_VMargin);
        textView = new TextView(mContext);
        textView.setText(string);
        parent.addView(textView, textParams);
    }


    public PracticeEntity getPractice(){
        return mPracticeEntity;
    }

    /**
     * Clearing the cache before notifying means every page is rebuilt from the new entity, not
     * reused.
     */
    public void setPracticeEntity(PracticeEntity entity){
       this.mPracticeEntity = entity;
       mChapterView.clear();
       notifyDataSetChanged();
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes notifyDataSetChanged destroy and re-create every page instead of
        // keeping the current ones.
        return POSITION_NONE;
    }


}
