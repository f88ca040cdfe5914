/*
 * Retrofit declarations for account requests: login, registration checks, verification codes,
 * passwords, third-party binding, member lookup and logout. Each method returns an Observable that
 * sends nothing until it is subscribed.
 */
package com.pelvavex.student.mvp.model.api.service;

import com.pelvavex.student.mvp.model.api.ApiConfig;
import com.pelvavex.student.mvp.model.entity.BaseJson;
import com.pelvavex.student.mvp.model.entity.UserInfo;

import io.reactivex.Observable;

import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface AccountApi {

    /**
     * The Domain-Name header carries ApiConfig.LOGIN_DOMAIN_KEY, so renaming that constant changes
     * what login and checkAuth send.
     */
    @POST("l/login")
    @Headers({"Domain-Name: " + ApiConfig.LOGIN_DOMAIN_KEY})
    @FormUrlEncoded
    Observable<BaseJson<UserInfo>> login(@Field("tel") String userNumber, @Field("password") String password);

    //检查是否可以注册
    @GET ("l/auth")
    @Headers({"Domain-Name: " + ApiConfig.LOGIN_DOMAIN_KEY})
    Observable<BaseJson> checkAuth(@Query("tel") String userNumber);

    //获取验证码
    @GET ("l/validateCode")
    Observable<BaseJson> sendValidateCode(@Query("phone") String phone, @Query("validateType") int validateType);

    @FormUrlEncoded
    @POST("l/validateCode")
    Observable<BaseJson> verifyValidateCode(@Field("phone") String phone, @Field("code") String code, @Field("validateType") int validateType);

    /**
     * Uses the same endpoint as register, but sends tel, password and accessSecret as its field
     * names.
     */
    @FormUrlEncoded
    @POST("l/signin")
    Observable<BaseJson> signIn(@Field("tel") String tel, @Field("password") String password, @Field("accessSecret") String accessSecret);

    /**
     * Posts to l/signin like signIn, but sends pwd, re_pwd and client fields instead.
     */
    @FormUrlEncoded
    @POST("l/signin")
    Observable<BaseJson> register(@Field("tel") String tel, @Field("pwd") String password, @Field("re_pwd") String repassword, @Field("client") int client);

    //绑定第三方账号
    @FormUrlEncoded
    @POST("l/thirdPart/bind")
    Observable<BaseJson<UserInfo>> bindThirdPart(@Field("tel") String tel, @Field("validateCode") String validateCode, @Field("openId") String openId, @Field("password") String password);

    //注册获取成功之后返回id
    @GET("l/member/{tel}")
    Observable<BaseJson<UserInfo>> getMember(@Path(value = "tel") String tel);

    //注册设置密码
    @PUT("l/password/reset")
    @FormUrlEncoded
    Observable<BaseJson> resetPassword(@Field("phone") String phone, @Field("password") String password, @Field("code") String code);

    //退出登陆
    @DELETE("l/logout")
    Observable<BaseJson>logout();

    /**
     * platform is sent as a plain int form field alongside openId, nickName and headImg.
     */
    @FormUrlEncoded
    @POST("l/thirdPart")
    Observable<BaseJson<UserInfo>> thirdPartLogin(@Field("openId") String openId, @Field("nickName") String nickName, @Field("headImg") String headImg, @Field("platform") int platform);

    /**
     * Sends the old password, the new password and its repeat together with the phone number,
     * using PUT rather than POST.
     */
    @FormUrlEncoded
    @PUT("l/password")
    Observable<BaseJson> changePassword(@Field("old_pwd") String oldPassword, @Field("new_pwd") String newPassword, @Field("new_repwd") String reNewPwd, @Field("tel") String tel);
}
