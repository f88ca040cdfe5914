/*
 * Pairs a view with a model that loads a course and its course table and submits a leave request.
 * The view shows two string arrays, files and images, and a float progress.
 */
package com.pelvavex.student.mvp.contract;

import com.pelvavex.student.mvp.model.entity.BaseJson;
import com.pelvavex.student.mvp.model.entity.CourseEntity;
import com.pelvavex.student.mvp.model.entity.LeaveParamsEntity;

import io.reactivex.Observable;

import java.util.List;

public interface LeaveContract {
    interface LeaveView extends com.jess.arms.mvp.IView {
        void showFiles(String[] files);

        void showImages(String[] arr);
        void setProgress(float progress);

    }

    interface LeaveModel extends com.jess.arms.mvp.IModel {
        Observable<BaseJson<CourseEntity>> fetchCourse(long userId, long courseId);

        /**
         * Emits entries of CourseEntity.CourseTableEntity, the type nested in what fetchCourse
         * emits, keyed by sheet, week and user ids.
         */
        Observable<BaseJson<List<CourseEntity.CourseTableEntity>>> fetchCourseTable(long sheetId, long week, long userId);

        Observable<BaseJson> submitLeave(LeaveParamsEntity params);
    }
}
