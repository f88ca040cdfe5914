/*
 * Defines a model that loads SubClassEntity lists with no arguments, and a view that sets a
 * RecyclerView adapter, a title string and a tab by int.
 */
package com.pelvavex.student.mvp.contract;

import android.support.v7.widget.RecyclerView;

import com.pelvavex.student.mvp.model.entity.BaseJson;
import com.pelvavex.student.mvp.model.entity.SubClassEntity;

import io.reactivex.Observable;

import java.util.List;

public interface SubClassContract {

    interface SubClassModel extends com.jess.arms.mvp.IModel {

        Observable<BaseJson<List<SubClassEntity>>> loadSubClasses();
    }

    interface SubClassView extends com.jess.arms.mvp.IView {
        void setSubClassAdapter(RecyclerView.Adapter adapter);

        void setSubClassTitle(String competenceName);

        void setSubClassTab(int type);
    }
}
