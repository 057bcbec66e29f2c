/*
 * Declares the HTTP endpoints behind the account flows: password, SMS passcode, flash-token,
 * weixin and emergency login, plus binding, phone change, password reset, logout, push id update
 * and support lookups. Every method returns an RxJava Observable of a Result envelope, so no
 * request is sent until a caller subscribes. Arguments travel in three shapes: @Body maps
 * serialized by the configured converter, @FormUrlEncoded fields or field maps, and query
 * parameters on the GET calls. Each path begins with a slash, so Retrofit resolves it against the
 * host of the base URL and drops any path the base URL carries.
 */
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

public interface AccountLoginApiService {
    /**
     * Posts the whole map as the request body; the keys the server expects are set by the caller.
     */
    @POST("/v1/user/weixin/register/standard")
    io.reactivex.Observable<Result<UserProfile>> wechatBindPhone(@Body Map<String, Object> args);

    @POST("/v1/user/commitLogin")
    io.reactivex.Observable<Result<UserProfile>> continueToLogIn(@Body Map<String, Object> args);

    @GET("/v1/user/logout")
    io.reactivex.Observable<Result<Object>> userLogout(@Query("sid") String sid);

    @FormUrlEncoded
    @POST("/v1/user/flash/statistic")
    io.reactivex.Observable<Result<Object>> uploadFlashStatistic(@Field("type") @NonNull int type);

    /**
     * bindByFlash is overloaded: this variant form-encodes three named fields, while the overload
     * below posts a body map to the /standard path.
     */
    @FormUrlEncoded
    @POST("/v1/user/weixin/registerFlash")
    io.reactivex.Observable<Result<UserProfile>> bindByFlash(@Field("token") String token, @Field("deviceType") int deviceType, @Field("weixinCode") String weixinCode);

    @POST("/v1/user/weixin/registerFlash/standard")
    io.reactivex.Observable<Result<UserProfile>> bindByFlash(@Body Map<String, Object> args);

    @FormUrlEncoded
    @POST("/v1/user/flashLogin")
    io.reactivex.Observable<Result<UserProfile>> loginByFlash(@Field("token") String token, @Field("deviceType") int deviceType, @Field("appFlashType") String appFlashType);

    /**
     * Takes the same three fields as loginByFlash and differs only in the path; the caller chooses
     * which of the two to subscribe to.
     */
    @FormUrlEncoded
    @POST("/v1/user/flashLoginAppForTuTu")
    io.reactivex.Observable<Result<UserProfile>> loginByFlashTutu(@Field("token") String token, @Field("deviceType") int deviceType, @Field("appFlashType") String appFlashType);

    /**
     * Each map entry becomes one form field, its value turned to text by the converter; Retrofit
     * throws when building the request if a key or value is null.
     */
    @FormUrlEncoded
    @POST("/v1/user/loginSms")
    io.reactivex.Observable<Result<UserProfile>> loginByPasscode(@FieldMap Map<String, Object> args);

    @FormUrlEncoded
    @POST("/v1/user/loginSmsAppForTuTu")
    io.reactivex.Observable<Result<UserProfile>> loginByPasscodeTutu(@FieldMap Map<String, Object> args);

    @POST("/v1/user/login")
    io.reactivex.Observable<Result<UserProfile>> loginByPassword(@Body Map<String, Object> args);

    @FormUrlEncoded
    @POST("/v1/user/weixin/login")
    io.reactivex.Observable<Result<UserProfile>> loginWithWechat(@FieldMap Map<String, Object> args);

    @FormUrlEncoded
    @POST("/v1/user/weixin/loginAppForTuTu")
    io.reactivex.Observable<Result<UserProfile>> loginWithWechatTutu(@FieldMap Map<String, Object> args);

    @FormUrlEncoded
    @POST("/v1/user/newResetPassword")
    io.reactivex.Observable<Result<UserProfile>> resetPassword(@FieldMap Map<String, Object> args);

    @FormUrlEncoded
    @POST("/v1/user/sendPasscode")
    io.reactivex.Observable<Result<SendPasscodeResult>> sendPasscode(@FieldMap Map<String, Object> args);

    /**
     * Shares SendPasscodeResult as its payload type with sendPasscode.
     */
    @FormUrlEncoded
    @POST("/v1/user/validatePasscode")
    io.reactivex.Observable<Result<SendPasscodeResult>> verifyCurrentPhone(@FieldMap Map<String, Object> args);

    @POST("/v1/user/changeMobile")
    io.reactivex.Observable<Result<UserProfile>> verifyNewPhone(@Body Map<String, Object> args);

    /**
     * The emergency calls take String-to-String maps, unlike the Object-valued maps elsewhere
     * here.
     */
    @POST("/v1/user/emergency/login")
    io.reactivex.Observable<Result<UserProfile>> loginByEmergency(@Body Map<String, String> args);

    @GET("/v1/user/notice/forget")
    io.reactivex.Observable<Result<ForgetPasswordTipsData>> getForgetPasswordTips(@QueryMap Map<String, Object> args);

    @GET("/v1/user/loginSupport")
    io.reactivex.Observable<Result<LoginSupportWayData>> getLoginSupportWay();

    /**
     * The only path here outside /v1; it sits under /user/v2.
     */
    @FormUrlEncoded
    @POST("/user/v2/update_pushid2")
    io.reactivex.Observable<Result<Object>> updatePushId2(@FieldMap Map<String, String> args);

    @POST("/v1/user_experience/student/registrationInfo/upload")
    io.reactivex.Observable<Result<Object>> registrationInfoUpload(@Body Map<String, Object> args);

    @POST("/v1/user/emergency/eligibility")
    io.reactivex.Observable<Result<EmergencyEligibility>> checkEmergencyEligibility(@Body Map<String, String> args);
}
