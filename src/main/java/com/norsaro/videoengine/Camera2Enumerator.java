/*
 * Reads camera ids and lens facing from CameraManager on every call, with nothing cached. A
 * failure to list cameras counts as no cameras, so isCameraIdValid returns false and
 * selectCameraId returns null.
 */
package com.norsaro.videoengine;

import android.content.Context;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;

import java.util.Arrays;

import org.xplatform_util.Logger;

/** The device's camera2 cameras, by id. */
public class Camera2Enumerator {
    public final CameraManager cameraManager;

    public Camera2Enumerator(Context context) {
        cameraManager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
    }

    private String[] ids() {
        try {
            return cameraManager.getCameraIdList();
        } catch (CameraAccessException e) {
            Logger.LogE("Camera2Enumerator camera list: " + e);
            return new String[0];
        }
    }

    public boolean isCameraIdValid(String cameraId) {
        // A null id is rejected before the list is queried.
        return cameraId != null && Arrays.asList(ids()).contains(cameraId);
    }

    /** The first front (or back) camera; else the first camera; null when there is none. */
    public String selectCameraId(boolean front) {
        int facing = front ? CameraCharacteristics.LENS_FACING_FRONT : CameraCharacteristics.LENS_FACING_BACK;
        String[] ids = ids();
        try {
            // Example: with ids {"0","1"} and "1" facing front, front=true returns "1"; with no
            // front lens at all, "0" is returned.
            for (String id : ids) {
                Integer lens = cameraManager.getCameraCharacteristics(id).get(CameraCharacteristics.LENS_FACING);
                // LENS_FACING may be absent, so a null is skipped rather than unboxed.
                if (lens != null && lens == facing) {
                    return id;
                }
            }
        } catch (CameraAccessException e) {
            // A characteristics failure ends the search early and falls back to the first id.
            Logger.LogE("Camera2Enumerator characteristics: " + e);
        }
        return ids.length > 0 ? ids[0] : null;
    }
}
