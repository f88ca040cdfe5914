/*
 * Declares exam-related requests. Paths beginning with a slash resolve from the host root and
 * ignore any path in the base URL; the others are appended to it.
 */
package com.pelvavex.student.mvp.model.api.service;

import com.pelvavex.student.mvp.model.entity.AssementEntity;
import com.pelvavex.student.mvp.model.entity.BannerEntity;
import com.pelvavex.student.mvp.model.entity.BaseJson;
import com.pelvavex.student.mvp.model.entity.User;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.PartMap;
import retrofit2.http.Query;

public interface ExamApi {
    String acceptHeader = "Accept: application/vnd.github.v3+json";

    //获取Home界面Banner数据
    @GET("/u/index")
    Observable<BaseJson<BannerEntity>> getIndexBanner();

    //设置考试类型
    @FormUrlEncoded
    @PUT("u/v1/examType")
    Observable<BaseJson> setExamType(@Field("exam_type") int examType);

    /**
     * 获取github上的用户列表
     * @param offset 起始用户id
     * @param pageSize 每页数量
     * @return 用户列表
     */
    @Headers({acceptHeader})
    @GET("/users")
    Observable<List<User>> getGithubUsers(@Query("since") int offset, @Query("per_page") int pageSize);

    /**
     * exam_type is declared long here, while setExamType sends an int form field. uploadFile needs
     * each part as a ready RequestBody keyed by its part name.
     */
    @GET("/eva/cability")
    Observable<BaseJson<AssementEntity>> getAbilityAssessment(@Query("exam_type") long exam_type);

    //第一个参数是key，服务器需要用到的参数，第二个是对应的value
    //使用partMap的方式，直接把数据使用RequestBody的方法封装成键值对，作为参数传入。(需要自己传入Request_body)
    @Multipart
    @POST("/v1/upload")
    Observable<BaseJson> uploadFile(@PartMap Map<String, RequestBody> params);

}
