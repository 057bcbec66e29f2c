/*
 * An ARouter provider interface. uploadToAliyun takes the picker's result and reports back through
 * UploadListener.
 */
package com.callaria.superclass.router.service;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.android.arouter.facade.template.IProvider;

import java.util.HashMap;

/** Uploads the media a picker chose (route /homework/camera_album/service). */
public interface CameraAlbumService extends IProvider {
    /** data: the picker's result Intent, with the page's maxPhotoSize and business as extras. */
    void uploadToAliyun(Activity activity, Intent data, UploadListener listener);

    interface UploadListener {
        /**
         * The result arrives as an untyped map from String to Object, so receivers read its
         * entries by key.
         */
        void onUploadResult(HashMap<String, Object> result);
    }
}
