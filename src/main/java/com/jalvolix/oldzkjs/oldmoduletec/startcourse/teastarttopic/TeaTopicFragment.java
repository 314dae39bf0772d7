/*
 * Teacher-side fragment that renders a course entity as a vertical stack of media players, images,
 * HTML text and question views, and launches the voting and push screens. showData resets the
 * layout and the answer state, then hands the attachment list to initEncData. For each attachment,
 * initEncData calls addEnclosure for its media type and addTopic for its questions. Every builder
 * appends to mTopicLayout, so the order of calls fixes the visual order. A cover view hides the
 * content until a short timer clears it, and it returns when the fragment is hidden.
 */
package com.jalvolix.oldzkjs.oldmoduletec.startcourse.teastarttopic;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.jalvolix.R;
import com.jalvolix.base.BaseFragment;
import com.jalvolix.cusview.dialog.ShowPictureDialog;
import com.jalvolix.oldzkjs.constant.Constant;
import com.jalvolix.oldzkjs.cusview.expandaple.ExpandableLinearLayout;
import com.jalvolix.oldzkjs.entity.CourseAttEntity;
import com.jalvolix.oldzkjs.entity.TopicEntity;
import com.jalvolix.oldzkjs.oldmoduletec.coursepush.CoursePushActivity;
import com.jalvolix.oldzkjs.oldmoduletec.teavote.TeaVoteActvity;
import com.jalvolix.oldzkjs.questionsatten.QuesAttenManager;
import com.jalvolix.utils.ArrayListUtils;
import com.jalvolix.utils.ConvertUtils;
import com.jalvolix.utils.RxJavaUtils;
import com.jalvolix.utils.StringUtils;
import com.jalvolix.videoutils.AudioPlayerController;
import com.jalvolix.videoutils.NiceVideoPlayer;
import com.jalvolix.videoutils.NiceVideoPlayerManager;
import com.jalvolix.videoutils.VideoPlayerController;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import net.brivolio.mosby.utils.logger.ILogger;

/**
 * 教师端 课程片段
 */

public class TeaTopicFragment extends BaseFragment implements TeaTopicContract.View {

    @BindView(R.id.start_topic_layout)
    LinearLayout mTopicLayout;
    @BindView(R.id.start_flag_title)
    TextView mTitleView;
    @BindView(R.id.start_answer_btn)
    TextView mAnswerView;
    @BindView(R.id.start_cover_layout)
    View mCoverView;
    private Unbinder unbinder;
    private Disposable mCoverDisposable;

    TopicEntity mTopicEntity;//接受课程 - 题目等实体
    /**
     * Holds the last non-empty attachment list passed to showData and starts as an empty list in
     * initView.
     */
    private List<CourseAttEntity> mCourseAttList;
    /**
     * Last entity shown; setClickPushEvent sends it as coursevo when the download flag matches.
     */
    CourseAttEntity mCourseAttVo;
    /**
     * Prefix joined to each attachment's file path when the course counts as downloaded.
     */
    private String mUnzipFile;//解压的文件
    /**
     * Seeded from Constant.ISBLOOEAN in initView; initEncData and both click handlers compare it
     * case-insensitively with the same literal to choose local paths and extra payloads.
     */
    private String mIsDownLoad;//课程是否下载

    private boolean mShowAnswer = false;//答案是否显示
    private boolean mShowMean = false;//解析是否显示
    /**
     * Starts as the intent's courseid, but every showData call replaces it with
     * Constant.CORURSE_TOPICID, so later clicks send that constant.
     */
    private String mCourseId;
    private TeaTopicContract.Presenter mPresenter;
    private String mClassingId;
    private String mToken;

    /**
     * Instance method that ignores its receiver and returns a new fragment with no arguments set.
     */
    public TeaTopicFragment newIn(){
        TeaTopicFragment courseStartFragment = new TeaTopicFragment();
        return courseStartFragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fm_course_start_tec, container, false);
        // Binding must come before initView, and the unbinder is kept so onDestroyView can release
        // the bound views.
        unbinder = ButterKnife.bind(this,rootView);

