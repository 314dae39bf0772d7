/*
 * Shows the detail of one course chapter as a vertical column of views built at runtime inside a
 * scroll view, and reports scroll and touch states to one registered listener. After the view is
 * created for the first time, it shows a loading animation and fetches the chapter by the id in
 * its arguments. The result goes through inflate, which adds text, video, code-highlighted HTML,
 * audio or image views for each attachment, then a text block for each of its quiz topics. The
 * root view is cached and reused, so a later view creation skips both the fetch and the building.
 */
package com.jalvolix.ui.module.home2.homefragment.resource.material.materialdetail.chilefragment;

import android.graphics.drawable.AnimationDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.jalvolix.R;
import com.jalvolix.ZKYJApplication;
import com.jalvolix.base.BaseFragment;
import com.jalvolix.base.DisposableErrObserver;
import com.jalvolix.cusview.CusScrollView;
import com.jalvolix.entity.enums.QuestionType;
import com.jalvolix.entity.newstyle.resource.ResourceAttEntity;
import com.jalvolix.entity.newstyle.resource.ResourceSwitchEntity;
import com.jalvolix.entity.newstyle.resource.ResourceTopicEntity;
import com.jalvolix.entity.oldstyle.ResourceSectionDetailEntity;
import com.jalvolix.http.ApiCode;
import com.jalvolix.http.ApiException;
import com.jalvolix.http.services.MaterialService;
import com.jalvolix.ui.module.image.ImageWatcherActivity;
import com.jalvolix.utils.ArrayListUtils;
import com.jalvolix.utils.ConvertUtils;
import com.jalvolix.utils.ToastUtils;
import com.jalvolix.utils.UIUtils;
import com.jalvolix.utils.UserInfoUtils;
import com.jalvolix.utils.WebviewUtils;
import com.jalvolix.videoutils.DoWorkAudioPlayerController;
import com.jalvolix.videoutils.DoWorkVideoPlayerController;
import com.jalvolix.videoutils.NiceVideoPlayer;
import com.jalvolix.videoutils.NiceVideoPlayerManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

/**
 * Hosts must call setOnTouchResultListener to receive scroll states, and must pass a
 * ResourceSwitchEntity under BUNDLE_ENTITY in the arguments before the view is created.
 */
public class ChapterDetailFragment extends BaseFragment {

    @BindView(R.id.ll_answer)
    LinearLayout llAnswer;

    @BindView(R.id.scrollView)
    CusScrollView scrollView;
    /**
     * True between ACTION_DOWN or ACTION_MOVE and ACTION_UP, and sent with every status so the
     * listener can tell a finger drag from a fling that goes on after release.
     */
    private boolean isTouch;

    private OnTouchResultListener onTouchResultListener;
    /**
     * 划动
     */
    public static final int TOUCH_RESULT_STATUS_SCROLL = 2;
    /**
     * 意图点击
     */
    public static final int TOUCH_RESULT_STATUS_CLICK = 0;
    /**
     * 到达顶部
     */
    public static final int TOUCH_RESULT_STATUS_TOP = 1;
    /**
     * 到达底部
     */
    public static final int TOUCH_RESULT_STATUS_BOTTOM = 3;

    public static final String BUNDLE_ENTITY="bundle_entity";

    /**
     * Letter labels for choice options, taken in order by index: the first option gets "A", the
     * second "B", and so on.
     */
    private String[] mAnswerIndex={"A","B","C","D","E","F","G","H","I","J","K","L","M","N","O","P","Q","R","S","T","U","V","W","X","Y","Z"};
    Unbinder unbinder;

