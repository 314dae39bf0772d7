/*
 * Logs the Hyphenate chat client in with the login info saved in SPUtils under "classid_psw". If
 * the saved status is "N", it first asks the backend to register the chat account, and a
 * successful registration calls loginEmc again, which reads the saved info afresh. A successful
 * login loads groups and conversations and then starts the message listener.
 */
package com.jalvolix.utils;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.jalvolix.ZKYJApplication;
import com.jalvolix.entity.oldstyle.LoginSucInfo;
import com.jalvolix.entity.oldstyle.RegisterEntity;
import com.jalvolix.http.services.UserSystemService;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import net.brivolio.mosby.utils.logger.ILogger;

public class EMCUtil {

    /**
     * Filled lazily by registerAccount from the application component the first time it is needed.
     */
    public static UserSystemService mUserSystemService;

    public static void loginEmc(){
        LoginSucInfo loginSucInfo = (LoginSucInfo)SPUtils.getInstance().getSerializable("classid_psw");
        // With no saved login, nothing happens.
        if (loginSucInfo == null){
            return;
        }

        String username = loginSucInfo.getClassId();
        String pwd = loginSucInfo.getPsw();
        // "N" in any letter case leads to registration; any other value logs in directly.
        if (loginSucInfo.getIsEmsoStuats().equalsIgnoreCase("N")){
            registerAccount(loginSucInfo.getToken());
        }else{
            // The stored class id is passed as both the user name and the password argument.
            EMClient.getInstance().login(username, username, new EMCallBack() {

                @Override
                public void onSuccess() {
                    // Groups and conversations are loaded before the message listener is set up.
                    EMClient.getInstance().groupManager().loadAllGroups();
                    EMClient.getInstance().chatManager().loadAllConversations();
                    EMMsgManager.getInstance().initEMClientMessageListener();
                    ILogger.d("登录聊天服务器成功！");
                }

                @Override
                public void onProgress(int progress, String status) {

                }

                @Override
                public void onError(final int code, final String message) {
                    // Errors with code 204 are dropped without logging; every other code is logged
                    // with its message.
                    if (code != 204){
                        ILogger.d("登录失败"+ code + "," + message);
                    }
                }
            });
        }

    }

    private static void registerAccount(String token) {
        if (mUserSystemService == null){
            mUserSystemService = ZKYJApplication.mApp.getAppComponent().getUserSystemService();
        }
        // The request runs on the IO thread and the result is handled on the main thread.
        mUserSystemService.getRegisterEasemob(token).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<RegisterEntity>() {
                    @Override
                    public void onNext(RegisterEntity entity) {
                        if (entity == null){
                            ILogger.d("注册环信未知错误");
                            return;
                        }
                        int flag = entity.getFlag();
                        String msg = entity.getMsg();
                        // Flag 0 means the registration succeeded, so login is attempted again;
                        // any other flag only logs the server's message.
                        if (flag == 0){
                            loginEmc();
                        }else{
                            ILogger.d(msg);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ILogger.d("注册环信失败：" + e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
