/*
 * Shows one pushed course inside the activity. When its view is created, it reads the relation id
 * and topic flag from the activity's intent and asks the presenter to load. showData then rebuilds
 * mPushTopicLayou from the returned attachments: for each one it adds a spacer, a media view
 * chosen by type, its text as HTML, and its question views. A MessageEvent2 on the EventBus clears
 * the layout and reloads with the ids it carries; players are released on pause and stop.
 */
package com.jalvolix.oldzkjs.oldmodulestu.pushcourse;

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
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.jalvolix.R;
import com.jalvolix.base.BaseFragment;
import com.jalvolix.cusview.dialog.ShowPictureDialog;
import com.jalvolix.entity.newstyle.evenbus.MessageEvent2;
import com.jalvolix.oldzkjs.entity.CourseAttEntity;
import com.jalvolix.oldzkjs.entity.TopicEntity;
import com.jalvolix.oldzkjs.questions.QuesManager;
import com.jalvolix.utils.ArrayListUtils;
import com.jalvolix.utils.ConvertUtils;
import com.jalvolix.utils.StringUtils;
import com.jalvolix.utils.UserInfoUtils;
import com.jalvolix.videoutils.AudioPlayerController;
import com.jalvolix.videoutils.NiceVideoPlayer;
import com.jalvolix.videoutils.NiceVideoPlayerManager;
import com.jalvolix.videoutils.VideoPlayerController;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PushCourseFragment extends BaseFragment implements PushCourseContract.View {

    @BindView(R.id.push_flag_title)
    TextView mPushView;


    @BindView(R.id.push_topic_layout)
    LinearLayout mPushTopicLayou;

    /**
     * Set by the presenter's injected setupListeners method. initView dereferences it, so
     * injection must happen before this fragment's view is created.
     */
    private PushCourseContract.Presenter mPresenter;

    private String mPreCourseId;
    private String mNextCourseId;
    private String mCourseAttRelId;

    private List<BaseFragment> mFragments;

    private String mTitleStr = null;
    private Unbinder unbinder;

    @Override
    public void setPresenter(PushCourseContract.Presenter presenter) {
        mPresenter=presenter;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView=inflater.inflate(R.layout.ac_course_push,container,false);
        // Binding must come before initView, because showData and the event handler write to the
        // bound views.
        unbinder = ButterKnife.bind(this,rootView);
        initView();
        return rootView;
    }

    private String isContainTopic;//是否包含题目

    /**
     * Registers for bus events each time the view is created. Without intent extras, the stored
     * ids keep their previous values (null on first load), and the request is still sent.
     */
    public void initView(){
        EventBus.getDefault().register(this);
        if(getActivity().getIntent().getExtras()!=null){
           mCourseAttRelId=getActivity().getIntent().getStringExtra("courseAttRelId");
            isContainTopic= getActivity().getIntent().getStringExtra("course_containTopic");
        }
        mPresenter.requestData(UserInfoUtils.getToken(),mCourseAttRelId,isContainTopic);
    }
    /**
     * The presenter checks this before each callback, so results that arrive after the fragment is
     * detached are dropped.
     */
    @Override
    public boolean isActive() {
        return isAdded();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(int flag, String msg) {

    }

    @Override
    public void hideError() {

    }

    /**
     * A null entity is ignored. The title changes only when the course name is non-empty, so an
     * empty name keeps the previous title; attachments are drawn with showright false.
     */
    @Override
    public void showData(CourseAttEntity courseAttEntity) {
        if(courseAttEntity!=null){
            if(!StringUtils.isEmpty(courseAttEntity.getCourseName())){
                mPushView.setText(courseAttEntity.getCourseName());
            }
            initEncData(courseAttEntity.getCourseAttList(),false);
        }
    }

    /**
     * Events arrive on the main thread, so the handler can modify views directly. Priority 1 puts
     * it ahead of default-priority subscribers to the same event.
     */
    @Subscribe(priority = 1, threadMode = ThreadMode.MAIN)
    public void evenBusMsg(MessageEvent2 obj) {
        if (obj != null) {
            if(mPushTopicLayou!=null){
                // Clearing here removes the old course at once rather than when the reply arrives,
                // and the layout stays empty if the request fails.
                mPushTopicLayou.removeAllViews();
            }
            mCourseAttRelId=obj.getmEaseMoEntity().getCourseAttRelId();
            isContainTopic= obj.getmEaseMoEntity().getContainTopic();
            mPresenter.requestData(UserInfoUtils.getToken(),mCourseAttRelId,isContainTopic);
        }
    }


    /**
     * A null or empty list returns without touching the layout, so the previous content remains.
     * Otherwise the layout is cleared, and each non-null entity adds its attachment (only when its
     * type is non-empty) and then its questions. Example: type IMAGE with text and two topics
     * gives spacer, image, spacer, text view, spacer, question, spacer, question.
     */
    private void initEncData(List<CourseAttEntity> courseattentity,boolean showright) {
        if(!ArrayListUtils.isListEmpty(courseattentity)){
            if (mPushTopicLayou!= null && mPushTopicLayou.getChildCount() > 0) {
                mPushTopicLayou.removeAllViews();
            }
            for (CourseAttEntity entity : courseattentity) {
                String type = null;
                String filepath=null;
                String txtEn = null;
                // Empty strings stay null here, so addEnclosure receives null rather than "" for a
                // missing path or text.
                if(entity!=null) {
                    if (!StringUtils.isEmpty(entity.getType())) {
                        type = entity.getType();
                    }
                    if (!StringUtils.isEmpty(entity.getFilePath())) {
                        filepath = entity.getFilePath();
                    }
                    if (!StringUtils.isEmpty(entity.getTxtEn())) {
                        txtEn = entity.getTxtEn();
                    }
                    if (!StringUtils.isEmpty(type)) {
                        addEnclosure(type, filepath, txtEn);
                    }
                    if (!ArrayListUtils.isListEmpty(entity.getTopicList())) {
                        addTopic(entity.getTopicList(),showright);
                    }
                }
            }
        }
    }

    /**
     * Each call first adds a spacer, and media blocks are full width and 200dp high. The topic
     * parameter carries the attachment's text body. A type that matches no case adds only the
     * spacer. type is never null here, because initEncData passes only non-empty types and the
     * recursive calls pass TXT.
     */
    private void addEnclosure(String type, String filepath, String topic) {
        addSpacing();
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ConvertUtils.dp2px(getActivity(),200));
        switch (type) {
            case "VIDEO"://视频
                NiceVideoPlayer niceVideoPlayer = new NiceVideoPlayer(getActivity());
                niceVideoPlayer.setLayoutParams(layoutParams);
                niceVideoPlayer.setPlayerType(NiceVideoPlayer.TYPE_IJK);
                niceVideoPlayer.setUp(filepath, null);
                VideoPlayerController videoPlayerController = new VideoPlayerController(getActivity(), "PORTRAIT");
                niceVideoPlayer.setController(videoPlayerController);
                mPushTopicLayou.addView(niceVideoPlayer);
                // A video is always followed by a text block; null text is replaced by "" so the
                // WebView still receives a string.
                if (!StringUtils.isEmpty(topic)) {
                    addEnclosure("TXT", null, topic);
                } else {
                    addEnclosure("TXT", null, "");
                }
                break;
            case "IMAGE"://图片
                ImageView imageView = new ImageView(getActivity());
                imageView.setLayoutParams(layoutParams);
                imageView.setBackgroundResource(R.drawable.course_bg);
                // A click opens a ShowPictureDialog for the same file path.
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ShowPictureDialog showPictureDialog=new ShowPictureDialog();
                        showPictureDialog.show(getFragmentManager(),"showimageview");
                        showPictureDialog.setFilePath(filepath);
                    }
                });
                // Glide ties the load to this fragment's lifecycle and shows the colorTexts color
                // if loading fails, while course_bg stays as the view's background.
                Glide.with(this).load(filepath).error(R.color.colorTexts).into(imageView);
                mPushTopicLayou.addView(imageView);
                // Unlike video and audio, an image gets no text block when its text is empty.
                if (!StringUtils.isEmpty(topic)) {
                    addEnclosure("TXT", null, topic);
                }
                break;
            // Both audio types share this branch, and the player's height wraps its controller
            // instead of using the fixed 200dp.
            case "AUDIO":
            case "AUDIOTXT"://音频
                NiceVideoPlayer niceaudioPlayer = new NiceVideoPlayer(getActivity());
                ViewGroup.LayoutParams audioparam = new ViewGroup.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                niceaudioPlayer.setLayoutParams(audioparam);
                niceaudioPlayer.setPlayerType(NiceVideoPlayer.TYPE_IJK);
                niceaudioPlayer.setUp(filepath, null);
                AudioPlayerController audioPlayerController = new AudioPlayerController(getActivity());
                niceaudioPlayer.setController(audioPlayerController);
                mPushTopicLayou.addView(niceaudioPlayer);
                if (!StringUtils.isEmpty(topic)) {
                    addEnclosure("TXT", null, topic);
                } else {
                    addEnclosure("TXT", null, "");
                }
                break;
            case "TXT"://内容
                WebView webView = new WebView(getActivity());
                ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                webView.setLayoutParams(params);
                webView.setPadding(10, 10, 10, 10);
                // Renders topic as HTML in UTF-8 with no base URL, so relative links in the markup
                // have nothing to resolve against.
                webView.loadDataWithBaseURL(null, topic, "text/html", "utf-8", null);
                mPushTopicLayou.addView(webView);
                break;
        }
    }

    /**
     * Each topic gets a spacer followed by the view its QuesManager builds, and showright is
     * passed through unchanged.
     */
    private void addTopic(List<TopicEntity> topicEntity,boolean showright) {
        if(!ArrayListUtils.isListEmpty(topicEntity)){
            for(int i=0;i<topicEntity.size();i++){
                addSpacing();
                QuesManager quesChoice = new QuesManager(getActivity(), topicEntity.get(i));
                quesChoice.setShowRight(showright);
                mPushTopicLayou.addView(quesChoice.getQuestion());
            }
        }
    }

    private void addSpacing() {
        View view = new View(getActivity());
        // The height of 20 is raw pixels, not dp, so the gap's physical size changes with screen
        // density.
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 20));
        mPushTopicLayou.addView(view);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Releasing the shared player on both pause and stop ends playback as soon as the screen
        // is left.
        NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
    }

    @Override
    public void onPause() {
        super.onPause();
        NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This pairs with the registration in initView; without it, the bus would keep delivering
        // events to a destroyed fragment.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onReLoadData() {

    }
}
