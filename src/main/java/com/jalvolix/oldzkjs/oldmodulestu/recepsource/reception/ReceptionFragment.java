/*
 * Displays one received resource. showData takes a TeaResourseEntity and shows a blank cover page,
 * then swaps it for the main layout after a 500 ms delay. Meanwhile addEnclosure uses the entity's
 * type to pick which of the video player, audio player, image view or link web view is visible. In
 * each of the five handled types the entity's text is also loaded as HTML into mContextView. Views
 * are bound in onCreateView and released in onDestroyView, so showData belongs between those two
 * calls.
 */
package com.jalvolix.oldzkjs.oldmodulestu.recepsource.reception;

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

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 *  接收到的资源
 */
public class ReceptionFragment extends BaseFragment implements ReceptionContract.View{

    @BindView(R.id.fm_recepion_text)
    WebView mContextView;

    @BindView(R.id.fm_reception_title)
    TextView mTitleView;

    @BindView(R.id.recepion_videoplayer_view)
    NiceVideoPlayer mNiceVideoPlayer;

    @BindView(R.id.reception_audioplayer_view)
    NiceVideoPlayer mNiceAudioPlayer;

    @BindView(R.id.reception_image_view)
    ImageView mImageView;

    @BindView(R.id.reception_webview_view)
    WebView mWebView;

    @BindView(R.id.fm_reception_blankpage)
    View mViewblanpage;

    @BindView(R.id.fm_recep_mainview)
    FrameLayout mrelativeLayouttop;


    Unbinder unbinder;

