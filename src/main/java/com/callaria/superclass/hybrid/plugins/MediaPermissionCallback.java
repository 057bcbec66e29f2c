/*
 * Carries a media request's limits from the page into the permission request and, once access is
 * granted, opens the media picker set up from them. The resource type picks the allowed MIME types
 * and the count caps selection. The same object is handed to MediaSizeFilter so duration and MP4
 * rules are checked for each item. The picker returns with request code 5, which
 * StudyHybridPlugin.onActivityResult matches to start the upload.
 */
package com.callaria.superclass.hybrid.plugins;

import com.callaria.superclass.base.permission.IPermissionRequestCallBack;
import com.callaria.superclass.base.statistical.Tracker;
import com.callaria.superclass.gtpicker.engine.impl.GlideEngine;
import com.callaria.superclass.gtpicker.utils.Matisse;
import com.callaria.superclass.gtpicker.utils.MimeType;

import java.util.Set;

class MediaPermissionCallback implements IPermissionRequestCallBack {
    final int maxCount;
    final int maxRecordDuration;
    final boolean onlyMp4;
    final int resourceType;
    final StudyHybridPlugin plugin;

    MediaPermissionCallback(StudyHybridPlugin studyHybridPlugin, int i, boolean z, int i2, int i3) {
        this.plugin = studyHybridPlugin;
        this.resourceType = i;
        this.onlyMp4 = z;
        this.maxCount = i2;
        this.maxRecordDuration = i3;
    }

    @Override // com.callaria.superclass.base.permission.IPermissionRequestCallBack
    public void onPermissionGainedFailed(int i) {
        // A refusal is only tracked; no result goes back to the page.
        Tracker.w("趣味打卡打开相册授权失败").trackToBizTable();
    }

    @Override // com.callaria.superclass.base.permission.IPermissionRequestCallBack
    public void onPermissionGainedSuccess(int i) {
        Set<MimeType> set;
        // Types match the plugin's MEDIA_* values: 0 is images, 1 is video (MP4 only if onlyMp4 is
        // set) and 2 is both; any other value passes a null set to the picker.
        int i2 = this.resourceType;
        if (i2 == this.plugin.MEDIA_IMAGE) {
            set = MimeType.ofImage();
        } else if (i2 == this.plugin.MEDIA_VIDEO) {
            if (this.onlyMp4) {
                set = MimeType.of(MimeType.MP4);
            } else {
                set = MimeType.ofVideo();
            }
        } else if (i2 != this.plugin.MEDIA_IMAGE_AND_VIDEO) {
            set = null;
        } else {
            set = MimeType.ofImage();
            if (this.onlyMp4) {
                set.add(MimeType.MP4);
            } else {
                set.addAll(MimeType.ofVideo());
            }
        }
        Matisse.from(this.plugin.mHybridHost.getActivity()).choose(set, false).showSingleMediaType(true).title("").countable(true).maxSelectable(this.maxCount).showPreview(true).enableEdit(true).spanCount(3).thumbnailScale(0.8f).imageEngine(new GlideEngine()).originalEnable(false).addFilter(new MediaSizeFilter(this)).autoHideToolbarOnSingleTap(true).forResult(5);
    }
}
