/*
 * ARouter provider for user functions. These cover SDK init with the Application, privacy and
 * night mode, login state, avatar and file upload, verification, status lookup, the eye-protection
 * check and a permission page. Asynchronous results arrive through UserCallback, typed String for
 * the avatar upload and Integer for verification and status.
 */
package com.callaria.superclass.router.service;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

import callbacks.UserCallback;

import java.io.File;

public interface IUserService extends IProvider {

    void initUserSdk(Application app);
    void setPrivacyMode(Context context , boolean currentMode);
    void setNightMode(Context context , boolean currentMode);
    boolean isLoggedIn();

    void uploadAvatar(Context context , File imgFile , UserCallback<String> userCallback);

    /**
     * bizPlatform, codeType and position are adjacent ints, so swapping them still compiles; the
     * result arrives as an Integer in userCallback.
     */
    void verifyUser(Context context,
                    String businessId,
                    String operationId,
                    int bizPlatform,
                    int codeType,
                    int position,
                    boolean autoPassword,
                    UserCallback<Integer> userCallback);
    //上传文件
    void uploadFile(Activity activity,File file, int index);

    /***
     * 判断本地是否开启了护眼模式
     * @param context 上下文
     * @return true：开始护眼（强制模式） false:关闭护眼（宽松模式）
     */
    boolean isEyeshieldOpened(Context context);

    void queryUserStatus(Context baseActivity ,UserCallback<Integer> addressCallback);

    void setDebugMode(boolean debug);

    /**
     * Takes two int arguments and gives no result or callback.
     */
    void openPermissionPage(Activity activity, int numberPermission, int numberPermission1);
}
