/*
 * Retrofit turns each method into a GET on a path relative to the service's base URL and sends the
 * arguments as query parameters. Each response arrives as an RxJava Observable of a Result
 * wrapper.
 */
package com.callaria.superclass.api;

import com.callaria.superclass.common.followwechat.FollowWeChatData;
import com.callaria.superclass.common.share.bean.StudyReportShareData;
import com.callaria.superclass.model.PopupData;
import com.callaria.superclass.network.retrofit.Result;

import java.util.HashMap;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/** The app server's calls made from web pages' bridge actions. */
public interface HybridApiService {
    /**
     * Every entry of params becomes its own query parameter.
     */
    @GET("v1/hybrid/popup")
    Observable<Result<PopupData>> getPopupData(@QueryMap HashMap<String, String> params);

    @GET("v1/hybrid/studyReportShare")
    Observable<Result<StudyReportShareData>> getStudyReportShare(@Query("clazzLessonId") String clazzLessonId);

    @GET("v1/hybrid/teacherWechat")
    Observable<Result<FollowWeChatData>> getTeacherWeChat(@Query("counselor_id") String counselorId);
}
