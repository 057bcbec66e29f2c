/*
 * Rejects picker items that the page's limits forbid, returning an IncapableCause with the message
 * to show, or null to accept the item.
 */
package com.callaria.superclass.hybrid.plugins;

import android.content.Context;
import android.text.TextUtils;

import com.callaria.superclass.common.file.FileUtils;
import com.callaria.superclass.gtpicker.filter.Filter;
import com.callaria.superclass.gtpicker.internal.entity.IncapableCause;
import com.callaria.superclass.gtpicker.internal.entity.Item;
import com.callaria.superclass.gtpicker.internal.utils.PathUtils;
import com.callaria.superclass.gtpicker.utils.MimeType;

import java.io.File;
import java.util.Set;

class VideoSizeFilter extends Filter {

    private final AlbumPermissionCallback album;

    public VideoSizeFilter(AlbumPermissionCallback album) {
        this.album = album;
    }

    @Override
    public Set<MimeType> constraintTypes() {
        return null;
    }

    @Override
    public IncapableCause filter(Context context, Item item) {
        if (item.isVideo()) {
            if (album.maxRecordDuration > 0) {
                // A positive maxRecordDuration is scaled by 1000 before it is compared with
                // item.duration; with 60, any duration above 60000 is refused.
                if (item.duration > album.maxRecordDuration * 1000) {
                    return new IncapableCause("视频太长啦～请上传小于" + album.maxRecordDuration + "秒的视频");
                }

                // The MP4 extension check runs only for videos, and only when a duration limit is
                // set.
                if (album.isMp4Only) {
                    String path = PathUtils.getPath(context, item.getContentUri());
                    if (!TextUtils.equals("mp4", FileUtils.getExtension(new File(path)))) {
                        return new IncapableCause("仅支持mp4格式视频");
                    }
                }
                return null;
            }
        }

        // Reached by images, and by videos when maxRecordDuration is 0 or less; maxVideoSize is 30
        // * 1000 * 1000 = 30,000,000.
        if (item.size > album.plugin.maxVideoSize) { //单位byte, 这里应该是大于30M的限制
            return new IncapableCause("视频太大啦～请上传小于30M的视频");
        }
        return null;
    }
}
