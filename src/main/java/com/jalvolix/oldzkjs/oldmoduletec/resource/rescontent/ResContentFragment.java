/*
 * Renders one resource as a vertical stack of views inside mTopicLayout. On creation it binds the
 * layout and reads a serialized TeaResourseEntity from the host activity's intent. If that entity
 * is present, it is passed to showData. showData clears the layout and hands the entity's type,
 * path and text to addEnclosure, which appends a spacer, a media view chosen by type, and then the
 * text as HTML.
 */
package com.jalvolix.oldzkjs.oldmoduletec.resource.rescontent;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.jalvolix.R;
import com.jalvolix.base.BaseFragment;
import com.jalvolix.cusview.dialog.ShowPictureDialog;
import com.jalvolix.oldzkjs.constant.Constant;
import com.jalvolix.oldzkjs.entity.TeaResourseEntity;
import com.jalvolix.oldzkjs.oldmoduletec.teaselectfile.TeaSelectFileActivity;
import com.jalvolix.utils.ConvertUtils;
import com.jalvolix.utils.StringUtils;
import com.jalvolix.videoutils.AudioPlayerController;
import com.jalvolix.videoutils.NiceVideoPlayer;
import com.jalvolix.videoutils.VideoPlayerController;

public class ResContentFragment extends BaseFragment implements ResContentContract.View {
    private ResContentContract.Presenter mPresenter;
    /**
     * addEnclosure and addSpacing add to this container without a null check, so they rely on the
     * bind in onCreateView having run.
     */
    @BindView(R.id.ac_source_contentview)
    LinearLayout mTopicLayout;

