package com.callaria.superclass.account;

import androidx.annotation.NonNull;

import com.callaria.superclass.common.account.UserProfile;
import com.callaria.superclass.network.retrofit.Result;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * Retrofit endpoints for login, account binding and phone changes. Every path starts with "/", so
 * Retrofit resolves it against the host root and drops any path segment of the base URL.
 */
public interface AccountLoginApiService {
    @POST("/v1/user/weixin/register/standard")
    io.reactivex.z_2<Result<UserProfile>> wechatBindPhone(@Body Map<String, Object> args);

    @POST("/v1/user/commitLogin")
    io.reactivex.z_2<Result<UserProfile>> continueToLogIn(@Body Map<String, Object> args);

    /**
     * Retrofit leaves the query parameter out when sid is null rather than sending an empty value.
     */
    @GET("/v1/user/logout")
    io.reactivex.z_2<Result<Object>> userLogout(@Query("sid") String sid);

    @FormUrlEncoded
    @POST("/v1/user/flash/statistic")
    io.reactivex.z_2<Result<Object>> uploadFlashStatistic(@Field("type") @NonNull int type);

    /**
     * Overloaded with the map variant below. The two post to different paths, this one
     * form-encoded and the other as a request body.
     */
    @FormUrlEncoded
    @POST("/v1/user/weixin/registerFlash")
    io.reactivex.z_2<Result<UserProfile>> bindByFlash(@Field("token") String token, @Field("deviceType") int deviceType, @Field("weixinCode") String weixinCode);

    @POST("/v1/user/weixin/registerFlash/standard")
    io.reactivex.z_2<Result<UserProfile>> bindByFlash(@Body Map<String, Object> args);

    @FormUrlEncoded
    @POST("/v1/user/flashLogin")
    io.reactivex.z_2<Result<UserProfile>> loginByFlash(@Field("token") String token, @Field("deviceType") int deviceType, @Field("appFlashType") String appFlashType);

    @FormUrlEncoded
    @POST("/v1/user/flashLoginAppForTuTu")
    io.reactivex.z_2<Result<UserProfile>> loginByFlashTutu(@Field("token") String token, @Field("deviceType") int deviceType, @Field("appFlashType") String appFlashType);

    @FormUrlEncoded
    @POST("/v1/user/loginSms")
    io.reactivex.z_2<Result<UserProfile>> loginByPasscode(@FieldMap Map<String, Object> args);

    @FormUrlEncoded
    @POST("/v1/user/loginSmsAppForTuTu")
    io.reactivex.z_2<Result<UserProfile>> loginByPasscodeTutu(@FieldMap Map<String, Object> args);

    @POST("/v1/user/login")
    io.reactivex.z_2<Result<UserProfile>> loginByPassword(@Body Map<String, Object> args);

    @FormUrlEncoded
    @POST("/v1/user/weixin/login")
    io.reactivex.z_2<Result<UserProfile>> loginWithWechat(@FieldMap Map<String, Object> args);

    @FormUrlEncoded
    @POST("/v1/user/weixin/loginAppForTuTu")
    io.reactivex.z_2<Result<UserProfile>> loginWithWechatTutu(@FieldMap Map<String, Object> args);

    @FormUrlEncoded
    @POST("/v1/user/newResetPassword")
    io.reactivex.z_2<Result<UserProfile>> resetPassword(@FieldMap Map<String, Object> args);

    @FormUrlEncoded
    @POST("/v1/user/sendPasscode")
    io.reactivex.z_2<Result<SendPasscodeResult>> sendPasscode(@FieldMap Map<String, Object> args);

    @FormUrlEncoded
    @POST("/v1/user/validatePasscode")
    io.reactivex.z_2<Result<SendPasscodeResult>> verifyCurrentPhone(@FieldMap Map<String, Object> args);

    @POST("/v1/user/changeMobile")
    io.reactivex.z_2<Result<UserProfile>> verifyNewPhone(@Body Map<String, Object> args);

    @POST("/v1/user/emergency/login")
    io.reactivex.z_2<Result<UserProfile>> loginByEmergency(@Body Map<String, String> args);

    @GET("/v1/user/notice/forget")
    io.reactivex.z_2<Result<ForgetPasswordTipsData>> getForgetPasswordTips(@QueryMap Map<String, Object> args);

    @GET("/v1/user/loginSupport")
    io.reactivex.z_2<Result<LoginSupportWayData>> getLoginSupportWay();

    /**
     * This is the only path outside the /v1 prefix. The leading slash still anchors it at the host
     * root.
     */
    @FormUrlEncoded
    @POST("/user/v2/update_pushid2")
    io.reactivex.z_2<Result<Object>> updatePushId2(@FieldMap Map<String, String> args);

    @POST("/v1/user_experience/student/registrationInfo/upload")
    io.reactivex.z_2<Result<Object>> registrationInfoUpload(@Body Map<String, Object> args);

    @POST("/v1/user/emergency/eligibility")
    io.reactivex.z_2<Result<EmergencyEligibility>> checkEmergencyEligibility(@Body Map<String, String> args);
}
