/*
 * Waits for the calendar permission result. On grant it looks up the course service by route and
 * hands it the host context and the request's JSON parameters. On refusal it does nothing, so the
 * page gets no reply.
 */
package com.callaria.superclass.hybrid.plugins;

import com.alibaba.android.arouter.launcher.ARouter;
import com.callaria.superclass.base.permission.IPermissionRequestCallBack;
import com.callaria.superclass.courseapi.ICourseService;

import org.json.JSONObject;

class CalendarPermissionCallback implements IPermissionRequestCallBack {
    final JSONObject params;
    final StudyBridgePlugin plugin;

    /**
     * Keeps the raw request parameters so they reach the course service unchanged once permission
     * arrives.
     */
    CalendarPermissionCallback(StudyBridgePlugin plugin, JSONObject params) {
        this.plugin = plugin;
        this.params = params;
    }

    @Override // com.callaria.superclass.base.permission.IPermissionRequestCallBack
    public void onPermissionGainedFailed(int requestCode) {
    }

    @Override // com.callaria.superclass.base.permission.IPermissionRequestCallBack
    public void onPermissionGainedSuccess(int requestCode) {
        ((ICourseService) ARouter.getInstance().build("/courser/service").navigation(this.plugin.host.getContext())).handleCalendar(this.plugin.host.getContext(), this.params);
    }
}
