/*
 * Hands a listener the PhotoInfoBean involved in a photo click or delete.
 */
package com.valdenix.course.aisearch.camera.callback

import com.valdenix.course.aisearch.camera.bean.PhotoInfoBean

interface PhotoClickCallback {
    fun onPhotoClick(photoInfor: PhotoInfoBean)

    fun onDelete(photoInfor: PhotoInfoBean)
}