    /**
     * Handle for the 500 ms delay started in showData. It is kept so onDestroyView can cancel the
     * callback before the views that callback touches are unbound.
     */
    private Disposable mDelayDisposable;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fm_reception_view,container,false);
        unbinder = ButterKnife.bind(this,rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // Disposal comes before unbind, so the delayed callback cannot run after the bound view
        // fields have been set to null.
        if (mDelayDisposable != null) {
            mDelayDisposable.dispose();
            mDelayDisposable = null;
        }
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void setPresenter(Object presenter) {

    }

    @Override
    public void showError(int id, String msg) {

    }

    @Override
    public void hideError() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public boolean isActive() {
        return false;
    }

    @Override
    public void showData(TeaResourseEntity bean) {
        // A null entity is ignored and the views stay as they were.
        if (bean != null) {
            mViewblanpage.setVisibility(View.VISIBLE);
            showLoading();
            // Each call stores its own handle here, replacing any earlier one. When the delay
            // fires, the callback hides the blank page and reveals mrelativeLayouttop.
            mDelayDisposable = RxJavaUtils.delay(500).subscribe(new Consumer<Integer>() {
                @Override
                public void accept(Integer integer) throws Exception {
                    hideLoading();
                    mViewblanpage.setVisibility(View.GONE);
                    mrelativeLayouttop.setVisibility(View.VISIBLE);
                }
            });
            // Runs at once, not inside the delay, so the content views are filled while the blank
            // page still covers them.
            addEnclosure(bean.getType(), bean);
        }
    }

    /**
     * 添加附件
     *
     */
    private void addEnclosure(String type, TeaResourseEntity entity)
    {
        String text = entity.getText();
        // A switch on a String throws NullPointerException for a null type. Matching is exact and
        // case-sensitive, so a value such as "txt" or any unlisted type matches no case and leaves
        // every view unchanged.
        switch (type) {
            case "TXT":
                //设置文字

                mNiceVideoPlayer.setVisibility(View.GONE);
                mNiceAudioPlayer.setVisibility(View.GONE);
                mImageView.setVisibility(View.GONE);
                mWebView.setVisibility(View.VISIBLE);
                // In the TXT case the same HTML text goes into both mWebView and mContextView,
                // with no base URL.
                mWebView.loadDataWithBaseURL(null, text, "text/html", "utf-8", null);
                mContextView.loadDataWithBaseURL(null, text, "text/html", "utf-8", null);
                break;
            case "VIDEO":
                //设置视频
                mNiceVideoPlayer.setVisibility(View.VISIBLE);
                mNiceAudioPlayer.setVisibility(View.GONE);
                mImageView.setVisibility(View.GONE);
                mWebView.setVisibility(View.GONE);
                // The video file path is passed with null as the second argument. A portrait
                // VideoPlayerController carrying the default video icon becomes the player's
                // controller.
                mNiceVideoPlayer.setPlayerType(NiceVideoPlayer.TYPE_IJK);
                mNiceVideoPlayer.setUp(entity.getFilePath(), null);
                VideoPlayerController videoPlayerController = new VideoPlayerController(getActivity(),"PORTRAIT");
                videoPlayerController.setImage(R.mipmap.ic_video_defaulticon);
                mNiceVideoPlayer.setController(videoPlayerController);
                mContextView.loadDataWithBaseURL(null, text, "text/html", "utf-8", null);
                break;
            case "AUDIO":
                //设置语音
                mNiceAudioPlayer.setVisibility(View.VISIBLE);
                mNiceVideoPlayer.setVisibility(View.GONE);
                mImageView.setVisibility(View.GONE);
                mWebView.setVisibility(View.GONE);
                mNiceAudioPlayer.setPlayerType(NiceVideoPlayer.TYPE_IJK);
                // The same audio drawable is set on both the player and its controller.
                mNiceAudioPlayer.setBackground(R.drawable.fm_resources_audio);
                mNiceAudioPlayer.setUp(entity.getFilePath(), null);
                AudioPlayerController audioPlayerController = new AudioPlayerController(getActivity());
                audioPlayerController.setBackground(R.drawable.fm_resources_audio);
                mNiceAudioPlayer.setController(audioPlayerController);
                mContextView.loadDataWithBaseURL(null, text, "text/html", "utf-8", null);
                break;
            case "IMAGE":
                //设置图片
                mNiceVideoPlayer.setVisibility(View.GONE);
                mNiceAudioPlayer.setVisibility(View.GONE);
                mImageView.setVisibility(View.VISIBLE);
                mWebView.setVisibility(View.GONE);
                // Glide loads the image at the file path into mImageView. If loading fails, the
                // colorTexts color is shown in its place.
                Glide.with(getActivity())
                        .load(entity.getFilePath())
                        .error(R.color.colorTexts)
                        .into(mImageView);
                mContextView.loadDataWithBaseURL(null, text, "text/html", "utf-8", null);
                break;
            case "LINK":
                //设置链接
                mNiceVideoPlayer.setVisibility(View.GONE);
                mNiceAudioPlayer.setVisibility(View.GONE);
                mImageView.setVisibility(View.GONE);
                mWebView.setVisibility(View.VISIBLE);
                // The LINK case treats filePath as a URL. The second setWebViewClient call
                // replaces the plain client set two lines earlier, so link clicks load inside this
                // WebView; returning true tells the WebView the navigation was handled.
                mWebView.loadUrl(entity.getFilePath());
                mWebView.setWebChromeClient(new WebChromeClient());
                mWebView.setWebViewClient(new WebViewClient());
                mWebView.getSettings().setJavaScriptEnabled(true);
                mWebView.setWebViewClient(new WebViewClient() {

                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, String url) {
                        //load links inside this WebView instead of the system browser
                        view.loadUrl(url);
                        return true;
                    }
                });
                mContextView.loadDataWithBaseURL(null, text, "text/html", "utf-8", null);
                break;
        }
    }


    /**
     * Hides the title when StringUtils.isEmpty reports the text empty and shows it otherwise, and
     * loads the text into mContextView either way.
     */
    public void showContentIcon(String text, final TeaResourseEntity entity){
        if(StringUtils.isEmpty(text)){
            mTitleView.setVisibility(View.GONE);
        }else{
            mTitleView.setVisibility(View.VISIBLE);
        }
        mContextView.loadDataWithBaseURL(null, text, "text/html", "utf-8", null);
        mTitleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each click flips the entity's ischose flag and relabels the title. A chosen
                // entity becomes unchosen with the label "文章"; an unchosen one becomes chosen with
                // the label "关闭".
                if(entity.ischose()){
                    mTitleView.setText("文章");
                    entity.setIschose(false);
                }else{
                    mTitleView.setText("关闭") ;
                    entity.setIschose(true);
                }
            }
        });
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only hiding acts: the blank page covers the content again and the shared player manager
        // releases its player. Becoming visible again changes nothing here.
        if(hidden){
            mViewblanpage.setVisibility(View.VISIBLE);
            NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
        }
    }

    @Override
    public void onReLoadData() {

    }
}
