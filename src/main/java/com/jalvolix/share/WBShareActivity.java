/*
 * An activity with no visible layout that shares a fixed message to Weibo and then closes itself.
 * The message combines text, the launcher icon as an image, and a webpage card with an app link.
 * onCreate creates and registers the WbShareHandler and starts the share. When Weibo returns to
 * this activity, onNewIntent passes the result intent to the handler, which calls one of the three
 * WbShareCallback methods. Each of those shows a toast and finishes.
 */
package com.jalvolix.share;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;

import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.WebpageObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.share.WbShareCallback;
import com.sina.weibo.sdk.share.WbShareHandler;
import com.sina.weibo.sdk.utils.Utility;
import com.jalvolix.R;
import com.jalvolix.ZKYJApplication;
import com.jalvolix.utils.ToastUtils;

public class WBShareActivity extends Activity implements WbShareCallback {


    private WbShareHandler shareHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The content is a bare View because the activity has nothing to display while the share
        // runs.
        setContentView(new View(this));
        // 1. 创建分享处理器
        shareHandler = new WbShareHandler(this);

        // 2. 注册 SDK 到微博
        shareHandler.registerApp();
        // The share starts only on a fresh creation. When the activity is recreated from saved
        // state, the earlier request is still pending, and starting again would send a second one.
        if (savedInstanceState == null) {
            initMessage();
        }
    }

    private void initMessage() {
        // 3. 创建要分享到微博的内容
        // 分享一个多媒体（文字+图片+网页）消息
        WeiboMultiMessage weiboMessage = new WeiboMultiMessage();// 初始化微博的分享消息

        // 文本
        TextObject textObject = getTextObj();
        weiboMessage.textObject = textObject;

        // 图片
        ImageObject imageObject = getImageObj();
        weiboMessage.imageObject = imageObject;

        WebpageObject pageObject = getWebpageObj();
        weiboMessage.mediaObject = pageObject;
        // This call only hands the message to Weibo. The outcome comes back through onNewIntent
        // and the callback methods below.
        shareHandler.shareMessage(weiboMessage, true);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // 从微博返回当前应用时接收分享结果，并回调 WbShareCallback
        shareHandler.doResultIntent(intent, this);
    }

    @Override
    public void onWbShareSuccess() {
        ToastUtils.showShortToast(this, "分享成功");
        // Every outcome, whether success, cancel or failure, ends with finish(), so the activity
        // closes and returns to the screen that launched it.
        finish();
    }

    @Override
    public void onWbShareCancel() {
        ToastUtils.showShortToast(this, "分享取消");
        finish();
    }

    @Override
    public void onWbShareFail() {
        ToastUtils.showShortToast(this, "分享失败");
        finish();
    }

    /**
     * 创建文本消息对象。
     *
     * @return 文本消息对象。
     */
    private TextObject getTextObj() {
        TextObject textObject = new TextObject();
        textObject.text = "最有趣的上课工具 - 启明学堂";
        textObject.title = "让学生轻松快乐成长，让老师轻松创造价值！";
        // The action link adds the app's package name as the pkgname query parameter.
        textObject.actionUrl = "http://a.app.qq.com/o/simple.jsp?pkgname=" + ZKYJApplication.getAppPackage();
        return textObject;
    }

    /**
     * 创建图片消息对象。
     *
     * @return 图片消息对象。
     */
    private ImageObject getImageObj() {
        ImageObject imageObject = new ImageObject();
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
        imageObject.setImageObject(bitmap);
        return imageObject;
    }

    /**
     * 创建多媒体（网页）消息对象。
     *
     * @return 多媒体（网页）消息对象。
     */
    private WebpageObject getWebpageObj() {
        WebpageObject mediaObject = new WebpageObject();
        // A fresh GUID gives each webpage object its own identifier.
        mediaObject.identify = Utility.generateGUID();
        mediaObject.title = "最有趣的上课工具 - 启明学堂";
        mediaObject.description = "让学生轻松快乐成长，让老师轻松创造价值！";

        // 设置缩略图
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_weibo_press);
        // The thumbnail uses a different drawable from the launcher icon in the image object.
        mediaObject.setThumbImage(bitmap);
        mediaObject.actionUrl = "http://a.app.qq.com/o/simple.jsp?pkgname=" + ZKYJApplication.getAppPackage();
        mediaObject.defaultText = "Webpage 默认文案";
        return mediaObject;
    }


}
