/*
 * Shows one teaching resource: its body text as HTML in a WebView, plus a media area that switches
 * between an audio player, a video player, an image or a second WebView according to the entity's
 * type. onCreateView inflates the layout and binds the view fields. showData then covers the
 * screen with a blank page, sets up the media, and removes the cover once a delayed emission
 * arrives. Hiding the fragment puts the cover back and releases the shared player, and
 * onDestroyView cancels pending delays before unbinding the views.
 */
package com.jalvolix.oldzkjs.oldmoduletec.showresource.resources;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.jalvolix.R;
import com.jalvolix.base.BaseFragment;
import com.jalvolix.oldzkjs.entity.TeaResourseEntity;
import com.jalvolix.utils.RxJavaUtils;
import com.jalvolix.utils.StringUtils;
import com.jalvolix.videoutils.AudioPlayerController;
import com.jalvolix.videoutils.NiceVideoPlayer;
import com.jalvolix.videoutils.NiceVideoPlayerManager;
import com.jalvolix.videoutils.VideoPlayerController;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

public class ResourcesFragment extends BaseFragment implements ResourcesContract.View {
    @BindView(R.id.fm_recepion_text)
    WebView mContextView;
    @BindView(R.id.fm_reception_title)
    TextView mTitleView;
    /**
     * Cover view shown while content loads; showData hides it after the delay and onHiddenChanged
     * shows it again.
     */
    @BindView(R.id.fm_reception_blankpage)
    View mViewblanpage;
    /**
     * Main content container, made visible only when the delay started in showData completes.
     */
    @BindView(R.id.fm_recep_mainview)
    FrameLayout mrelativeLayouttop;

    //-------------音频视频--------------
    @BindView(R.id.recepion_videoplayer_view)
    NiceVideoPlayer mNiceVideoPlayer;
    @BindView(R.id.reception_audioplayer_view)
    NiceVideoPlayer mNiceAudioPlayer;
    @BindView(R.id.reception_image_view)
    ImageView mImageView;

    @BindView(R.id.reception_webview_view)
    WebView mWebView;

    Unbinder unbinder;

    /**
     * Holds the delay subscriptions started by showData so onDestroyView can cancel them before
     * the bound views are set to null.
     */
    private final CompositeDisposable mDisposables = new CompositeDisposable();

