/*
 * Defines a model that loads a CourseInfo list in a BaseJson and a course chosen by an int, and a
 * view that sets a filter and an adapter.
 */
package com.pelvavex.student.mvp.contract;

import android.support.v7.widget.RecyclerView;

import com.pelvavex.student.mvp.model.entity.BaseJson;
import com.pelvavex.student.mvp.model.entity.CourseInfo;

import io.reactivex.Observable;

import java.util.List;

public interface CourseContract2 {

    interface CourseModel extends com.jess.arms.mvp.IModel {

        Observable<BaseJson<List<CourseInfo>>> loadCourseList();

        /**
         * Returns a raw Observable, so this signature does not fix its element type.
         */
        Observable loadCourse(int i);
    }

    interface CourseView extends com.jess.arms.mvp.IView {

        void setCourseFilter(int i, String cls);

        void setCourseAdapter(RecyclerView.Adapter adapter);
    }
}
