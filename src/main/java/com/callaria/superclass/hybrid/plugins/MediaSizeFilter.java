/*
 * Checks each item the media picker offers against the limits held by MediaPermissionCallback. It
 * returns a cause to reject the item, or null to accept it. Videos with a positive duration limit
 * are judged on duration and, if onlyMp4 is set, on file extension. Every other item is judged on
 * byte size.
 */
package com.callaria.superclass.hybrid.plugins;

import android.content.Context;
import android.text.TextUtils;

import com.callaria.superclass.common.file.FileUtil;
import com.callaria.superclass.gtpicker.filter.Filter;
import com.callaria.superclass.gtpicker.internal.entity.IncapableCause;
import com.callaria.superclass.gtpicker.internal.entity.Item;
import com.callaria.superclass.gtpicker.internal.utils.PathUtils;
import com.callaria.superclass.gtpicker.utils.MimeType;

import java.io.File;
import java.util.Set;

class MediaSizeFilter extends Filter {
    final MediaPermissionCallback permissionCallback;

    MediaSizeFilter(MediaPermissionCallback mediaPermissionCallback) {
        this.permissionCallback = mediaPermissionCallback;
    }

    @Override // com.callaria.superclass.gtpicker.filter.Filter
    public Set<MimeType> constraintTypes() {
        return null;
    }

    @Override // com.callaria.superclass.gtpicker.filter.Filter
    public IncapableCause filter(Context context, Item item) {
        if (item.isVideo()) {
            int i = this.permissionCallback.maxRecordDuration;
            if (i > 0) {
                // The limit is in seconds and the duration in milliseconds, so a 60-second limit
                // gives 60000 and rejects a 75000 ms clip. A video that passes these checks is
                // accepted without any size check.
                if (item.duration > i * 1000) {
                    return new IncapableCause("视频太长啦～请上传小于" + this.permissionCallback.maxRecordDuration + "秒的视频");
                }
                // The MP4 test reads the extension of the file path resolved from the item's
                // content URI.
                if (this.permissionCallback.onlyMp4 && !TextUtils.equals("mp4", FileUtil.getFileType(new File(PathUtils.getPath(context, item.getContentUri()))))) {
                    return new IncapableCause("仅支持mp4格式视频");
                }
                return null;
            }
        }
        // Without a duration limit, every item falls back to the size limit
        if (item.size > this.permissionCallback.plugin.MAX_VIDEO_SIZE) {
            return new IncapableCause("视频太大啦～请上传小于30M的视频");
        }
        return null;
    }
}
