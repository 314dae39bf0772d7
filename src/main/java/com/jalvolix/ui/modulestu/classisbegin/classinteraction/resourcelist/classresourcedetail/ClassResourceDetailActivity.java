/*
 * Shows one pushed class resource, identified by the resourceIds and resourcePushId extras, by
 * fetching it and building its views at runtime inside llMaterial. onCreate and onNewIntent store
 * the ids and call onRefresh, which runs loadResourceData; a successful reply reaches
 * showResource, which empties the container and the image URL list before inflateAttachment adds
 * views for the resource's type. Section or course messages for the user's current class swap in
 * new ids and reload, and an end-of-class message closes the screen. onDestroy releases the player
 * held by NiceVideoPlayerManager and unregisters the message listener.
 */
package com.jalvolix.ui.modulestu.classisbegin.classinteraction.resourcelist.classresourcedetail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.jalvolix.R;
import com.jalvolix.ZKYJApplication;
import com.jalvolix.base.DisposableErrObserver;
import com.jalvolix.entity.enums.RoleType;
import com.jalvolix.entity.oldstyle.EaseMoEntity;
import com.jalvolix.entity.oldstyle.TeaResourseEntity;
import com.jalvolix.http.ApiCode;
import com.jalvolix.http.ApiException;
import com.jalvolix.http.services.OnClassingService;
import com.jalvolix.ui.module.image.ImageWatcherActivity;
import com.jalvolix.ui.modulestu.classisbegin.BaseClassRoomOnLineStateActivity;
import com.jalvolix.utils.ConvertUtils;
import com.jalvolix.utils.EMMsgManager;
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

