/*
 * Fragment that shows one class-activity question in a vertical container and builds all its child
 * views in code. showData clears the container. Through addTopic it then appends a spacer and the
 * question view that QuesManager builds. addEnclosure can append video, audio, HTML text or image
 * views the same way, each preceded by addSpacing. Every builder writes into mTopicLayout, so it
 * must be bound by onCreateView before showData runs. Hiding the fragment releases the player held
 * by the shared NiceVideoPlayerManager.
 */
package com.jalvolix.oldzkjs.oldmoduletec.teavote.active;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.jalvolix.R;
import com.jalvolix.base.BaseFragment;
import com.jalvolix.oldzkjs.entity.CourseAttEntity;
import com.jalvolix.oldzkjs.entity.TopicEntity;
import com.jalvolix.oldzkjs.oldmoduletec.teavote.TeaVoteContract;
import com.jalvolix.oldzkjs.questions.QuesManager;
import com.jalvolix.utils.ArrayListUtils;
import com.jalvolix.utils.StringUtils;
import com.jalvolix.videoutils.AudioPlayerController;
import com.jalvolix.videoutils.NiceVideoPlayer;
import com.jalvolix.videoutils.NiceVideoPlayerManager;
import com.jalvolix.videoutils.VideoPlayerController;

import java.util.List;

/**
 * 上课活动
 */

public class TeaActiveFragment extends BaseFragment implements TeaActiveContract.View {

    /**
     * Vertical container that receives every view built below; ButterKnife sets it in
     * onCreateView, and it is null before that.
     */
    @BindView(R.id.start_topic_layout)
    LinearLayout mTopicLayout;


    private Unbinder unbinder;
    private TeaVoteContract.Presenter mPresenter;

    private String mToken;
    private String mCourseId;

    @Override
    public void setPresenter(TeaActiveContract.Presenter presenter) {

    }

    /**
     * Builds a fresh fragment with no arguments; it is an instance method, so a caller needs an
     * existing instance to reach it.
     */
    public TeaActiveFragment newIn() {
        TeaActiveFragment courseStartFragment = new TeaActiveFragment();

        return courseStartFragment;
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Inflates without attaching, because the fragment framework adds the returned root to the
        // container itself.
        View rootView = inflater.inflate(R.layout.fm_start_action,
                container, false);
        // Binding must happen before initView and before any showData call, because the builders
        // write straight into mTopicLayout.
        unbinder = ButterKnife.bind(this, rootView);

        initView();
        return rootView;
    }

