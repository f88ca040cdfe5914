/*
 * Requests for fetching question sets and submitting answers. Methods returning Response expose
 * the HTTP status and headers, so a non-2xx reply arrives as a Response rather than as an error.
 * Methods returning BaseJson directly emit an error on non-2xx statuses.
 */
package com.pelvavex.student.mvp.model.api.service;

import com.pelvavex.student.mvp.model.entity.BaseJson;
import com.pelvavex.student.mvp.model.entity.ExerciseBulletinEntity;
import com.pelvavex.student.mvp.model.entity.ExerciseEntity;
import com.pelvavex.student.mvp.model.entity.ExerciseStatusEntity;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface ExerciseApi {

    /**
     * Declared as POST with no parameters, so the request carries an empty body.
     */
    @POST("qs/q/v1/question/daily")
    Observable<Response<BaseJson<ExerciseEntity>>> getDailyQuestion();

    /**
     * type and sid fill the path, and the answers travel in a caller-built RequestBody, as in
     * postStepTest.
     */
    @POST("u/test/{type}/{sid}")
    Observable<BaseJson> postTestAnswer(@Path("type") int type, @Path("sid") long sid, @Body RequestBody requestBody);

    //智能练习
    @GET("qs/q/v1/question")
    Observable<Response<BaseJson<ExerciseEntity>>> getQuestion(@Query("question_type") long question_type);

    //获取练习记录
    @GET("qs/q/v1/questionrecord/{type}/{sid}")
    Observable<Response<BaseJson<ExerciseEntity>>> getQuestionRecord(@Path("sid") long sid, @Path("type") int type);

    //根据Id获取试题信息
    @POST("qs/set/v1/questionset")
    Observable<Response<BaseJson<ExerciseEntity>>> createQuestionSet(@Query("id") long id, @Query("type") long type);

    //判断是否已经有测评报告
    @GET("c/service/v2/entranceAssessmentStatus")
    Observable<BaseJson> getEntranceStatus();

    //提交阶段测评答案
    @POST("u/step/test/{type}/{sid}")
    Observable<BaseJson> postStepTest(@Path("type") int type, @Path("sid") long sid, @Body RequestBody requestBody);

    /**
     * Shares the u/test/{setId} path with getTestSet. Here it is parsed as ExerciseBulletinEntity;
     * getTestSet adds a type query and wraps ExerciseEntity in a Response.
     */
    @GET("u/test/{setId}")
    Observable<BaseJson<ExerciseBulletinEntity>> getTestBulletin(@Path("setId") long setId);

    @GET("u/test/{setId}")
    Observable<Response<BaseJson<ExerciseEntity>>> getTestSet(@Path("setId") long setId, @Query("type") int type);

    //获取阶段考试扫码状态
    @GET("u/testStage/qrCode")
    Observable<BaseJson<ExerciseStatusEntity>> getTestStageStatus(@Query("serviceId") long serviceId,  @Query("uid") long uid);

    /**
     * qt is a query value here and in getCollectionQuestions, while getOtherSample puts its id in
     * the path.
     */
    @GET("qs/q/v1/error_question")
    Observable<Response<BaseJson<ExerciseEntity>>> getErrorQuestion(@Query("qt") long qt);

    //获取其他类似题目
    @GET("qs/q/v1/otherSample/{qid}")
    Observable<Response<BaseJson<ExerciseEntity>>> getOtherSample(@Path("qid") long qid);

    //获取收藏题目
    @GET("qs/q/v1/collection/qts")
    Observable<Response<BaseJson<ExerciseEntity>>> getCollectionQuestions(@Query("qt") long qt);
}