    private ResourceSwitchEntity mSwitchEntity;
    private MaterialService mMaterialService;
    private ArrayList<String> mImageUrlList;
    private View mRootView;
    /**
     * True only when onCreateView inflated a fresh root view; onViewCreated uses it to load and
     * build the content just once per cached root.
     */
    private boolean mIsNewCreate;
    private AnimationDrawable mAnimation;
    @BindView(R.id.iv_loading)
    ImageView mIvLoading;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Reusing the root keeps the views already built and the players already added; the view
        // is detached from its old parent because a view can have only one parent. Binding runs
        // each time because onDestroyView unbinds and clears the bound fields.
        if (mRootView == null) {
            mIsNewCreate = true;
            mRootView = inflater.inflate(R.layout.fm_chapter_detail, null);
        } else {
            mIsNewCreate = false;
            if (mRootView.getParent() != null) {
                ViewGroup group = (ViewGroup) mRootView.getParent();
                group.removeView(mRootView);
            }
        }
        unbinder=ButterKnife.bind(this, mRootView);
        return mRootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Reused roots already hold their content, so skipping this avoids a second request and
        // duplicated views.
        if(mIsNewCreate){
            mMaterialService = ZKYJApplication.mApp.getAppComponent().getMaterialService();
            initView();
            showLoading();
            loadAtt();
        }
    }

    private void initView() {
        mSwitchEntity= (ResourceSwitchEntity) getArguments().getSerializable(BUNDLE_ENTITY);
        // Returning false lets the scroll view still handle every event. ACTION_UP reports a CLICK
        // status with isTouch false; down and move only set the flag.
        scrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    isTouch = false;
                    if (onTouchResultListener != null) {
                        onTouchResultListener.onMutual(isTouch, TOUCH_RESULT_STATUS_CLICK);
                    }
                } else if (event.getAction() == MotionEvent.ACTION_MOVE || event.getAction() == MotionEvent.ACTION_DOWN) {
                    isTouch = true;
                }
                return false;
            }
        });
        scrollView.setOnScrollChangedListener(new CusScrollView.OnScrollChangedListener() {
            @Override
            public void onScrollChanged(int l, int t, int old_l, int old_t) {
                if (onTouchResultListener != null) {
                    if (t == 0) {
                        onTouchResultListener.onMutual(isTouch, TOUCH_RESULT_STATUS_TOP);
                    } else if (!scrollView.canScrollVertically(1)) {
                        onTouchResultListener.onMutual(isTouch, TOUCH_RESULT_STATUS_BOTTOM);
                    } else {
                        onTouchResultListener.onMutual(isTouch, TOUCH_RESULT_STATUS_SCROLL);
                    }
                }
            }
        });
    }

    private void loadAtt(){
        // The request runs on the io scheduler and the result is delivered on the main thread,
        // because inflate and the toasts touch views.
        mMaterialService.getSectionDetail( UserInfoUtils.getToken(),mSwitchEntity.getId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableErrObserver<ResourceSectionDetailEntity>() {
                    @Override
                    public void onCatchNext(ResourceSectionDetailEntity resourceSectionDetailEntity) {
                        // The response can arrive after the fragment is detached, when getContext
                        // would no longer give a usable context and the views must not change, so
                        // the result is then dropped.
                        if(isAdded()){
                            hideLoading();
                            if(resourceSectionDetailEntity!=null){
                                if(resourceSectionDetailEntity.isSuccess()){
                                    inflate(resourceSectionDetailEntity);
                                } else{
                                    // An answer from the server that is not a success is passed
                                    // with its flag and message to disposeFlag from the base
                                    // class; a null body is shown as the message for the unknown
                                    // request code.
                                    disposeFlag(resourceSectionDetailEntity.flag,resourceSectionDetailEntity.msg);
                                }
                            } else {
                                ApiException apiException=ApiException.handleException(ApiCode.Request.UNKNOWN);
                                ToastUtils.showShortToast(getContext(),apiException.getMessage());
                            }

                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        if(isAdded()){
                            hideLoading();
                            ApiException apiException=ApiException.handleException(e);
                            ToastUtils.showShortToast(getContext(),apiException.getMessage());
                        }
                    }
                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * An empty or missing attachment list leaves the column empty, and mImageUrlList then stays
     * unset. Otherwise each attachment is added in list order with a spacing of 10dp converted to
     * pixels, for example 20px at density 2.
     */
    private void inflate(ResourceSectionDetailEntity e){
        if(ArrayListUtils.isListEmpty(e.getCourseAttList())){
            return;
        }
        // Rebuilt here and filled in the same order as the IMAGE views, so a tap can open the
        // viewer with every image of the chapter.
        mImageUrlList=new ArrayList<>();
        int padding= UIUtils.dip2px(getContext(),10);
        for(int i=0;i<e.getCourseAttList().size();i++){
           ResourceAttEntity attachment=e.getCourseAttList().get(i);
           inflateAttachment(attachment, llAnswer,  padding);
        }
    }

    private void inflateAttachment(ResourceAttEntity attachment, LinearLayout parentLayout, int margin){

        // The layout depends on the type string. Unknown types add no view of their own, but their
        // topics are still added below.
        switch (attachment.getType()){
            case "TEXT":
                // From API 24 (N) the compact mode with line breaks between paragraphs is used;
                // older versions fall back to the one-argument fromHtml. Both give a Spanned,
                // which picks the overload that keeps markup and uses a single margin.
                addTextView(parentLayout,Build.VERSION.SDK_INT>=Build.VERSION_CODES.N?
                        Html.fromHtml(attachment.getTxtEn(), Html.FROM_HTML_MODE_COMPACT | Html.FROM_HTML_SEPARATOR_LINE_BREAK_PARAGRAPH):
                Html.fromHtml(attachment.getTxtEn()),margin);
                break;
            case "VIDEO":
                // Players have a fixed height of 200dp and use the IJK player type; the caption
                // text, if any, is placed below the player.
                NiceVideoPlayer videoPlayer = new NiceVideoPlayer(getContext());
                LinearLayout.LayoutParams   layoutParams = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, ConvertUtils.dp2px(getContext(), 200));
                layoutParams.setMargins(0,0,0,margin);
                videoPlayer.setLayoutParams(layoutParams);
                videoPlayer.setPlayerType(NiceVideoPlayer.TYPE_IJK);
                videoPlayer.setUp(attachment.getFilePath(), null);
                DoWorkVideoPlayerController videoPlayerController = new DoWorkVideoPlayerController(getContext(), "PORTRAIT");
                videoPlayer.setController(videoPlayerController);
                parentLayout.addView(videoPlayer);
                if(!TextUtils.isEmpty(attachment.getTxtEn())){
                    addTextView(parentLayout, attachment.getTxtEn(), margin);
                }
                break;
            case "TXT":
                // Empty text adds nothing for this attachment, but its topics are still added.
                if(TextUtils.isEmpty(attachment.getTxtEn())){
                    break;
                }
                WebView webView=new WebView(getContext());
                // JavaScript must be on for the asset scripts, such as the SyntaxHighlighter.all()
                // call that marks up code blocks.
                webView.getSettings().setJavaScriptEnabled(true);
                String string= attachment.getTxtEn();
                // With a WebViewClient set, navigation such as showImagePreview changing
                // window.location.href loads inside this WebView instead of handing the URL to
                // another app.
                webView.setWebViewClient(new WebViewClient());
                LinearLayout.LayoutParams layoutParams1=new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                webView.setLayoutParams(layoutParams1);
                webView.setBackgroundColor(getActivity().getResources().getColor(R.color.color_gray_F6F6F6));
                // The padding is in raw pixels, not dp.
                webView.setPadding(10, 10, 10, 10);
                // The attachment HTML is placed after asset scripts and style sheets loaded by
                // file URLs, and closing div and body tags are appended. The base URL is null, and
                // the content is given as UTF-8 HTML.
                webView.loadDataWithBaseURL( null, "<script type=\"text/javascript\" src=\"file:///android_asset/shCore.js\"></script>" +
                        "<script type=\"text/javascript\" src=\"file:///android_asset/brush.js\"></script>"+
                        "<script type=\"text/javascript\" src=\"file:///android_asset/client.js\"></script>"+
                        "<script type=\"text/javascript\" src=\"file:///android_asset/detail_page.js\"></script>"+
                        "<script type=\"text/javascript\">SyntaxHighlighter.all();</script>"+
                        "<script type=\"text/javascript\">function showImagePreview(url){window.location.href= url;}</script>"+
                        "<link rel=\"stylesheet\" type=\"text/css\" href=\"file:///android_asset/shThemeDefault.css\">"+
                        "<link rel=\"stylesheet\" type=\"text/css\" href=\"file:///android_asset/shCore.css\">"+
                        "<link rel=\"stylesheet\" type=\"text/css\" href=\"file:///android_asset/css/common.css\">"+
                        "<script type=\"text/javascript\"> var allImgUrls = getAllImgSrc(document.body.innerHTML);</script>"+string+"<br/></div></body>",
                        "text/html","utf-8",null);
                parentLayout.addView(webView);
                break;
            case "AUDIO":
            // Both audio types share one compact player that wraps its content height, with the
            // same rounded background on the player and its controller.
            case "AUDIOTXT":
                NiceVideoPlayer niceVideoPlayer = new NiceVideoPlayer(getContext());
                LinearLayout.LayoutParams     layoutParamsAudio = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                layoutParamsAudio.setMargins(0,0,0,margin);
                niceVideoPlayer.setLayoutParams(layoutParamsAudio);
                niceVideoPlayer.setPlayerType(NiceVideoPlayer.TYPE_IJK);
                niceVideoPlayer.setBackground(R.drawable.shape_audio_play_rectangle);
                niceVideoPlayer.setUp(attachment.getFilePath(), null);
                DoWorkAudioPlayerController controller = new DoWorkAudioPlayerController(getContext());
                niceVideoPlayer.setController(controller);
                controller.setBackground(R.drawable.shape_audio_play_rectangle);
                parentLayout.addView(niceVideoPlayer);
                if(!TextUtils.isEmpty(attachment.getTxtEn())){
                    addTextView(parentLayout, attachment.getTxtEn(), margin);
                }
                break;
            case "IMAGE":
                LinearLayout.LayoutParams  params = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, ConvertUtils.dp2px(getContext(), 200));
                params.setMargins(0,0,0,margin);
                ImageView imageView=new ImageView(getContext());
                imageView.setLayoutParams(params);
                imageView.setBackgroundResource(R.drawable.course_bg);
                // Copied into a final local so the click listener keeps this attachment's path.
                // The listener reads mImageUrlList only when tapped, so by then the list holds
                // every image added before and after this one.
                final String imagePath=attachment.getFilePath();
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ImageWatcherActivity.start(getContext(), mImageUrlList, imagePath);
                    }
                });
                mImageUrlList.add(imagePath);
                // A failed load shows a grey color in place of the image.
                Glide.with(getContext()).load(attachment.getFilePath()).error(R.color.color_gray_888888).into(imageView);
                parentLayout.addView(imageView);
                if(!TextUtils.isEmpty(attachment.getTxtEn())) {
                    addTextView(parentLayout, attachment.getTxtEn(), margin);
                }
                break;
        }
        if(!ArrayListUtils.isListEmpty(attachment.getTopicList())){
            for(int i=0;i<attachment.getTopicList().size();i++){
                ResourceTopicEntity topic=attachment.getTopicList().get(i);
                addTopicView(parentLayout,topic,margin);
            }
        }
    }

    /**
     * Takes raw HTML text, converts it through WebviewUtils, and leaves twice the usual bottom
     * margin. The Spanned overload below keeps a single margin.
     */
    private void addTextView(LinearLayout parentLayout,String text,int margin){
        TextView tv_text=new TextView(getContext());
        LinearLayout.LayoutParams layoutParams1=new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams1.setMargins(0,0,0,margin*2);
        tv_text.setLayoutParams(layoutParams1);
        tv_text.setText(WebviewUtils.getHtmlToString(text));
        parentLayout.addView(tv_text);
    }

    private void addTextView(LinearLayout parentLayout,Spanned text,int margin){
        TextView tv_text=new TextView(getContext());
        LinearLayout.LayoutParams layoutParams1=new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams1.setMargins(0,0,0,margin);
        tv_text.setLayoutParams(layoutParams1);
        tv_text.setText(text);
        parentLayout.addView(tv_text);
    }

    /**
     * Builds one text block: the question, then lettered options, then a colored answer line shown
     * only to teachers. The answers are parsed according to the topic type.
     */
    private void addTopicView(LinearLayout parentLayout,ResourceTopicEntity topic,int margin){
        String[] rightAnswer = null;
        String[] answerArray = null;
        TextView tv_text=new TextView(getContext());
        LinearLayout.LayoutParams layoutParams1=new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams1.setMargins(0,0,0,margin);
        SpannableStringBuilder style = new SpannableStringBuilder();
        style.append(WebviewUtils.getHtmlToString(topic.getTopic()));
        style.append("\n");
        String type=topic.getType();
        if(type.equals(QuestionType.RADIO.getTypeString())||type.equals(QuestionType.CHECK.getTypeString())) {
            // The options come as a bracketed, quoted list. For example ["Red","Blue"] becomes Red
            // and Blue, shown as A.Red and B.Blue. A right answer of "A,B;" loses its semicolons
            // and becomes A and B.
            answerArray = topic.getAnswerA().replaceAll("\\[", "").replaceAll("\\]", "").replaceAll("\"", "").split(",");
            rightAnswer = topic.getRightAnswer().replaceAll(";", "").split(",");
        }else if(type.equals(QuestionType.BLANK.getTypeString())||type.equals(QuestionType.BLANK2.getTypeString())) {
            answerArray = null;
            // Answers to blank questions are separated by "@#", so "cat@#dog" gives cat and dog;
            // no options are listed.
            rightAnswer = topic.getRightAnswer().replaceAll(";", "").split("@#");
        }else if(type.equals(QuestionType.JUDGE.getTypeString())||type.equals(QuestionType.JUDGE2.getTypeString())) {
            answerArray = topic.getAnswerA().replaceAll("\\[", "").replaceAll("\\]", "").replaceAll("\"", "").split(",");
            rightAnswer = topic.getRightAnswer().replaceAll(";", "").split(",");
        }else if(type.equals(QuestionType.AUDIO.getTypeString())) {
            answerArray = null;
            rightAnswer = null;
        }else if(type.equals(QuestionType.READ.getTypeString())) {
            answerArray=null;
            rightAnswer=null;
        }
        if(answerArray!=null) {
            for (int i = 0; i < answerArray.length; i++) {
                style.append(mAnswerIndex[i]);
                style.append(".");
                style.append(answerArray[i]);
                style.append("\n");
            }
        }
        if(UserInfoUtils.isTeacher()) {
            // The span starts at the label and ends one character before the end. With answers
            // present, the trailing space after the last answer is left uncolored.
            int startIndex=style.length();
            style.append("答案：");
            if(rightAnswer != null){
                for(int i=0;i<rightAnswer.length;i++) {
                    style.append(rightAnswer[i]);
                    style.append(" ");
                }}
            style.setSpan(new ForegroundColorSpan(getContext().getResources().getColor(R.color.color_main_blue)), startIndex,  style.length()-1,
                    Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        }
        tv_text.setLayoutParams(layoutParams1);
        tv_text.setText(style);
        parentLayout.addView(tv_text);
    }


    @Override
    public void onReLoadData() {

    }

    /**
     * Only one listener is kept; a later call replaces the earlier one, and null stops all
     * reports.
     */
    public void setOnTouchResultListener(OnTouchResultListener onTouchResultListener) {
        this.onTouchResultListener = onTouchResultListener;
    }

    public interface OnTouchResultListener {
        /**
         * onTouch回调
         */
        void onMutual(boolean isTouch, int status);
    }

    /**
     * The drawable is an animation list that must be started by hand. mAnimation is kept so that
     * hideLoading can stop it.
     */
    private void showLoading() {
        mIvLoading.setVisibility(View.VISIBLE);
        mIvLoading.setImageResource(R.drawable.app_loading_anim);
        mAnimation = (AnimationDrawable) mIvLoading.getDrawable();
        mAnimation.start();
    }

    private void hideLoading() {
        mIvLoading.setVisibility(View.GONE);
        // hideLoading can run before showLoading has stored an animation, so the null check is
        // needed.
        if (mAnimation != null) {
            mAnimation.stop();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Releases the player held by the shared manager, so playback does not go on after the
        // fragment stops.
        NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields, but mRootView is kept for reuse in the next onCreateView.
        unbinder.unbind();
    }
}