    @Nullable
    @Override
    public android.view.View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fm_reception_view, container,false);
        //绑定黄油刀
        unbinder = ButterKnife.bind(this,rootView);
        return rootView;
    }

    @Override
    public void setPresenter(ResourcesContract.Presenter presenter) {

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
    public void showError(int flag, String msg) {

    }

    @Override
    public void hideError() {

    }


    @Override
    public void showData(TeaResourseEntity entity) {
        // A null entity leaves the screen unchanged, including any cover or media already shown.
        if (entity!=null){
            mViewblanpage.setVisibility(View.VISIBLE);
            showLoading();
            // Each call adds one subscription. The callback runs only after the delay, so the
            // media setup below happens while the cover is still visible.
            mDisposables.add(RxJavaUtils.delay(500L).subscribe(new Consumer<Integer>() {
                @Override
                public void accept(Integer integer) throws Exception {
                    hideLoading();
                    mViewblanpage.setVisibility(View.GONE);
                    mrelativeLayouttop.setVisibility(View.VISIBLE);
                }
            }));
            addEnclosure(entity.getType(),entity);
        }
    }
    /**
     * Each known type makes exactly one of the four media views visible, and every case also loads
     * the entity's text as HTML into mContextView. A null type throws NullPointerException in the
     * switch. A type matching no case changes nothing, leaving the previous media and text in
     * place.
     */
    private void addEnclosure(String type,TeaResourseEntity entity) {
        String content = entity.getText();
        switch (type) {
            case "AUDIO":
                //加载音频
                mNiceAudioPlayer.setVisibility(View.VISIBLE);
                mNiceVideoPlayer.setVisibility(View.GONE);
                mImageView.setVisibility(View.GONE);
                mWebView.setVisibility(View.GONE);
                mNiceAudioPlayer.setPlayerType(NiceVideoPlayer.TYPE_IJK);
                mNiceAudioPlayer.setBackground(R.drawable.fm_resources_audio);
                mNiceAudioPlayer.setUp(entity.getFilePath(), null);
                AudioPlayerController audioController = new AudioPlayerController(getActivity());
                audioController.setBackground(R.drawable.fm_resources_audio);
                mNiceAudioPlayer.setController(audioController);
                mContextView.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
                break;
            case "VIDEO":
                //加载视频
                mNiceVideoPlayer.setVisibility(View.VISIBLE);
                mNiceAudioPlayer.setVisibility(View.GONE);
                mImageView.setVisibility(View.GONE);
                mWebView.setVisibility(View.GONE);
                mNiceVideoPlayer.setPlayerType(NiceVideoPlayer.TYPE_IJK);
                mNiceVideoPlayer.setUp(entity.getFilePath(), null);
                VideoPlayerController mController = new VideoPlayerController(getActivity(),"PORTRAIT");
                mController.setImage(R.mipmap.ic_video_defaulticon);
                mNiceVideoPlayer.setController(mController);
                mContextView.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
                break;
            case "IMAGE":
                mNiceVideoPlayer.setVisibility(View.GONE);
                mNiceAudioPlayer.setVisibility(View.GONE);
                mImageView.setVisibility(View.VISIBLE);
                mWebView.setVisibility(View.GONE);
                // If Glide cannot load the file path, it shows the colorTexts color resource in
                // the image view instead.
                Glide.with(getActivity()).load(entity.getFilePath()).error(R.color.colorTexts).into(mImageView);
                mContextView.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
                break;
            case "TXT":
                mNiceVideoPlayer.setVisibility(View.GONE);
                mNiceAudioPlayer.setVisibility(View.GONE);
                mImageView.setVisibility(View.GONE);
                mWebView.setVisibility(View.VISIBLE);
                // For TXT the same HTML appears twice: once in the media WebView and once in the
                // body WebView.
                mWebView.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
                mContextView.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
                break;
            case "LINK":
                mNiceVideoPlayer.setVisibility(View.GONE);
                mNiceAudioPlayer.setVisibility(View.GONE);
                mImageView.setVisibility(View.GONE);
                mWebView.setVisibility(View.VISIBLE);
                // For LINK the file path is used as a URL and opened in the media WebView.
                mWebView.loadUrl(entity.getFilePath());
                mWebView.setWebChromeClient(new WebChromeClient());
                mWebView.setWebViewClient(new WebViewClient());
                mWebView.getSettings().setJavaScriptEnabled(true);
                // The client set here replaces the one set two lines above. It loads each
                // navigated URL in this same WebView and returns true to mark the navigation as
                // handled.
                mWebView.setWebViewClient(new WebViewClient() {
                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, String url) {
                        view.loadUrl(url);
                        return true;
                    }
                });
                mContextView.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
                break;
        }
    }

    /**
     * 文章
     */
    public void showContentIcon(String string, final TeaResourseEntity entity) {
        // The title toggle is shown only when there is body text to go with it.
        if (StringUtils.isEmpty(string)){
            mTitleView.setVisibility(android.view.View.GONE);
        }else {
            mTitleView.setVisibility(android.view.View.VISIBLE);
        }
        mContextView.loadDataWithBaseURL(null, string, "text/html", "utf-8", null);
        // Each call replaces the previous listener. Taps flip the entity's chosen flag and swap
        // the label between its two texts, so label and flag change together. A null entity fails
        // only when the title is tapped.
        mTitleView.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                if (entity.ischose()){
                    mTitleView.setText("文章");
                    entity.setIschose(false);
                }else {
                    mTitleView.setText("关闭");
                    entity.setIschose(true);
                }
            }
        });
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only hiding is handled here. Becoming visible again leaves the cover up until showData
        // runs again.
        if (hidden){
            mViewblanpage.setVisibility(android.view.View.VISIBLE);
            NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
        }
    }

    @Override
    public void onDestroyView() {
        // Clearing first stops a pending delay callback from touching views after unbind sets them
        // to null.
        mDisposables.clear();
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onReLoadData() {

    }
}
