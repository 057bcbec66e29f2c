/*
 * Both calls receive the request code of the request that finished.
 */
package com.callaria.superclass.base.permission;

/** Told whether a runtime-permission request was granted. */
public interface IPermissionRequestCallBack {
    void onPermissionGainedSuccess(int requestCode);

    void onPermissionGainedFailed(int requestCode);
}
