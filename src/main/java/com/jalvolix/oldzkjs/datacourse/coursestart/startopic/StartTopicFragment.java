/*
 * Renders a course's attachments and questions as a vertical stack of views built in code inside
 * mTopicLayout. initView reads the course id from the host activity's intent, picks the base
 * folder for file paths from the entry type, and shows the answer toggle only for the TEACHER
 * role. showData clears the layout, sets the title and passes the attachment list to initEncData,
 * which adds a media or text block for each entry by its type and then that entry's questions.
 * clickAnswer rebuilds the same list with answers shown or hidden. A cover view hides the content
 * until shortly after each load and returns when the fragment is hidden.
 */
package com.jalvolix.oldzkjs.datacourse.coursestart.startopic;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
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
import com.jalvolix.oldzkjs.questions.QuesManager;
import com.jalvolix.utils.ArrayListUtils;
import com.jalvolix.utils.ConvertUtils;
import com.jalvolix.utils.FileUtils;
import com.jalvolix.utils.RxJavaUtils;
import com.jalvolix.utils.StringUtils;
import com.jalvolix.utils.UserInfoUtils;
import com.jalvolix.videoutils.AudioPlayerController;
import com.jalvolix.videoutils.NiceVideoPlayer;
import com.jalvolix.videoutils.NiceVideoPlayerManager;
import com.jalvolix.videoutils.VideoPlayerController;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class StartTopicFragment extends BaseFragment{

    @BindView(R.id.start_topic_layout)
    LinearLayout mTopicLayout;

    @BindView(R.id.start_flag_title)
    TextView mTitleView;

    @BindView(R.id.start_answer_btn)
    TextView mAnswerView;

    @BindView(R.id.start_cover_layout)
    View mCoverView;

    /**
     * Holds the attachments from the last showData call, which clickAnswer renders again; initView
     * starts it as an empty list.
     */
    private List<CourseAttEntity> mCourseAttList;

    private TopicEntity mTopicEntity;

    private String mCourseId;

    /**
     * Copies of Constant.ENTRY_TYPE and Constant.ISBLOOEAN taken in initView; initEncData uses
     * them to decide whether file paths get the mUnzipFile prefix.
     */
    private String mEntryType;
    private String mIsDownLoad;
    /**
     * Prefix for downloaded file paths: for a "download" entry type it is the download folder plus
     * "/" plus Constant.UNZIP_PATH, otherwise UNZIP_PATH alone.
     */
    private String mUnzipFile;

    private String mUseRole;

    /**
     * Whether answers are currently revealed; showData sets it back to false on every load.
     */
    private boolean mShowAnswer = false;
    Unbinder unbinder;

    /**
     * Returns a new fragment with no arguments set; nothing from the receiving instance is carried
     * over to it.
     */
    public StartTopicFragment newIn(){
        StartTopicFragment courseStartFragment = new StartTopicFragment();
        return courseStartFragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        mRootView = inflater.inflate(R.layout.fm_course_start,container,false);
        // Binding must happen before initView, which sets the visibility of mAnswerView; the
        // Unbinder is kept so the bindings can be released later.
        unbinder = ButterKnife.bind(this,mRootView);
        initView();
        return mRootView;
    }

    protected void initView() {
        mCourseAttList = new ArrayList<>();
        mEntryType = Constant.ENTRY_TYPE;
        mIsDownLoad = Constant.ISBLOOEAN;
        // A missing "courseid" extra leaves mCourseId null, since getStringExtra returns null for
        // an absent key.
        if(getActivity().getIntent()!=null){
            mCourseId = getActivity().getIntent().getStringExtra("courseid");
        }

        // Called on mEntryType, so Constant.ENTRY_TYPE must be non-null here; the match ignores
        // case, so "DOWNLOAD" also selects the download folder.
        if(mEntryType.equalsIgnoreCase("download")){
            mUnzipFile = FileUtils.getDownLoadFolder()+"/"+ Constant.UNZIP_PATH;
        }else {
            mUnzipFile = Constant.UNZIP_PATH;
        }
        mUseRole = UserInfoUtils.getInstance().getRole();
        // only teachers can toggle the answers
        if(!StringUtils.isEmpty(mUseRole)&&mUseRole.equals("TEACHER")) {
            mAnswerView.setVisibility(View.VISIBLE);
        }else {
            // INVISIBLE rather than GONE keeps the button's space in the layout for other roles.
            mAnswerView.setVisibility(View.INVISIBLE);
        }
    }

    public void setTopicVo(TopicEntity entity){
        mTopicEntity = entity;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only hiding is handled: the cover goes back over the content and the video player
        // manager is told to release its player. Becoming visible again leaves the cover in place
        // until the next showData removes it.
        if(hidden){
            mCoverView.setVisibility(View.VISIBLE);
            NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
        }
    }

    public void showData(CourseAttEntity entity) {
        // Any exception thrown in the body, for example from a null entity at getCourseName, is
        // printed and stops the rest. If that happens before the delay is subscribed, the cover
        // stays shown.
        try{
            mShowAnswer = false;
            if(mTopicLayout!=null) {
                mTopicLayout.removeAllViews();
            }
            mTitleView.setText(entity.getCourseName());
            // With an empty attachment list, mCourseAttList is emptied and the layout stays
            // cleared.
            if(!ArrayListUtils.isListEmpty(entity.getCourseAttList())){
                mCourseAttList = entity.getCourseAttList();
                initEncData(mCourseAttList,mShowAnswer);
            }else {
                mCourseAttList = new ArrayList<>();
            }
            // The cover is removed only when RxJavaUtils.delay(300) emits, not at once after the
            // views are added.
            RxJavaUtils.delay(300).subscribe(new Consumer<Integer>() {
                @Override
                public void accept(Integer integer) throws Exception {
                    mCoverView.setVisibility(View.GONE);
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Each tap flips mShowAnswer, switches the button between its outlined and solid styles and
     * rebuilds every attachment and question from mCourseAttList, so media views are created anew.
     */
    @OnClick(R.id.start_answer_btn)
    public void clickAnswer(){
        if(mShowAnswer){
            mAnswerView.setBackgroundResource(R.drawable.ans_label_bg);
            mAnswerView.setTextColor(ContextCompat.getColor(getContext(),R.color.color4197));
            initEncData(mCourseAttList, false);
            mShowAnswer = false;
        }else {
            mAnswerView.setBackgroundResource(R.drawable.ans_label_solidbg);
            mAnswerView.setTextColor(ContextCompat.getColor(getContext(),R.color.white));
            mShowAnswer = true;
            initEncData(mCourseAttList, true);
        }
    }

    @OnClick(R.id.start_action_btn)
    public void clickAction(){

    }

    /**
     * An empty list leaves the layout as it was. Otherwise the layout is cleared, and each
     * non-null entry adds its enclosure when it has a type, followed by its questions with
     * showright passed through.
     */
    private void initEncData(List<CourseAttEntity> courseAttEntityList,boolean showright){
        if(!ArrayListUtils.isListEmpty(courseAttEntityList)){
            if(mTopicLayout!=null&&mTopicLayout.getChildCount()>0) {
                mTopicLayout.removeAllViews();
            }
            for(CourseAttEntity entity:courseAttEntityList){
                // Fields that StringUtils.isEmpty reports as empty stay null, so addEnclosure can
                // receive a null path or text.
                String type = null;
                String filepath = null;
                String txtEn = null;
                if(entity!=null){

                    if(!StringUtils.isEmpty(entity.getType())){
                        type = entity.getType();
                    }
                    if(!StringUtils.isEmpty(entity.getFilePath())){
                        // downloaded content lives under the unzip folder
                        if(mEntryType.equalsIgnoreCase("download")||mIsDownLoad.equalsIgnoreCase("ture")){
                            // The prefix and the entity path are joined with no separator added,
                            // so a prefix "P" and a path "x.mp4" give "Px.mp4".
                            filepath = mUnzipFile + entity.getFilePath();
                        }else {
                            filepath = entity.getFilePath();
                        }
                    }
                    if(!StringUtils.isEmpty(entity.getTxtEn())){
                        txtEn = entity.getTxtEn();
                    }
                    if(!StringUtils.isEmpty(type)){
                        addEnclosure(type,filepath,txtEn);
                    }
                    if(!ArrayListUtils.isListEmpty(entity.getTopicList())){
                        addTopic(entity.getTopicList(),showright);
                    }
                }
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }


    /**
     * Each call adds a spacer and then one block. VIDEO and IMAGE have a fixed 200dp height, while
     * AUDIO, AUDIOTXT and TXT wrap their content, and any other type adds only the spacer. For
     * VIDEO, AUDIO and AUDIOTXT the topic text becomes an HTML block below the player through a
     * recursive TXT call, and a web view is added even when that text is empty.
     */
    private void addEnclosure(String type,String filepath,String topic){
        addSpacing();
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ConvertUtils.dp2px(getActivity(),200));
        switch (type){
            case "VIDEO":
                NiceVideoPlayer niceVideoPlayer = new NiceVideoPlayer(getActivity());
                niceVideoPlayer.setLayoutParams(layoutParams);
                niceVideoPlayer.setPlayerType(NiceVideoPlayer.TYPE_IJK);
                niceVideoPlayer.setUp(filepath, null);
                VideoPlayerController videoPlayerController = new VideoPlayerController(getActivity(),"PORTRAIT");
                niceVideoPlayer.setController(videoPlayerController);
                mTopicLayout.addView(niceVideoPlayer);
                if(!StringUtils.isEmpty(topic)){
                    addEnclosure("TXT",null,topic);
                }else {
                    addEnclosure("TXT",null,"");
                }
                break;
            case "AUDIO":
            case "AUDIOTXT":
                NiceVideoPlayer niceaudioPlayer = new NiceVideoPlayer(getActivity());
                ViewGroup.LayoutParams audioparam = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                niceaudioPlayer.setLayoutParams(audioparam);
                niceaudioPlayer.setPlayerType(NiceVideoPlayer.TYPE_IJK);
                niceaudioPlayer.setUp(filepath, null);
                AudioPlayerController audioPlayerController = new AudioPlayerController(getActivity());
                niceaudioPlayer.setController(audioPlayerController);
                mTopicLayout.addView(niceaudioPlayer);
                if(!StringUtils.isEmpty(topic)){
                    addEnclosure("TXT",null,topic);
                }else {
                    addEnclosure("TXT",null,"");
                }
                break;
            case "TXT":
                WebView webView = new WebView(getActivity());
                ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                webView.setLayoutParams(params);
                webView.setPadding(10, 10, 10, 10);
                // The text is loaded as HTML markup rather than plain text, so tags inside topic
                // are rendered.
                webView.loadDataWithBaseURL(null, topic, "text/html", "utf-8", null);
                mTopicLayout.addView(webView);
                break;
            case "IMAGE":
                ImageView imageView = new ImageView(getActivity());
                imageView.setLayoutParams(layoutParams);
                imageView.setBackgroundResource(R.drawable.course_bg);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ShowPictureDialog dialog = new ShowPictureDialog();
                        // DialogFragment.show commits its transaction asynchronously, so setting
                        // the path right after show still comes before the dialog builds its view.
                        dialog.show(getFragmentManager(),"showimageview");
                        dialog.setFilePath(filepath);
                    }
                });
                // If the file cannot be loaded, Glide shows the colorTexts colour; the course_bg
                // background sits behind the image in every case.
                Glide.with(getActivity()).load(filepath)
                        .error(R.color.colorTexts)
                        .into(imageView);
                mTopicLayout.addView(imageView);
                // A caption block is added under an image only when the text is non-empty and the
                // role matches "teacher" ignoring case.
                if(!StringUtils.isEmpty(topic)&&mUseRole.equalsIgnoreCase("teacher")){
                    addMean(topic);
                }
                break;
        }
    }

    /**
     * Initial state of each caption block. True means the first tap expands.
     */
    boolean ishow = true;
    /**
     * Inflates a collapsible caption block, renders txtEn in its web view and appends it to
     * mTopicLayout. The parent of mTopicLayout is passed only to resolve layout params, with
     * attach set to false.
     */
    public void addMean(String txtEn){
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.view_addmean_view,(ViewGroup)mTopicLayout.getParent(),false);
        LinearLayout setlayout = view.findViewById(R.id.view_addmean_openview);
        ImageView setImageview = view.findViewById(R.id.view_addmean_icon);
        ExpandableLinearLayout expandview = view.findViewById(R.id.view_expandable_layout);
        WebView webView = view.findViewById(R.id.view_addmean_webview);
        webView.loadDataWithBaseURL(null,txtEn,"text/html","utf-8",null);
        mTopicLayout.addView(view);
        // A one-element array lets the anonymous listener change the flag, because captured locals
        // must be effectively final. It starts from the value of ishow when the block is built, so
        // each block toggles on its own and later changes to ishow do not reach blocks already
        // built.
        final boolean[] blockShow = {ishow};
        setlayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When the flag is true the block expands and shows the text with the open icon;
                // otherwise it collapses and uses GONE, so the web view takes no space. The flag
                // flips after either branch.
                if(blockShow[0]) {
                    expandview.expand();
                    webView.setVisibility(View.VISIBLE);
                    setImageview.setImageResource(R.mipmap.setting_open);
                    blockShow[0] = false;
                } else {
                    expandview.hide();
                    webView.setVisibility(View.GONE);
                    setImageview.setImageResource(R.mipmap.setting_close);
                    blockShow[0] = true;
                }
            }
        });
    }


    /**
     * Each question gets a spacer and then the view that QuesManager builds for it, with showright
     * passed on through setShowRight.
     */
    private void addTopic(List<TopicEntity> topicEntities,boolean showright){
        if(!ArrayListUtils.isListEmpty(topicEntities)){
            for(int i = 0;i<topicEntities.size();i++){
                addSpacing();
                QuesManager quesChoice = new QuesManager(getContext(),topicEntities.get(i));
                quesChoice.setShowRight(showright);
                mTopicLayout.addView(quesChoice.getQuestion());
            }
        }
    }

    /**
     * A full-width spacer 20 raw pixels tall, since LayoutParams sizes are in pixels, not dp; one
     * is added before every enclosure and every question.
     */
    private void addSpacing(){
        View view = new View(getActivity());
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,20));
        mTopicLayout.addView(view);
    }

    @Override
    public void onReLoadData() {

    }
}
