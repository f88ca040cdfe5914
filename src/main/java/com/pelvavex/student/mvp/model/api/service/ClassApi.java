/*
 * Retrofit declarations for class-side requests: assessments, course resources and videos,
 * attendance and leave, class tables, exams, teacher notices, messages and evaluations. Most
 * methods return an Observable of BaseJson whose type argument tells the converter how to parse
 * the payload; a raw BaseJson leaves the payload untyped. @Query values are appended to the URL
 * and @Path values replace the braces in the path. @Body methods post a RequestBody that the
 * caller has built with its own content type.
 */
package com.pelvavex.student.mvp.model.api.service;

import com.pelvavex.student.mvp.model.entity.AssessmentEntity;
import com.pelvavex.student.mvp.model.entity.AttendanceEntity;
import com.pelvavex.student.mvp.model.entity.BaseJson;
import com.pelvavex.student.mvp.model.entity.ClassExerciseEntity;
import com.pelvavex.student.mvp.model.entity.ClassRoomEntity;
import com.pelvavex.student.mvp.model.entity.ConsolidationEntity;
import com.pelvavex.student.mvp.model.entity.CourseEntity;
import com.pelvavex.student.mvp.model.entity.EvaluateEntity;
import com.pelvavex.student.mvp.model.entity.EvaluateQuestionEntity;
import com.pelvavex.student.mvp.model.entity.ExclusiveTitleEntity;
import com.pelvavex.student.mvp.model.entity.FormativeItemEnity;
import com.pelvavex.student.mvp.model.entity.GateItemEntity;
import com.pelvavex.student.mvp.model.entity.HiEntity;
import com.pelvavex.student.mvp.model.entity.HiMessageEntity;
import com.pelvavex.student.mvp.model.entity.LeaveRecordEntity;
import com.pelvavex.student.mvp.model.entity.MockItemEnity;
import com.pelvavex.student.mvp.model.entity.MsgInfoEntity;
import com.pelvavex.student.mvp.model.entity.PdfItemEntiy;
import com.pelvavex.student.mvp.model.entity.ScanExamEntity;
import com.pelvavex.student.mvp.model.entity.SignRecordEntity;
import com.pelvavex.student.mvp.model.entity.SignResultEntity;
import com.pelvavex.student.mvp.model.entity.SpecialTrainingEntity;
import com.pelvavex.student.mvp.model.entity.StudyReportEntity;
import com.pelvavex.student.mvp.model.entity.SubClassEntity;
import com.pelvavex.student.mvp.model.entity.TeacherInfoEntity;
import com.pelvavex.student.mvp.model.entity.TrainingItemntity;
import com.pelvavex.student.mvp.model.entity.VideoItemEntity;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface ClassApi {

    /**
     * Some paths carry a v2 segment and others do not; each path is used exactly as written,
     * relative to the base URL.
     */
    @GET("c/service/v2/entranceAssessmentList")
    Observable<BaseJson<List<AssessmentEntity>>> getAssessmentList();

    /**
     * Shares its endpoint with getTutorialVideos. This variant sends orders as an int and leaves
     * the payload untyped, while the other sends a String plus paging.
     */
    @GET("c/resource/v2/findTutorialLession")
    Observable<BaseJson> getTutorialLessons(@Query("orders") int orders);

    /**
     * pageIndex and pageSize go into the query string unchecked, so zero or negative values reach
     * the server unchanged.
     */
    @GET("c/resource/v2/resourceCourceList")
    Observable<BaseJson<List<ClassRoomEntity>>> getClassRoomList(@Query("orders") int orders, @Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize);

    /**
     * Unlike the c/resource endpoints, this path has no module prefix, so it resolves directly
     * under the base URL.
     */
    @GET("service/pageIndex")
    Observable<BaseJson<List<ClassRoomEntity>>> getClassRoomPage(@Query("classId") long classId);

    //首页扫码考试列表
    @GET("c/resource/v2/practiceExamList")
    Observable<BaseJson<List<MockItemEnity>>> getPracticeExams(@Query("classId") long classId, @Query("type") int type);

    /**
     * Pages with pageIndex, while getLeaveRecords uses page for the same purpose; each query name
     * must match what the server reads.
     */
    @GET("c/attendance/v2/list")
    Observable<BaseJson<List<SignRecordEntity>>> getSignRecords(@Query("subClassId") long subClassId, @Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize);

    /**
     * Same endpoint and parameters as getNoticeDetail; only the declared result type differs, so
     * here the response is parsed as MsgInfoEntity.
     */
    @GET("teacher/notice")
    Observable<BaseJson<MsgInfoEntity>> getTeacherNotice(@Query("class_id") long classId, @Query("teacher_id") long teacherId);

    //课程表查询
    @GET("pk/v1/studentService/getClassTableItem")
    Observable<BaseJson<List<CourseEntity.CourseTableEntity>>> getClassTable(@Query("subClassId") long subClassId, @Query("beginTime") long beginTime, @Query("endTime") long endTime);

    //获取习题集班课
    @GET("c/class/v2/homework")
    Observable<BaseJson<List<ClassExerciseEntity>>> getClassHomework(@Query("workTime") String workTime);

    /**
     * The id is inserted as a path segment and is URL-encoded because encoded is not set; type is
     * appended as a query.
     */
    @GET("u/qrCode/test/{id}")
    Observable<BaseJson<ScanExamEntity>> scanTestQrCode(@Path("id") String id, @Query("type") int type);

    //获取视频列表
    @GET("c/resource/v2/findCourseVideo")
    Observable<BaseJson<List<VideoItemEntity>>> getCourseVideos(@Query("videoPackageId") String videoId, @Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize);

    //获取培训列表
    @GET("testProgress/{type}")
    Observable<BaseJson<List<TrainingItemntity>>> getTrainingItems(@Path("type") String type, @Query("class_id") long classId);

    //请假
    @POST("c/attendance/v2/leave")
    Observable<BaseJson> submitLeave(@Body RequestBody requestBody);

    //专享微课
    @GET("c/resource/v2/exclusiveClass")
    Observable<BaseJson<List<ClassRoomEntity>>> getExclusiveClasses();

    //班主任评价
    @GET("t1/teacher/appraisal/questionaire")
    Observable<BaseJson<List<EvaluateQuestionEntity>>> getEvaluateQuestions(@Query("qnType") int qnType);

    //消息列表
    @GET("hi/message/list")
    Observable<BaseJson<List<HiMessageEntity>>> getHiMessages(@Query("type") int type, @Query("page") int page, @Query("pageSize") int perpageSize);

    //班主任信息
    @GET("teacher/admin")
    Observable<BaseJson<TeacherInfoEntity>> getTeacherInfo(@Query("class_id") long classId);

    //获取扫码考试列表
    @GET("c/resource/v2/stageExamList")
    Observable<BaseJson<List<FormativeItemEnity>>> getStageExams(@Query("classId") long classId, @Query("type") int type);

    //获取请假记录
    @GET("c/attendance/v2/stuAttendanceLeaveList")
    Observable<BaseJson<List<LeaveRecordEntity>>> getLeaveRecords(@Query("subClassId") long subClassId, @Query("page") int page, @Query("pageSize") int pageSize);

    /**
     * Mirrors getTeacherNotice but maps the result to HiMessageEntity.MessageEntity. Any change to
     * that endpoint must keep both entity types compatible with the one response.
     */
    @GET("teacher/notice")
    Observable<BaseJson<HiMessageEntity.MessageEntity>> getNoticeDetail(@Query("class_id") long classId, @Query("teacher_id") long teacherId);

    //课程讲义相关
    @GET("c/resource/v2/downloadAddr")
    Observable<BaseJson> getDownloadAddress(@Query("resource") String resource);

    //课程讲义获取视频
    @GET("c/resource/v2/findTutorialLession")
    Observable<BaseJson<List<VideoItemEntity>>> getTutorialVideos(@Query("orders") String orders, @Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize);

    //提交扫码签到结果
    @POST
    Observable<BaseJson<SignResultEntity>> postSignResult(@Url String qtId, @Query("studentId") long studentId);

    //提交评价
    @POST("t1/teacher/appraisal/people")
    Observable<BaseJson> submitEvaluation(@Body RequestBody requestBody);

    //专享微课头部信息
    @GET("c/service/v2/exclusiveClassCategory")
    Observable<BaseJson<List<ExclusiveTitleEntity>>> getExclusiveCategories();

    //任务列表
    @GET("c/resource/v2/taskAll")
    Observable<BaseJson<List<GateItemEntity>>> getTaskList(@Query("classId") long classId);

    /**
     * Returns the sub-class's resources as PdfItemEntiy objects, selected by subClassId and the
     * integer type.
     */
    @GET("c/resource/v2/getClassResource")
    Observable<BaseJson<List<PdfItemEntiy>>> getClassResources(@Query("subClassId") long subClassId, @Query("type") int type);

    //获取签到信息
    @GET("c/attendance/v2/studentAttendanceInfo")
    Observable<BaseJson<List<AttendanceEntity>>> getAttendanceInfo(@Query("subClassId") long subClassId, @Query("attendanceDate") long attendanceDate);

    //获取阶段考试二维码
    @POST("u/testStage/qrCode")
    Observable<BaseJson> postStageQrCode(@Query("serviceId") String serviceId, @Query("uid") long uid);

    //测评接口
    @POST("u/admin/assess")
    Observable<BaseJson> submitAssess(@Body RequestBody requestBody);

    //获取特训营
    @GET("c/resource/v2/specialTrain")
    Observable<BaseJson<SpecialTrainingEntity>> getSpecialTraining();

    //获取点评列表
    @GET("c/evaluation/v2/teacherDetails")
    Observable<BaseJson<List<EvaluateEntity>>> getEvaluateDetails(@Query("subClassId") long subClassId);

    /**
     * Takes a single dateTime as a long, whereas getClassTable takes a beginTime to endTime range.
     */
    @GET("pk/v1/studentService/getOneDayClassTable")
    Observable<BaseJson<CourseEntity>> getOneDayClassTable(@Query("classId") long classId, @Query("dateTime") long dateTime);

    //查询巩固教学
    @GET("c/service/consolidation")
    Observable<BaseJson<List<ConsolidationEntity>>> getConsolidation();

    //查询学生所有班级id
    @GET("l/login/class/homePage")
    Observable<BaseJson<List<SubClassEntity>>> getHomeClasses();

    /**
     * getStudyReport and getStudyProgress parse into the same StudyReportEntity list from
     * different paths.
     */
    @GET("u/study/report")
    Observable<BaseJson<List<StudyReportEntity>>> getStudyReport();

    @GET("u/study/progress")
    Observable<BaseJson<List<StudyReportEntity>>> getStudyProgress();

    /**
     * Returns CacheCall instead of Observable. Retrofit therefore needs a registered call adapter
     * that produces this type, or building this method fails.
     */
    @GET("hi/message/default")
    com.jess.arms.http.CacheCall<BaseJson<HiEntity>> getHiDefault();
}
