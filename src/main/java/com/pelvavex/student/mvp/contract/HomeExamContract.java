/*
 * Defines a model that loads HomeExamEntity lists for an int key through a CacheCall, and a view
 * that takes a RecyclerView adapter and supplies a Context.
 */
package com.pelvavex.student.mvp.contract;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import com.pelvavex.student.mvp.model.entity.BaseJson;
import com.pelvavex.student.mvp.model.entity.HomeExamEntity;

import java.util.List;

public interface HomeExamContract {

    interface HomeExamModel extends com.jess.arms.mvp.IModel {
        /**
         * Returns com.jess.arms.http.CacheCall rather than an RxJava Observable, unlike the other models
         * here.
         */
        com.jess.arms.http.CacheCall<BaseJson<List<HomeExamEntity>>> loadHomeExams(int i);
    }

    interface HomeExamView extends com.jess.arms.mvp.IView {
        void setExamAdapter(RecyclerView.Adapter adapter);

        Context provideContext();
    }
}