    @Override
    public boolean isActive() {
        // Always reports false, whatever the fragment's lifecycle state.
        return false;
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

    public void initView() {

    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only on hiding is the player held by the shared NiceVideoPlayerManager released; showing
        // the fragment again does not restore it.
        if (hidden) {
            NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
        }
    }

    @Override
    public void showData(TopicEntity entity) {
        try {
            // Clearing first makes each call replace the previous question instead of stacking it;
            // if the view is not bound, addTopic then fails and the catch below swallows the
            // error.
            if (mTopicLayout != null) {
                mTopicLayout.removeAllViews();
            }
            // A null entity leaves the container empty.
            if (entity != null) {
                addTopic(entity, false);
            }
        } catch (Exception e) {
            // Any failure while building the question is only printed, so the screen can stay
            // empty or partial with no error shown.
            e.printStackTrace();
        }

    }

    /**
     * 教师端附加信息
     * @param attEntity
     */
    private void initEncData(List<CourseAttEntity> attEntity) {
        for (CourseAttEntity entity : attEntity) {
            String type = null;
            String filepath = null;
            String txtEn = null;
            if (entity != null) {
                if (!StringUtils.isEmpty(entity.getType())) {
                    type = entity.getType();
                }
                if (!StringUtils.isEmpty(entity.getFilePath())) {
                    filepath = entity.getFilePath();
                }
                if (!StringUtils.isEmpty(entity.getTxtEn())) {
                    txtEn = entity.getTxtEn();
                }

                addEnclosure(type, filepath, txtEn);
                if (!ArrayListUtils.isListEmpty(entity.getTopicList())) {
                }
            }
        }
    }

    /**
     * 添加附加信息
     */
    private void addEnclosure(String type, String path, String topic) {
        // Each call, including the recursive TXT ones, first adds a 20-pixel spacer, so a video
        // with its text block adds two spacers.
        addSpacing();
        // Fixed 400-pixel height shared by the video and image cases; audio and text use
        // wrap-content instead.
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 400);
        // type must not be null, because a switch on a null String throws NullPointerException; an
        // unmatched type adds only the spacer.
        switch (type) {
            case "VIDEO":
                NiceVideoPlayer niceVideoPlayer = new NiceVideoPlayer(getActivity());
                niceVideoPlayer.setLayoutParams(layoutParams);
                niceVideoPlayer.setPlayerType(NiceVideoPlayer.TYPE_IJK);
                niceVideoPlayer.setUp(path, null);
                VideoPlayerController videoPlayerController = new VideoPlayerController(getActivity(), "PORTRAIT");
                niceVideoPlayer.setController(videoPlayerController);
                mTopicLayout.addView(niceVideoPlayer);
                // A video is always followed by a text block, empty when there is no topic text,
                // added by a recursive TXT call.
                if (!StringUtils.isEmpty(topic)) {
                    addEnclosure("TXT", null, topic);
                } else {
                    addEnclosure("TXT", null, "");
                }

                break;
            case "AUDIO":
            case "AUDIOTXT":
                ViewGroup.LayoutParams audioparam = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                NiceVideoPlayer niceaudioPlayer = new NiceVideoPlayer(getActivity());
                niceaudioPlayer.setLayoutParams(audioparam);
                niceaudioPlayer.setPlayerType(NiceVideoPlayer.TYPE_IJK);
                niceaudioPlayer.setUp(path, null);
                AudioPlayerController audioPlayerController = new AudioPlayerController(getActivity());
                niceaudioPlayer.setController(audioPlayerController);
                mTopicLayout.addView(niceaudioPlayer);
                // Same pairing as for video: audio always gets a following text block, empty if
                // topic is empty.
                if (!StringUtils.isEmpty(topic)) {
                    addEnclosure("TXT", null, topic);
                } else {
                    addEnclosure("TXT", null, "");
                }
                break;
            case "TXT":

                WebView webView = new WebView(getActivity());
                ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                webView.setLayoutParams(params);
                webView.setPadding(10, 10, 10, 10);
                // Renders topic as HTML with a null base URL, so relative references inside it
                // have no base to resolve against.
                webView.loadDataWithBaseURL(null, topic, "text/html", "utf-8", null);
                mTopicLayout.addView(webView);

                break;
            case "IMAGE":

                ImageView imageView = new ImageView(getActivity());
                imageView.setLayoutParams(layoutParams);
                imageView.setBackgroundResource(R.mipmap.ic_btn_normal);
                // Loads path asynchronously into the view; a failed load shows the colorTexts
                // color instead.
                Glide.with(getActivity()).load(path).error(R.color.colorTexts).into(imageView);
                mTopicLayout.addView(imageView);
                // Unlike video and audio, an image gets a text block only when topic is non-empty.
                if (!StringUtils.isEmpty(topic)) {
                    addEnclosure("TXT", null, topic);
                }
                break;
        }

    }

    /**
     * Appends a spacer, then the question view that QuesManager builds from the entity; showright
     * is passed to QuesManager unchanged.
     */
    private void addTopic(TopicEntity topicEntities, boolean showright) {
        addSpacing();
        QuesManager quesChoice = new QuesManager(getContext(), topicEntities);
        quesChoice.setShowRight(showright);
        mTopicLayout.addView(quesChoice.getQuestion());
    }

    /**
     * Appends an empty full-width view 20 pixels tall to separate consecutive blocks in
     * mTopicLayout.
     */
    private void addSpacing() {
        View view = new View(getActivity());
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 20));
        mTopicLayout.addView(view);
    }

    @Override
    public void onReLoadData() {

    }
}
