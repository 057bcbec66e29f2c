/*
 * Gson fills this from JSON. Every parameter has a default, so a key absent from the JSON leaves
 * null, or 0 for totalSize.
 */
package com.callaria.superclass.materials.bean

import com.google.gson.annotations.SerializedName

/** The files under one material folder, for downloading them together. */
data class StudyBatchDownloadData(
    @SerializedName("parentNumber") val parentNumber: String? = null,
    @SerializedName("totalSize") val totalSize: Long = 0,
    @SerializedName("files") val files: List<FileItem>? = null,
) {
    /**
     * One entry of files, with the same defaults: an absent key gives null, or size 0.
     */
    data class FileItem(
        @SerializedName("number") val number: String? = null,
        @SerializedName("name") val name: String? = null,
        /** Folder names from the requested folder down to the file, joined with '/'. */
        @SerializedName("path") val path: String? = null,
        @SerializedName("size") val size: Long = 0,
        @SerializedName("url") val url: String? = null,
    )
}
