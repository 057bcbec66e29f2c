/*
 * Serves renewal-course requests from a hybrid web page. Most methods parse a JSON object from the
 * call's first argument, read a few fields, and open a native screen or service through ARouter,
 * using the context of the stored HybridContext. refreshPage instead posts a message to the page's
 * Handler. Bad payloads and other exceptions are caught inside each method: MyLogger logs them,
 * except in openCourseByActivity, which prints the stack trace. None of the methods sends a result
 * through the PluginCallback it receives.
 */
package com.callaria.superclass.hybrid.plugins;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.android.arouter.launcher.ARouter;
import com.callaria.noah.plugin.PluginCall;
import com.callaria.noah.plugin.PluginCallback;
import com.callaria.superclass.base.logger.MyLogger;
import com.callaria.superclass.courseapi.ICourseService;
import com.callaria.superclass.hybrid.HybridContext;
import com.callaria.superclass.hybrid.util.HybridUtil;
import com.callaria.superclass.router.service.IntentService;
import com.callaria.superclass.router.service.OrderService;
import com.callaria.superclass.studyapi.IStudyService;

import org.json.JSONObject;

import renewalplugin.BaseRenewalClazzPlugin;

public class RenewalClazzPlugin extends BaseRenewalClazzPlugin {
    public static final String TAG = "GTRenewalClazzPlugin";

    /**
     * Host page, set once by the constructor: its context drives every navigation and its handler
     * receives the refresh message.
     */
    public HybridContext webView;

    public RenewalClazzPlugin(HybridContext webView) { super();
        this.webView = webView;
    }

    @Override
    public void handleCoupon(PluginCall call, PluginCallback callback) {
        // If the first argument is not a JSON object string, the JSONObject constructor throws and
        // the catch below only logs it.
        try {
            JSONObject json = new JSONObject(call.optString(0));
            String activityNumber = json.optString("activityNumber");
            int discount = json.optInt("discount");
            String startTime = json.optString("startTime");
            // optString returns an empty string for a missing key, so a payload without
            // activityNumber opens nothing.
            if (!TextUtils.isEmpty(activityNumber)) {
                HybridUtil.openRenewalActivity(webView.getContext(), activityNumber);
            }
        } catch (Exception e) {
            MyLogger.w(TAG, Log.getStackTraceString(e));
        }
    }

    @Override
    public void goToPayment(PluginCall call, PluginCallback callback) {
        // The type field chooses the action: 1 opens the goods-pay screen. Any other value,
        // including 0 when the key is absent because optInt defaults to 0, queries an existing
        // order instead.
        try {
            JSONObject json = new JSONObject(call.optString(0));
            String activityNumber = json.optString("activityNumber");
            int activityType = json.optInt("activityType");
            // The JSON key is "active", and its value is forwarded as the renewal_active extra.
            String activity = json.optString("active");
            int courseType = json.optInt("courseType");
            String productId = json.optString("productId");
            String courseId = json.optString("courseId");
            int price = json.optInt("price");
            int grade = json.optInt("grade");
            int type = json.optInt("type");

            String payNumber = json.optString("payNumber");
            // Example: {"type":1,"productId":"p","courseId":"c"} opens GoodsPayActivity.
            // {"type":0,"payNumber":"n","productId":"p","price":100} calls queryOrder with n, p
            // and 100.
            if (type == 1) {
                // Extra keys are snake_case here (course_type, grade_id, renewal_type), while
                // productId and courseId keep camelCase; the receiving screen reads them by these
                // exact names.
                ARouter.getInstance().build("/order/GoodsPayActivity")
                        .withString("productId", productId)
                        .withString("courseId", courseId)
                        .withInt("course_type", courseType)
                        .withString("activity_number", activityNumber)
                        .withInt("activity_type", activityType)
                        .withInt("grade_id", grade)
                        .withInt("renewal_type", type)
                        .withString("renewal_active", activity)
                        .navigation(webView.getContext());
            } else if (!TextUtils.isEmpty(payNumber) && !TextUtils.isEmpty(productId)) {
                ((OrderService) ARouter.getInstance().build("/order/service").navigation(webView.getContext()))
                        .queryOrder(webView.getContext(), payNumber, productId, price);
            }
        } catch (Exception e) {
            MyLogger.w(TAG, Log.getStackTraceString(e));
        }
    }

    @Override
    public void openCourse(PluginCall call, PluginCallback callback) {
        try {
            JSONObject json = new JSONObject(call.optString(0));
            String courseId = json.optString("courseId");
            // A non-empty courseId opens that course's study page with both trailing arguments
            // null; an empty or missing one falls back to the main report page.
            if(!TextUtils.isEmpty(courseId)){
                IStudyService studyService = (IStudyService) ARouter.getInstance().build("/study/service").navigation(webView.getContext());
                studyService.openCourseStudy(webView.getContext(), courseId, null, null);
            }else{
                // 去首页
                IntentService intentService = (IntentService) ARouter.getInstance().build("/scheme/intent_service")
                                                                     .navigation(webView.getContext());
                intentService.openReportPage(webView.getContext(), "main");
            }
        } catch (Exception e) {
            MyLogger.w(TAG, Log.getStackTraceString(e));
        }
    }

    @Override
    public void refreshPage(PluginCall call, PluginCallback callback) {
        // 向页面的 Handler 发送消息 18
        Handler handler = webView.getHandler();
        // When the page has no handler, the refresh request is dropped without any reply.
        if (handler != null) {
            // obtainMessage returns a Message already targeted at this handler, so only what needs
            // setting before sending.
            Message message = handler.obtainMessage();
            message.what = 18;
            handler.sendMessage(message);
        }
    }

    @Override
    public void openCourseByActivity(PluginCall call, PluginCallback callback) {
        try {
            JSONObject json = new JSONObject(call.optString(0));
            String activityNumber = json.optString("activityNumber");
            // Without an activityNumber the call is ignored. The route string "/courser/service"
            // must match the registered path exactly.
            if (!TextUtils.isEmpty(activityNumber)) {
                ((ICourseService) ARouter.getInstance().build("/courser/service")
                        .navigation(webView.getContext()))
                        .openCourseList(webView.getContext(), activityNumber);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public String getPluginName() {
        // Fixed identifier for this plugin, distinct from RouterPlugin's "gtrouter".
        return "gtrenewalclazz";
    }

    @Override
    public void onDestroy() {
        // Only delegates, because this plugin registers nothing that must be released.
        super.onDestroy();
    }
}