        initView();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // Cancels a pending cover timer so its callback cannot reach mCoverView after unbind nulls
        // it.
        if (mCoverDisposable != null) {
            mCoverDisposable.dispose();
        }
        unbinder.unbind();
        super.onDestroyView();
    }

    private void initView() {
        mCourseAttList = new ArrayList<>();
        mIsDownLoad = Constant.ISBLOOEAN;
        mUnzipFile = Constant.UNZIP_PATH;
        // Both ids come from the host activity's intent, so the fragment must be attached by
        // onCreateView; an absent extra leaves its id null.
        if (getActivity().getIntent()!=null){
            mCourseId = getActivity().getIntent().getStringExtra("courseid");
            mClassingId = getActivity().getIntent().getStringExtra("classing_id");
        }
    }

    /**
     * Stored only so clickAction can forward it as topicvo; nothing here renders it.
     */
    public void setTopicVo(TopicEntity entity) {
        this.mTopicEntity = entity;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // On hide, the cover returns and the shared player manager releases its current player,
        // which stops playback; showing the fragment again does not clear the cover until showData
        // runs.
        if (hidden){
            mCoverView.setVisibility(View.VISIBLE);
            NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
        }
    }

    @Override
    public void showData(CourseAttEntity courseAttEntity) {
        try {
            //显示数据，初始化视频。
            mCourseId = Constant.CORURSE_TOPICID;
            if(courseAttEntity!=null){
                // Each rebuild starts with answers hidden, and this flag is passed down to every
                // question view.
                mShowAnswer = false;
                mCourseAttVo = courseAttEntity;
                if (mTopicLayout != null) {
                    mTopicLayout.removeAllViews();
                }
                mTitleView.setText(courseAttEntity.getCourseName());
                // An empty attachment list leaves mCourseAttList as it was, but the layout stays
                // cleared, so only the title shows.
                if (!ArrayListUtils.isListEmpty(courseAttEntity.getCourseAttList())){
                    mCourseAttList=  courseAttEntity.getCourseAttList();
                    initEncData(mCourseAttList, mShowAnswer);
                }
                //延时 300ms 后隐藏遮罩层
                if (mCoverDisposable != null) {
                    // Disposing the earlier timer means only the newest call hides the cover, and
                    // quick repeat calls cannot stack callbacks.
                    mCoverDisposable.dispose();
                }
                mCoverDisposable = RxJavaUtils.delay(300L).subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer integer) throws Exception {
                        mCoverView.setVisibility(View.GONE);
                    }
                });
            }

        }catch (Exception e){
            // Any exception while building views is printed and swallowed, leaving whatever views
            // were already added.
            e.printStackTrace();
        }

    }

    @Override
    public void setPresenter(TeaTopicContract.Presenter presenter) {
    }

    @Override
    public boolean isActive() {
        return false;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(int code,String msg) {

    }

    @Override
    public void hideError() {

    }

    //按钮功能
    /**
     * 作答
     */
    @OnClick(R.id.start_action_btn)
    public void clickAction() {
        // Opens the voting screen with the course and class ids; the topic entity travels along
        // only when the download flag matches.
        Intent intent = new Intent(getActivity(), TeaVoteActvity.class);
        intent.putExtra("courseid",mCourseId);
        intent.putExtra("classing_id", mClassingId);
        if (mIsDownLoad.equalsIgnoreCase("ture")) {
            intent.putExtra("topicvo", mTopicEntity);
        }
        startActivity(intent);

    }


    /**
     * 圈选
     */
    @OnClick(R.id.start_answer_btn)
    public void setClickPushEvent(){
        // Opens the push screen with the same ids; the whole course entity is added only when the
        // download flag matches.
        Intent intent = new Intent(getActivity(), CoursePushActivity.class);
        intent.putExtra("courseid",mCourseId);
        intent.putExtra("classing_id", mClassingId);
        if (mIsDownLoad.equalsIgnoreCase("ture")) {
            intent.putExtra("coursevo", mCourseAttVo);
        }
        startActivity(intent);
    }

    private void initEncData(List<CourseAttEntity> courseAttEntityList, boolean showright) {
        if (!ArrayListUtils.isListEmpty(courseAttEntityList)) {
            if (mTopicLayout != null) {
                if (mTopicLayout.getChildCount() > 0) {
                    mTopicLayout.removeAllViews();
                }
            }
            for (CourseAttEntity ace : courseAttEntityList) {
                // Each attachment starts from null values, so nothing carries over from the
                // previous one.
                String type = null;
                String filepath = null;
                String txtEn = null;
                //附件及内容层
                if (ace != null) {
                    if (!StringUtils.isEmpty(ace.getType())) {
                        type = ace.getType();
                    }
                    if (!StringUtils.isEmpty(ace.getFilePath())) {
                        //设置URL地址
                        if (mIsDownLoad.equalsIgnoreCase("ture")) {
                            //文件存在本地
                            filepath = mUnzipFile + ace.getFilePath();
                        } else {
                            // Plain concatenation in the local case: a prefix "/a/" and a path
                            // "v.mp4" give "/a/v.mp4", so one side must supply the separator.
                            filepath = ace.getFilePath();
                        }
                    }
                    if (!StringUtils.isEmpty(ace.getTxtEn())) {
                        txtEn = ace.getTxtEn();
                    }
                    // An attachment with no type renders no media, but its questions are still
                    // added below.
                    if (!StringUtils.isEmpty(type)) {
                        //渲染附件  video audio image
                        addEnclosure(type, filepath, txtEn);
                    }
                    //判断是否有内容
                    if (!ArrayListUtils.isListEmpty(ace.getTopicList())) {
                        //初始化内容
                        addTopic(ace.getTopicList(),showright);
                    }
                }
            }
        }
    }


    /**
     * 新增一个视图  IMAGE TXT  视频  音频   etc...
     */
    private void addEnclosure(String type, final String filepath, String topic) {
        // The spacer is added before the switch, so even an unmatched type leaves a gap.
        addSpacing();//先添加一个空格
        // The fixed 200 dp height applies to video and image; audio and text use wrap-content
        // instead.
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup
                .LayoutParams.MATCH_PARENT, ConvertUtils.dp2px(getActivity(), 200));
        // A type string that matches no case adds only the spacer.
        switch (type) {
            case "VIDEO":
                NiceVideoPlayer niceVideoPlayer = new NiceVideoPlayer(getActivity());
                niceVideoPlayer.setLayoutParams(layoutParams);
                niceVideoPlayer.setPlayerType(NiceVideoPlayer.TYPE_IJK);
                niceVideoPlayer.setUp(filepath, null);
                VideoPlayerController videoPlayerController = new
                        VideoPlayerController(getActivity(), "LANDSCAPE");
                niceVideoPlayer.setController(videoPlayerController);
                mTopicLayout.addView(niceVideoPlayer);
                if (!StringUtils.isEmpty(topic)) {
                    // The caption becomes a TXT block through recursion, which adds its own spacer
                    // before the WebView.
                    addEnclosure("TXT", null, topic);
                }
                ILogger.d("可以播放的视频：" + filepath);
                break;
            case "AUDIO":
            // Both audio types share one rendering, with a wrap-content height sized by the audio
            // controller.
            case "AUDIOTXT":
                NiceVideoPlayer niceaudioPlayer = new NiceVideoPlayer(getActivity());
                ViewGroup.LayoutParams audioparam = new ViewGroup.LayoutParams(ViewGroup.LayoutParams
                        .MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                niceaudioPlayer.setLayoutParams(audioparam);
                niceaudioPlayer.setPlayerType(NiceVideoPlayer.TYPE_IJK);
                niceaudioPlayer.setUp(filepath, null);
                AudioPlayerController audioPlayerController = new
                        AudioPlayerController(getActivity());
                niceaudioPlayer.setController(audioPlayerController);
                mTopicLayout.addView(niceaudioPlayer);
                if (!StringUtils.isEmpty(topic)) {
                    addEnclosure("TXT", null, topic);
                }
                ILogger.d("可以播放的音频：" + filepath);
                break;
            case "IMAGE":
                ImageView imageView = new ImageView(getActivity());
                imageView.setLayoutParams(layoutParams);
                imageView.setBackgroundResource(R.drawable.course_bg);
                // filepath is final so this listener can open the same image full size in
                // ShowPictureDialog.
                imageView.setOnClickListener(new View.OnClickListener(){
                    @Override
                    public void onClick(View view) {
                        ShowPictureDialog dialog = new ShowPictureDialog();
                        dialog.show(getFragmentManager(),"showpicture");
                        dialog.setFilePath(filepath);
                    }
                });
                // If loading fails, Glide shows the colorTexts resource in place of the image.
                Glide.with(getActivity()).load(filepath).error
                        (R.color.colorTexts).into(imageView);
                mTopicLayout.addView(imageView);
                if (!StringUtils.isEmpty(topic)) {
                    // For images the caption goes into a collapsible block through addMean, not
                    // into a plain TXT block.
                    addMean(topic);
                }
                ILogger.d("可以播放的图片：" + filepath);
                break;
            case "TXT":
                WebView webView = new WebView(getActivity());
                ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams
                        .MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                webView.setLayoutParams(params);
                webView.setPadding(10, 10, 10, 10);
                // With no base URL and the text/html type, the caption is rendered as inline
                // markup.
                webView.loadDataWithBaseURL(null, topic, "text/html", "utf-8", null);
                mTopicLayout.addView(webView);
                ILogger.d("可以播放的文本：" + topic);
                break;
        }

    }
    /**
     * 加入答案布局
     */
    boolean ishow = true;
    /**
     * Adds a collapsible answer block, and tapping its header toggles between expanded and hidden.
     * Each answer block keeps its own expanded state, so a tap affects only that block.
     */
    public void addMean(String txtEn) {
        // The layout's parent supplies layout params, but attachToRoot is false, so the view is
        // attached only by the addView below.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.view_addmean_view, (ViewGroup) mTopicLayout.getParent(), false);
        LinearLayout setlayout = (LinearLayout) view.findViewById(R.id.view_addmean_openview);
        final TextView showview = (TextView) view.findViewById(R.id.view_addmean_textview);
        final ImageView setImageview = (ImageView) view.findViewById(R.id.view_addmean_icon);
        final ExpandableLinearLayout expandview = (ExpandableLinearLayout) view.findViewById(R.id.view_expandable_layout);
        final WebView webView = (WebView) view.findViewById(R.id.view_addmean_webview);
        webView.loadDataWithBaseURL(null, txtEn, "text/html", "utf-8", null);
        mTopicLayout.addView(view);
        // A one-element array gives the listener a mutable flag; true means collapsed, so the
        // first tap expands.
        final boolean[] blockShow = {true};
        setlayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (blockShow[0]) {
                    expandview.expand();
                    webView.setVisibility(View.VISIBLE);
                    showview.setText(getString(R.string.str_teacher_99s));
                    setImageview.setImageResource(R.mipmap.setting_open);
                    blockShow[0] = false;
                } else {
                    expandview.hide();
                    webView.setVisibility(View.GONE);
                    showview.setText(getString(R.string.str_teacher_98s));
                    setImageview.setImageResource(R.mipmap.setting_close);
                    blockShow[0] = true;
                }
            }
        });
    }


    private void addTopic(List<TopicEntity> topicEntities,boolean showright) {
        if (!ArrayListUtils.isListEmpty(topicEntities)) {
            for (TopicEntity item : topicEntities) {
                addSpacing();//填充空格
                // One QuesAttenManager is created per topic, and a spacer comes before each
                // question.
                QuesAttenManager quesChoice = new QuesAttenManager(getContext(), item);
                quesChoice.setShowRight(showright);
                mTopicLayout.addView(quesChoice.getQuestion());
            }
        }
    }


    /**
     * 添加间隔距离
     */
    private void addSpacing() {
        View view = new View(getActivity());
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup
                .LayoutParams.MATCH_PARENT, 20);
        view.setLayoutParams(layoutParams);
        mTopicLayout.addView(view);
    }

    @Override
    public void onReLoadData() {

    }
}
