/*
 * Built through PermissionBuild, which takes the permissions and request code up front and
 * collects optional settings and callbacks. build() copies the builder's fields into final fields.
 * onResult passes the container's single answer on to every registered callback.
 */
package com.callaria.superclass.base.permission;

import java.util.ArrayList;
import java.util.List;

/** One runtime-permission request, handed to the page container, which runs it. */
public class PermissionsEntity {
    public final String[] permissions;
    public final int requestCode;
    public final boolean necessary;
    public final String title;
    public final List<IPermissionRequestCallBack> callBacks;

    private PermissionsEntity(PermissionBuild b) {
        permissions = b.permissions;
        requestCode = b.requestCode;
        necessary = b.necessary;
        title = b.title;
        // The list is shared with the builder, not copied, so callbacks added to the builder after
        // build() are also called.
        callBacks = b.callBacks;
    }

    /** The container reports the user's answer. */
    public void onResult(boolean granted) {
        // Callbacks run in the order added, each with the same requestCode; with none registered,
        // the answer goes nowhere.
        for (IPermissionRequestCallBack c : callBacks) {
            if (granted) {
                c.onPermissionGainedSuccess(requestCode);
            } else {
                c.onPermissionGainedFailed(requestCode);
            }
        }
    }

    public static class PermissionBuild {
        private final String[] permissions;
        private final int requestCode;
        /**
         * Unless set, necessary is false and title is null.
         */
        private boolean necessary;
        private String title;
        private final List<IPermissionRequestCallBack> callBacks = new ArrayList<>();

        public PermissionBuild(String[] permissions, int requestCode) {
            this.permissions = permissions;
            this.requestCode = requestCode;
        }

        public PermissionBuild necessary(boolean necessary) {
            this.necessary = necessary;
            return this;
        }

        public PermissionBuild title(String title) {
            this.title = title;
            return this;
        }

        public PermissionBuild addRequestCallBack(IPermissionRequestCallBack callBack) {
            callBacks.add(callBack);
            return this;
        }

        public PermissionsEntity build() {
            return new PermissionsEntity(this);
        }
    }
}
