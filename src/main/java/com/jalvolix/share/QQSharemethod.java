/*
 * Wraps the Tencent QQ SDK to share a link card to QQ friends or to Qzone, and reports the outcome
 * with a toast. The constructor creates the Tencent instance and one listener, and both share
 * methods pass that same listener. The host Activity must forward its onActivityResult to
 * Tencent(...) so that share results reach the listener.
 */
package com.jalvolix.share;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.jalvolix.entity.oldstyle.OldMemberEntity;
import com.jalvolix.utils.ToastUtils;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * 分享到QQ好友的基本方法
 */

public class QQSharemethod {

    private Tencent mTencent;
    private IUiListener mQQIUiListener;
    private Activity mActivity;
    private OldMemberEntity mUserInfo;

    public QQSharemethod(Activity activity) {
        mActivity = activity;
        initTencent();
    }

    /**
     * 初始化腾讯相关
     */
    public void initTencent() {
        mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", mActivity);
        // One listener serves both QQ and Qzone shares. Its type string is stored but does not
        // change which toast it shows.
        mQQIUiListener = new QQUiListener("SHARE");
    }

    /**
     * 在onActivityResult中调用，把mQQIUiListener传入以处理分享结果
     **/
    public void Tencent(int requestCode, int resultCode, Intent data) {
        // 10103: QQ分享, 10104: QQ空间分享
        if ((requestCode == 10103 || requestCode == 10104) && resultCode == Activity.RESULT_OK) {
            // Only a RESULT_OK result for the two share request codes is handed to the SDK. Other
            // codes and non-OK results stop here, so the listener shows no toast for them.
            Tencent.handleResultData(data, mQQIUiListener);
        }
    }

    /**
     * QQ结果监听类
     */
    private class QQUiListener implements IUiListener {

        private String type;

        public QQUiListener(String type) {
            super();
            this.type = type;
        }

        @Override
        public void onCancel() {
            ToastUtils.showShortToast(mActivity, "分享取消");
        }

        @Override
        public void onComplete(Object response) {
            ToastUtils.showShortToast(mActivity, "分享成功");
        }

        protected void doComplete(JSONObject values) {
        }

        @Override
        public void onError(UiError error) {
            ToastUtils.showShortToast(mActivity, "分享失败");
        }
    }

    /**
     * 分享到手机QQ
     */
    public void onShareToQQ(String title, String context, String summary, String image) {
        // The share result is not returned by this method. It arrives later through
        // mQQIUiListener, once Tencent(...) forwards the activity result.
        Bundle params = new Bundle();
        params.putInt("req_type", 1);
        params.putString("title", title);
        params.putString("summary", context);
        params.putString("targetUrl", summary);
        params.putString("imageUrl", image);
        mTencent.shareToQQ(mActivity, params, mQQIUiListener);
    }

    /**
     * 分享到QQ空间
     */
    public void onShareToQzone(String title, String context, String summary, ArrayList<String> urlList, int type) {
        Bundle params = new Bundle();
        params.putInt("req_type", 1);
        params.putString("title", title);
        params.putString("summary", context);
        params.putString("targetUrl", summary);
        // For Qzone, the image entry holds a list of URLs instead of the single image string sent
        // to QQ.
        params.putStringArrayList("imageUrl", urlList);// 图片链接
        mTencent.shareToQzone(mActivity, params, mQQIUiListener);
    }
}