    private Unbinder unbinder;
    private String mType;
    private String mFilePath;
    private String mTopic;
    private String mResourceName;
    private String mResourceId;
    private TeaResourseEntity mTeaResourseVo;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.ac_sourcecontent_view, container, false);
        // Binding must come before initView, because initView may render into mTopicLayout
        // straight away.
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    public void initView(){
        if (getActivity().getIntent() != null){
            mResourceId = getActivity().getIntent().getStringExtra(Constant.RESOURSE_ID);
            mResourceName = getActivity().getIntent().getStringExtra(Constant.RESOURSE_NAME);
            mTeaResourseVo = (TeaResourseEntity) getActivity().getIntent().getSerializableExtra(Constant.RESOURSE_VO);
        }

        // Without an entity in the intent nothing is drawn, and the screen stays empty until
        // showData is called.
        if (mTeaResourseVo != null){

            showData(mTeaResourseVo);
        }

    }
    @Override
    public void setPresenter(ResContentContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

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
    public void showError(int code,String error) {

    }
    @Override
    public void hideError() {

    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.tec_attend_down,menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The item id is not checked, so every selected item starts TeaSelectFileActivity with an
        // empty intent.
        Intent intent = new Intent(getActivity(), TeaSelectFileActivity.class);
        startActivity(intent);

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void showData(TeaResourseEntity entity) {
        // A null entity is ignored and leaves the current views in place.
        if (entity != null){
            // Clearing first stops repeated calls from stacking a second set of views under the
            // first.
            if (mTopicLayout != null){
                mTopicLayout.removeAllViews();
            }
            mType = entity.getType();
            mFilePath = entity.getFilePath();
            mTopic = entity.getText();

            // Type must be non-null, because a switch on a null String throws
            // NullPointerException.
            addEnclosure(mType,mFilePath,mTopic);
        }
    }

    /**
     * Each call appends a 20 px spacer, then the view for the type; an unknown type leaves only
     * the spacer. For AUDIO, AUDIOTXT, VIDEO, IMAGE and LINK, a non-empty topic triggers one
     * nested TXT call with a null path. The TXT case never recurses, so nesting stops at one
     * level. For example, a VIDEO with text adds four children: spacer, player, spacer and web
     * view.
     */
    private void addEnclosure(String type, final String filepath, String topic) {
        addSpacing();
        // A fixed 200 dp height, converted to pixels, is shared by the video and image views;
        // audio, text and link views set their own sizes.
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ConvertUtils.dp2px(getContext(),200));
        switch (type){
            case "AUDIO":
            case "AUDIOTXT":
                NiceVideoPlayer niceaudioPlayer=new NiceVideoPlayer(getContext());
                ViewGroup.LayoutParams audioparam = new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                niceaudioPlayer.setLayoutParams(audioparam);

                niceaudioPlayer.setPlayerType(NiceVideoPlayer.TYPE_IJK);
                niceaudioPlayer.setUp(filepath, null);

                AudioPlayerController audioPlayerController=new AudioPlayerController(getContext());
                audioPlayerController.setBackground(R.drawable.fm_resources_audio);
                niceaudioPlayer.setBackground(R.drawable.fm_resources_audio);
                niceaudioPlayer.setController(audioPlayerController);
                mTopicLayout.addView(niceaudioPlayer);
                if (!StringUtils.isEmpty(topic)){
                    addEnclosure("TXT",null,topic);
                }
                break;
                case "VIDEO":
                NiceVideoPlayer niceVideoPlayer = new NiceVideoPlayer(getContext());

                niceVideoPlayer.setLayoutParams(layoutParams);

                niceVideoPlayer.setPlayerType(NiceVideoPlayer.TYPE_IJK);
                niceVideoPlayer.setUp(filepath, null);
                VideoPlayerController videoPlayerController = new VideoPlayerController(getContext(),"LANDSCAPE");
                niceVideoPlayer.setController(videoPlayerController);
                mTopicLayout.addView(niceVideoPlayer);
                if (!StringUtils.isEmpty(topic)){
                    addEnclosure("TXT",null,topic);
                }

                break;
            case "IMAGE":
                ImageView imageView = new ImageView(getContext());
                imageView.setLayoutParams(layoutParams);
                imageView.setBackgroundResource(R.drawable.course_bg);
                // A tap opens the picture dialog for the same path; filepath is final so this
                // anonymous listener can capture it.
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ShowPictureDialog dialog = new ShowPictureDialog();
                        dialog.show(getFragmentManager(),"showimageview");
                        dialog.setFilePath(filepath);
                    }
                });
                // Glide loads the path asynchronously; on failure it shows the colorTexts color,
                // with course_bg still behind as the background.
                Glide.with(getContext()).load(filepath)
                        .error(R.color.colorTexts)
                        .into(imageView);
                mTopicLayout.addView(imageView);
                if (!StringUtils.isEmpty(topic)){
                    addEnclosure("TXT",null,topic);
                }
                break;
            case "TXT":
                WebView webView = new WebView(getContext());
                ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                webView.setLayoutParams(params);
                webView.setPadding(10,10,10,10);
                // The topic is rendered as an HTML string rather than fetched, with no base URL;
                // the null path from the nested call plays no part here.
                webView.loadDataWithBaseURL(null, topic, "text/html",  "utf-8",null);
                mTopicLayout.addView(webView);
                break;
            case "LINK":
                WebView webViews = new WebView(getContext());
                ViewGroup.LayoutParams parame = new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                webViews.setLayoutParams(parame);
                webViews.setPadding(10,10,10,10);
                webViews.loadUrl(filepath);
                webViews.setWebChromeClient(new WebChromeClient());
                // A WebView keeps only the last client set, so this one is replaced by the client
                // set just below.
                webViews.setWebViewClient(new WebViewClient());
                webViews.getSettings().setJavaScriptEnabled(true); // 设置支持javascript脚本
                webViews.setWebViewClient(new WebViewClient() {

                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, String url) {
                        view.loadUrl(url);
                        return true;
                    }
                });
                mTopicLayout.addView(webViews);
                if (!StringUtils.isEmpty(topic)){
                    addEnclosure("TXT",null,topic);
                }
                break;
        }
    }
    private void addSpacing() {
        View view=new View(getContext());
        // The height is 20 raw pixels, not dp, so the gap is physically smaller on denser screens.
        ViewGroup.LayoutParams layoutParams=new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,20);
        view.setLayoutParams(layoutParams);

        mTopicLayout.addView(view);
    }

    @Override
    public void onReLoadData() {

    }
}
