/*
 * Defines a model that loads SignRecordEntity lists for a group id and SubClassEntity lists, and a
 * view that sets a sign type and a RecyclerView adapter.
 */
package com.pelvavex.student.mvp.contract;

import android.support.v7.widget.RecyclerView;

import com.pelvavex.student.mvp.model.entity.BaseJson;
import com.pelvavex.student.mvp.model.entity.SignRecordEntity;
import com.pelvavex.student.mvp.model.entity.SubClassEntity;

import io.reactivex.Observable;

import java.util.List;

public interface SignRecordContract {

    interface SignRecordModel extends com.jess.arms.mvp.IModel {

        Observable<BaseJson<List<SignRecordEntity>>> loadSignRecords(long groupId);

        /**
         * Takes no group argument, so the sub-class list does not depend on groupId here.
         */
        Observable<BaseJson<List<SubClassEntity>>> loadSubClasses();
    }

    interface SignRecordView extends com.jess.arms.mvp.IView {

        void setSignType(int type);

        void setSignAdapter(RecyclerView.Adapter adapter);

    }
}
