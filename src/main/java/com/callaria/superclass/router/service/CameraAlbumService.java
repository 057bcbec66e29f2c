package com.callaria.superclass.router.service;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.android.arouter.facade.template.IProvider;

import java.util.HashMap;

/** Uploads what the album picker chose, at /homework/camera_album/service. */
public interface CameraAlbumService extends IProvider {
    void uploadToAliyun(Activity activity, Intent data, UploadListener listener);

    interface UploadListener {
        void onUploadResult(HashMap<String, Object> result);
    }
}