public class ClassResourceDetailActivity extends BaseClassRoomOnLineStateActivity implements
        SwipeRefreshLayout.OnRefreshListener, EMMsgManager.EMMsgListener {

    @BindView(R.id.ll_material)
    LinearLayout llMaterial;
    private OnClassingService mOnClassingService;
    private String mResourceIds;
    private String mResourcePushId;
    /**
     * URLs of the images shown for the current resource, passed whole to ImageWatcherActivity when
     * one is tapped; showResource clears it so a reload does not keep old entries.
     */
    private ArrayList<String> mImageUrlList;

    /**
     * Both extra keys must match those read in onCreate and onNewIntent.
     */
    public static void start(Context context, String resourceIds, String resourcePushId) {
        Intent starter = new Intent(context, ClassResourceDetailActivity.class);
        starter.putExtra("resourceIds", resourceIds);
        starter.putExtra("resourcePushId", resourcePushId);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.ac_class_resource_detail);
        ButterKnife.bind(this);

        setToolBar(R.id.toolbar, R.string.resource_list_content, 0);
        setToolbarNavigation(R.mipmap.ic_back_icon_black, null);
        mOnClassingService = ZKYJApplication.mApp.getAppComponent().getOnClassingService();

        Intent intent = getIntent();
        // When no intent is present the ids stay null and are still sent with the request.
        if (null != intent) {
            mResourceIds = intent.getStringExtra("resourceIds");
            mResourcePushId = intent.getStringExtra("resourcePushId");
        }

        // Must exist before any reply reaches showResource, which clears and fills it.
        mImageUrlList = new ArrayList<>();
        // Paired with removeEMMsgListenerList in onDestroy.
        EMMsgManager.getInstance().addEMMsgListener(this);
        onRefresh();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A new intent delivered to this existing instance replaces both ids and reloads, so the
        // screen shows the newer resource instead of opening a second copy.
        if (null != intent) {
            mResourceIds = intent.getStringExtra("resourceIds");
            mResourcePushId = intent.getStringExtra("resourcePushId");
            onRefresh();
        }
    }

    @Override
    public void onRefresh() {
        // Reads the ids from fields, so updates made by onNewIntent or onMsgReceived take effect
        // on the next call.
        loadResourceData(UserInfoUtils.getToken(), mResourceIds, mResourcePushId);
    }

    /**
     * Fetches on the IO scheduler and handles the reply on the main thread, doing nothing once the
     * activity is finishing. A failed envelope passes its flag and message to disposeFlag; a null
     * one is first mapped to the unknown-request code.
     */
    private void loadResourceData(String token, String resourceIds, String resourcePushId) {
        mOnClassingService.getResourseData(token, resourceIds, resourcePushId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableErrObserver<TeaResourseEntity>() {
                    @Override
                    public void onCatchNext(TeaResourseEntity entity) {
                        if (!isFinishing()) {
                            if (null != entity) {
                                if (entity.isSuccess()) {
                                    showResource(entity);
                                } else {
                                    disposeFlag(entity.flag, entity.getMsg());
                                }
                            } else {
                                ApiException apiException = ApiException.handleException(ApiCode.Request.UNKNOWN);
                                disposeFlag(apiException.getCode(), apiException.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (!isFinishing()) {
                            ApiException apiException = ApiException.handleException(e);
                            disposeFlag(apiException.getCode(), apiException.getMessage());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Clearing the container and the URL list first makes each reload replace the previous
     * resource instead of adding below it. The 10 dp padding, converted to pixels, is the bottom
     * margin between blocks, doubled under text.
     */
    private void showResource(TeaResourseEntity entity) {
        if (null == entity) return;

        llMaterial.removeAllViews();
        mImageUrlList.clear();
        int padding = UIUtils.dip2px(this, 10);
        // The outer entity is used here only for its status; the nested getResourceVo entity is
        // what gets rendered.
        inflateAttachment(entity.getResourceVo(), llMaterial, padding);

    }

    private void inflateAttachment(TeaResourseEntity entity, LinearLayout container, int padding) {
        // Matches the exact, case-sensitive type string; an unlisted type adds nothing, and a null
        // type throws NullPointerException from the string switch.
        switch (entity.getType()) {
            case "TEXT":
                addTextView(container, entity.getText(), padding);
                break;
            // Image: full width, 200 dp high. The click reads mImageUrlList when tapped, so the
            // viewer gets every URL the list holds then, with this image's path as the selected
            // one.
            case "IMAGE":
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ConvertUtils.dp2px(this, 200));
                params.setMargins(0, 0, 0, padding);
                ImageView images = new ImageView(this);
                images.setLayoutParams(params);
                images.setBackgroundResource(R.drawable.course_bg);
                final String imagePath = entity.getFilePath();
                images.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ImageWatcherActivity.start(ClassResourceDetailActivity.this, mImageUrlList, imagePath);
                    }
                });
                mImageUrlList.add(imagePath);
                Glide.with(this).load(entity.getFilePath()).error(R.color.color_gray_888888).into(images);
                container.addView(images);
                if (!TextUtils.isEmpty(entity.getText())) {
                    addTextView(container, entity.getText(), padding);
                }
                break;
            // Video: a 200 dp player of type TYPE_IJK with a portrait controller; the caption
            // follows only if the text is non-empty.
            case "VIDEO":
                NiceVideoPlayer videoPlayer = new NiceVideoPlayer(this);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ConvertUtils.dp2px(this, 200));
                layoutParams.setMargins(0, 0, 0, padding);
                videoPlayer.setLayoutParams(layoutParams);
                videoPlayer.setPlayerType(NiceVideoPlayer.TYPE_IJK);
                videoPlayer.setUp(entity.getFilePath(), null);
                videoPlayer.setController(new DoWorkVideoPlayerController(this, "PORTRAIT"));
                container.addView(videoPlayer);
                if (!TextUtils.isEmpty(entity.getText())) {
                    addTextView(container, entity.getText(), padding);
                }
                break;
            // AUDIO and AUDIOTXT build the same wrap-content player with an audio controller,
            // giving player and controller the same rounded background.
            case "AUDIO":
            case "AUDIOTXT":
                NiceVideoPlayer niceVideoPlayer = new NiceVideoPlayer(this);
                LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                layoutParams1.setMargins(0, 0, 0, padding);
                niceVideoPlayer.setLayoutParams(layoutParams1);
                niceVideoPlayer.setPlayerType(NiceVideoPlayer.TYPE_IJK);
                niceVideoPlayer.setBackground(R.drawable.shape_audio_play_rectangle);

                niceVideoPlayer.setUp(entity.getFilePath(), null);
                DoWorkAudioPlayerController audioPlayerController = new DoWorkAudioPlayerController(this);
                niceVideoPlayer.setController(audioPlayerController);
                audioPlayerController.setBackground(R.drawable.shape_audio_play_rectangle);
                container.addView(niceVideoPlayer);

                if (!TextUtils.isEmpty(entity.getText())) {
                    addTextView(container, entity.getText(), padding);
                }
                break;
            // TXT: empty text returns before any view is made. The text is appended as HTML after
            // local asset scripts and stylesheets, so for "<p>hi</p>" the page ends with the asset
            // tags, then "<p>hi</p><br/></div></body>".
            case "TXT":
                if (TextUtils.isEmpty(entity.getText())) return;
                final WebView txtWebView = new WebView(this);
                WebSettings webSettings = txtWebView.getSettings();
                // Needed for the embedded scripts, such as SyntaxHighlighter.all() and
                // getAllImgSrc, to run.
                webSettings.setJavaScriptEnabled(true);
                final String url = entity.getText();
                // A plain WebViewClient keeps navigation, including the showImagePreview redirect,
                // inside this WebView instead of handing it to another app.
                txtWebView.setWebViewClient(new WebViewClient());

                LinearLayout.LayoutParams txtContainerParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                txtWebView.setLayoutParams(txtContainerParams);
                txtWebView.setBackgroundColor(getResources().getColor(R.color.color_gray_F6F6F6));
                // These values are raw pixels, unlike the dp-based margins used for the other
                // blocks.
                txtWebView.setPadding(10, 10, 10, 10);
                String data = "<script type=\"text/javascript\" src=\"file:///android_asset/shCore.js\"></script>" +
                        "<script type=\"text/javascript\" src=\"file:///android_asset/brush.js\"></script>" +
                        "<script type=\"text/javascript\" src=\"file:///android_asset/client.js\"></script>" +
                        "<script type=\"text/javascript\" src=\"file:///android_asset/detail_page.js\"></script>" +
                        "<script type=\"text/javascript\">SyntaxHighlighter.all();</script>" + "<script type=\"text/javascript\">function showImagePreview(url){window.location.href= url;}</script>" +
                        "<link rel=\"stylesheet\" type=\"text/css\" href=\"file:///android_asset/shThemeDefault.css\">" +
                        "<link rel=\"stylesheet\" type=\"text/css\" href=\"file:///android_asset/shCore.css\">" +
                        "<link rel=\"stylesheet\" type=\"text/css\" href=\"file:///android_asset/css/common.css\">" +
                        "<script type=\"text/javascript\"> var allImgUrls = getAllImgSrc(document.body.innerHTML);</script>"
                        + url + "<br/></div></body>";
                txtWebView.loadDataWithBaseURL(null, data, "text/html", "utf-8", null);
                container.addView(txtWebView);
                break;
            // LINK: loads the file path as a URL in a full-size WebView with JavaScript on and
            // navigation kept inside it.
            case "LINK":
                WebView mWebView = new WebView(this);
                WebSettings settings = mWebView.getSettings();
                settings.setJavaScriptEnabled(true);
                mWebView.setWebViewClient(new WebViewClient());
                LinearLayout.LayoutParams containerParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                mWebView.setLayoutParams(containerParams);
                mWebView.setBackgroundColor(getResources().getColor(R.color.color_gray_F6F6F6));
                mWebView.loadUrl(entity.getFilePath());
                container.addView(mWebView);
                break;
        }
    }

    /**
     * Shows HTML text as plain text with a bottom margin of twice the padding, 20 dp when called
     * from showResource.
     */
    private void addTextView(LinearLayout container, String text, int padding) {
        TextView textView = new TextView(this);
        LinearLayout.LayoutParams textViewParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        textViewParams.setMargins(0, 0, 0, padding * 2);
        textView.setLayoutParams(textViewParams);
        String txtString = WebviewUtils.getHtmlToString(text);
        textView.setText(txtString);
        container.addView(textView);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after the base teardown; this screen only ever creates players during
        // inflateAttachment.
        NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
        EMMsgManager.getInstance().removeEMMsgListenerList(this);
    }

    @Override
    public boolean onMsgReceived(EaseMoEntity entity, boolean isHistory) {
        // Compares the message's class with UserInfoUtils.getOnClassingId rather than an extra,
        // and ignores messages sent in the teacher role or with an empty type.
        if (null != entity && !entity.getRole().equalsIgnoreCase(RoleType.TEACHER.getTypeString())
                && UserInfoUtils.getOnClassingId().equalsIgnoreCase(entity.getOnClassingId())
                && !TextUtils.isEmpty(entity.getType())) {
            // SECTION and COURSE messages swap in the message's ids and reload, returning true;
            // ENDCLASSING closes the screen and returns false, as does every other message.
            if (entity.getType().equalsIgnoreCase("SECTION")
                    || entity.getType().equalsIgnoreCase("COURSE")) {
                mResourceIds = entity.getResourceIds();
                mResourcePushId = entity.getResourcePushId();
                onRefresh();
                return true;
            } else if (entity.getType().equalsIgnoreCase("ENDCLASSING")) {
                finish();
                return false;
            }
        }
        return false;
    }
}
