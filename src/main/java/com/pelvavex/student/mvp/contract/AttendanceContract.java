/*
 * Defines a model that loads attendance records for a given competence id and user id as a
 * BaseJson list, and a view that switches tab and takes a RecyclerView adapter.
 */
package com.pelvavex.student.mvp.contract;

import android.support.v7.widget.RecyclerView;

import com.pelvavex.student.mvp.model.entity.AttendanceEntity;
import com.pelvavex.student.mvp.model.entity.BaseJson;

import io.reactivex.Observable;

import java.util.List;

public interface AttendanceContract {

    interface AttendanceModel extends com.jess.arms.mvp.IModel {

        Observable<BaseJson<List<AttendanceEntity>>> loadAttendance(long competenceId, long userId);
    }

    interface AttendanceView extends com.jess.arms.mvp.IView {

        /**
         * The tab is a plain int, and this interface places no range on it.
         */
        void setAttendanceTab(int tab);

        void setAttendanceAdapter(RecyclerView.Adapter adapter);
    }
}
