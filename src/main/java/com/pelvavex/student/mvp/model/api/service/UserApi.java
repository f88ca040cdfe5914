/*
 * Requests for the student's classes, member creation and profile edits, plus generic fetches of
 * caller-given URLs that return the raw ResponseBody.
 */
package com.pelvavex.student.mvp.model.api.service;

import com.pelvavex.student.mvp.model.entity.BaseJson;
import com.pelvavex.student.mvp.model.entity.CourseInfo;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface UserApi {

    @GET("l/login/myClass")
    Observable<BaseJson<List<CourseInfo>>> getMyClasses();

    @GET
    Observable<ResponseBody> fetchUrl(@Url String url);

    @GET
    Observable<ResponseBody> fetchUrlWithParam(@Url String url, @Query("appty") String appty);

    @POST("l/member")
    Observable<BaseJson> createMember(@Body RequestBody requestBody);

    @GET
    Observable<ResponseBody> fetchResource(@Url String url);

    @FormUrlEncoded
    @PUT("l/tel")
    Observable<BaseJson> updateTel(@Field("newTel") String newTel, @Field("validateCode") String validateCode);

    @FormUrlEncoded
    @PUT("l/userName")
    Observable<BaseJson> updateUserName(@Field("nickName") String nickName);

    /**
     * The image is sent as a Base64 string in a form field with its suffix, so large images
     * produce a large form body.
     */
    @FormUrlEncoded
    @PUT("l/headImg")
    Observable<BaseJson> updateHeadImg(@Field("headImgBase64") String headImg, @Field("suffix") String suffix);
}
