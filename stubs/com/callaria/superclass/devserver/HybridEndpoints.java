// Stand-in for the app's servers (see DevServer): the endpoints web pages' bridge actions call
// (HybridApiService): the sign popup's eligibility, a lesson's study-report share data and a
// teacher's WeChat. Answers are computed from the request and in-memory state.
package com.callaria.superclass.devserver;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

final class HybridEndpoints {
    /** Devices the sign popup has been offered to (it is offered once per device). */
    private static final Set<String> POPUP_SHOWN = ConcurrentHashMap.newKeySet();
    /** Counselor id to the WeChat number students add. */
    static final Map<String, String> COUNSELOR_WECHAT = new ConcurrentHashMap<>();

    private HybridEndpoints() {
    }

    static synchronized void install() {
        if (COUNSELOR_WECHAT.isEmpty()) {
            COUNSELOR_WECHAT.put("3001", "superclass_teacher_3001");
        }
        DevServer.register("GET", "/v1/hybrid/popup", HybridEndpoints::popup);
        DevServer.register("GET", "/v1/hybrid/studyReportShare", HybridEndpoints::studyReportShare);
        DevServer.register("GET", "/v1/hybrid/teacherWechat", HybridEndpoints::teacherWechat);
    }

    private static DevServer.Reply popup(DevServer.Request r) {
        if (r.param("did").isEmpty()) {
            return DevServer.Reply.fail(1, "缺少设备号", null);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("allowStatus", "1".equals(r.param("type")) && POPUP_SHOWN.add(r.param("did")) ? 1 : 0);
        return DevServer.Reply.ok(data);
    }

    private static DevServer.Reply studyReportShare(DevServer.Request r) {
        String id = r.param("clazzLessonId");
        if (id.isEmpty()) {
            return DevServer.Reply.fail(1, "课节不存在", null);
        }
        String page = "http://" + r.header("Host") + "/report/" + id;
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("long_url", page + "?from=share");
        data.put("url", page);
        data.put("image", page + "/cover.png");
        data.put("title", "课节学习报告");
        data.put("content", "第" + id + "课节的学习报告");
        return DevServer.Reply.ok(data);
    }

    private static DevServer.Reply teacherWechat(DevServer.Request r) {
        String wechat = COUNSELOR_WECHAT.get(r.param("counselor_id"));
        if (wechat == null) {
            return DevServer.Reply.fail(2, "未找到老师微信", null);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("follow_wx_tip", "添加老师微信：" + wechat);
        return DevServer.Reply.ok(data);
    }
}
