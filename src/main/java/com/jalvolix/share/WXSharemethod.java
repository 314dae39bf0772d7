/*
 * Shares a web link card through the WeChat open SDK. The constructor creates and registers the
 * IWXAPI. onShareToWeiXin checks that WeChat is installed, then builds a webpage message with the
 * launcher icon as its thumbnail. It sends that message to a friend chat or to the moments feed,
 * depending on mCode.
 */
package com.jalvolix.share;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.jalvolix.R;
import com.jalvolix.utils.FileUtils;
import com.jalvolix.utils.ToastUtils;

/**
 * 分享到微信好友基本方法
 */

public class WXSharemethod {

    private IWXAPI mWxApi;
    private SendMessageToWX mWxShare;
    private Context mContext;

    private OnWXListener mOnWXListener;

    // 微信分享回调监听
    public interface OnWXListener {
        void resWXListener();
    }

    public WXSharemethod(Context context) {
        mContext = context;
        initWxApi();
    }

    public void initWxApi() {
        //通过WXAPIFactory工厂，获取IWXAPI的实例
        mWxApi = WXAPIFactory.createWXAPI(mContext, "YOUR_WX_APP_ID", true);

        // 将该app注册到微信
        mWxApi.registerApp("YOUR_WX_APP_ID");
    }

    public void onShareToWeiXin(int mCode, String title, String context, String jump_url, String icon_url) {
        // If WeChat is missing, only a toast is shown and nothing is sent.
        if (!mWxApi.isWXAppInstalled()) {
            ToastUtils.showShortToast(mContext,"您还未安装微信客户端");
            return;
        } else {
            WXWebpageObject webpage = new WXWebpageObject();
            webpage.webpageUrl = jump_url; // 跳转链接

            WXMediaMessage msg = new WXMediaMessage(webpage);
            msg.title = title; // 标题
            msg.description = context; // 描述

            Bitmap bmp = BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.ic_launcher);
            msg.thumbData = FileUtils.bmpToByteArray(bmp, true); // 缩略图

            SendMessageToWX.Req req = new SendMessageToWX.Req();
            // The transaction tag lets each request be told apart in the SDK's response.
            req.transaction = buildTransaction("webpage");
            req.message = msg;

            // 分享，如果scene为0，就分享给微信好友，如果为1，就分享到微信朋友圈
            if (mCode == 0) {
                // Only mCode 0 selects scene 0. Any other value, such as 2 or -1, falls through to
                // scene 1.
                req.scene = 0;
            } else {
                req.scene = 1;
            }
            mWxApi.sendReq(req);
        }
    }

    private String buildTransaction(final String type) {
        // The result is the type followed by the current time in milliseconds, for example
        // "webpage" and then the digits. A null type gives the digits alone, and two calls in the
        // same millisecond get the same tag.
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }


    /**
     * 设置分享回调
     */
    public void setWXCallback(OnWXListener onWXListener) {
        // A null argument leaves any earlier listener in place rather than clearing it.
        if (onWXListener != null) {
            mOnWXListener = onWXListener;
        }
    }
}
