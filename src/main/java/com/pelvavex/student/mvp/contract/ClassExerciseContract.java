/*
 * Defines a model that loads a list of ClassExerciseEntity wrapped in BaseJson from a single
 * string argument, and a view that switches tab and takes a RecyclerView adapter.
 */
package com.pelvavex.student.mvp.contract;

import android.support.v7.widget.RecyclerView;

import com.pelvavex.student.mvp.model.entity.BaseJson;
import com.pelvavex.student.mvp.model.entity.ClassExerciseEntity;

import io.reactivex.Observable;

import java.util.List;

public interface ClassExerciseContract {

    interface ClassExerciseModel extends com.jess.arms.mvp.IModel {

        Observable<BaseJson<List<ClassExerciseEntity>>> loadExercises(String s);
    }

    interface ClassExerciseView extends com.jess.arms.mvp.IView {

        void setExerciseTab(int tab);

        void setExerciseAdapter(RecyclerView.Adapter adapter);
    }
}
