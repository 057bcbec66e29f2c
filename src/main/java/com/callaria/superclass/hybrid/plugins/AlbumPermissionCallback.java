/*
 * Opens the media picker once album permission is granted, choosing which MIME types to offer from
 * the resource type the page asked for. It holds the plugin and the page's limits, and the picker
 * gets a VideoSizeFilter that reads maxRecordDuration, isMp4Only and the plugin's maxVideoSize
 * back from this object. The picker's result comes back under StudyBridgePlugin.REQUEST_CODE_ALBUM
 * to the plugin's onActivityResult, which uploads the pick.
 */
package com.callaria.superclass.hybrid.plugins;

import com.callaria.superclass.base.permission.IPermissionRequestCallBack;
import com.callaria.superclass.base.statistical.Tracker;
import com.callaria.superclass.gtpicker.engine.impl.GlideEngine;
import com.callaria.superclass.gtpicker.utils.Matisse;
import com.callaria.superclass.gtpicker.utils.MimeType;

import java.util.Set;

class AlbumPermissionCallback implements IPermissionRequestCallBack {
    final StudyBridgePlugin plugin;
    private final int resourceType;
    private final int maxCount;
    /**
     * Package-visible, like isMp4Only, because VideoSizeFilter reads both while filtering.
     */
    final int maxRecordDuration;
    final boolean isMp4Only;

    public AlbumPermissionCallback(StudyBridgePlugin plugin, int resourceType, boolean isMp4Only, int maxCount, int maxRecordDuration) {
        this.plugin = plugin;
        this.resourceType = resourceType;
        this.isMp4Only = isMp4Only;
        this.maxCount = maxCount;
        this.maxRecordDuration = maxRecordDuration;
    }

    @Override
    public void onPermissionGainedSuccess(int permissionCode) {
        // A resourceType other than the plugin's three MEDIA_TYPE values (0, 1, 2) leaves types
        // null.
        Set<MimeType> types = null;
        if (resourceType == plugin.MEDIA_TYPE_IMAGE) {
            types = MimeType.ofImage();
        } else if (resourceType == plugin.MEDIA_TYPE_VIDEO) {
            if (isMp4Only) {
                types = MimeType.of(MimeType.MP4);
            } else {
                types = MimeType.ofVideo();
            }
        } else if (resourceType == plugin.MEDIA_TYPE_ALL) {
            // For MEDIA_TYPE_ALL the image set is extended in place, either with MP4 only or with
            // every video type.
            types = MimeType.ofImage();
            if (isMp4Only) {
                types.add(MimeType.MP4);
            } else {
                types.addAll(MimeType.ofVideo());
            }
        }
        Matisse.from(plugin.host.getActivity())
                .choose(types, false)
                .showSingleMediaType(true)
                .title("")
                .countable(true)
                .maxSelectable(maxCount)
                .showPreview(true)
                .enableEdit(true)
                .spanCount(3)
                .thumbnailScale(0.8f)
                .imageEngine(new GlideEngine())
                .originalEnable(false)
                .addFilter(new VideoSizeFilter(this))
                .autoHideToolbarOnSingleTap(true)
                .forResult(StudyBridgePlugin.REQUEST_CODE_ALBUM);
    }

    @Override
    public void onPermissionGainedFailed(int permissionCode) {
        Tracker.warn("趣味打卡打开相册授权失败").trackToBizTable();
    }
}
