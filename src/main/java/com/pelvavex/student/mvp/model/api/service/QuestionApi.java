/*
 * Question-bank requests: banners, exam trees, practice records, collections, error questions and
 * question-set lists. Path placeholders are matched by name, so the order of the parameters may
 * differ from the order of the segments in the path.
 */
package com.pelvavex.student.mvp.model.api.service;

import com.pelvavex.student.mvp.model.entity.AssementEntity;
import com.pelvavex.student.mvp.model.entity.BannerEntity;
import com.pelvavex.student.mvp.model.entity.BaseJson;
import com.pelvavex.student.mvp.model.entity.CollectionEntity;
import com.pelvavex.student.mvp.model.entity.ErrorEntity;
import com.pelvavex.student.mvp.model.entity.HomeExamEntity;
import com.pelvavex.student.mvp.model.entity.OverYearEntity;
import com.pelvavex.student.mvp.model.entity.RecordEntity;
import com.pelvavex.student.mvp.model.entity.SimulationEntity;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * getSimulationList and getOverYearList share the questionset/list route; one fixes the first
 * segment and the other fixes the last. Both page with page and pageSize, while getRecordList
 * pages with offset.
 */
public interface QuestionApi {

    /**
     * Takes no parameters. deleteCollection and deleteError send their ids as query values,
     * because their DELETE requests have no body.
     */
    @GET("qs/u/v1/index")
    Observable<BaseJson<BannerEntity>> getBanner();

    /**
     * Returns CacheCall rather than an Observable, which needs a matching call adapter; recommand
     * is inserted into the path as an int.
     */
    @GET("qs/i/v1/tree/{recommand}")
    com.jess.arms.http.CacheCall<BaseJson<List<HomeExamEntity>>> getRecommendTree(@Path("recommand")int recommand);

    //分页获取练习记录
    @GET("qs/q/v1/question/log")
    Observable<BaseJson<List<RecordEntity>>> getRecordList(@Query("offset") int offset, @Query("pageSize")int pageSize);

    //删除收藏
    @DELETE("qs/c1/collection")
    Observable<BaseJson> deleteCollection(@Query("collect_id") long collect_id);

    //模拟试题列表
    @GET("qs/set/v1/questionset/list/1/{exam_type}/{type}")
    Observable<BaseJson<SimulationEntity>> getSimulationList(@Path("exam_type")long exam_type, @Path("type")int type, @Query("page") int page, @Query("pageSize")int pageSize);

    //添加收藏试题
    @POST("qs/c1/collection")
    Observable<BaseJson> addCollection(@Body RequestBody requestBody);

    //错题列表
    @GET("qs/q/v1/error_question_list")
    Observable<BaseJson<List<ErrorEntity>>> getErrorQuestions();

    //删除单题错题
    @DELETE("qs/submit/v1/errorquestion")
    Observable<BaseJson> deleteError(@Query("qid") long qid);

    //历年真题
    @GET("qs/set/v1/questionset/list/{recommand}/{exam_type}/0")
    Observable<BaseJson<OverYearEntity>> getOverYearList(@Path("exam_type")long exam_type, @Path("recommand")int recommand, @Query("page") int page, @Query("pageSize")int pageSize);

    //根据id判断题目的收藏状态
    @POST("qs/c1/collection/status")
    Observable<BaseJson<List<Long>>> getCollectionStatus(@Body RequestBody requestBody);

    //收藏列表
    @GET("qs/q/v1/collection")
    Observable<BaseJson<List<CollectionEntity>>> getCollections();

    //获取能力测评数据
    @GET("qs/eva/cability")
    Observable<BaseJson<AssementEntity>> getAbility();
}
