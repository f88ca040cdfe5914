/*
 * Fetches update information and submits a problem report as a single form field.
 */
package com.pelvavex.student.mvp.model.api.service;

import com.pelvavex.student.mvp.model.entity.BaseJson;
import com.pelvavex.student.mvp.model.entity.UpdateInfoEntity;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface MiscApi {
    /**
     * The path starts with two slashes, so it resolves as a scheme-relative URL on another host,
     * keeping the base URL's scheme.
     */
    @Headers({"Content-Type: application/json;charset=UTF-8"})
    @GET("//cdn.example/student/android/android-version.json")
    Observable<UpdateInfoEntity> getUpdateInfo(@Query("time") long time);

    @FormUrlEncoded
    @POST("l/problem")
    Observable<BaseJson> submitProblem(@Field("content")String content);
}
