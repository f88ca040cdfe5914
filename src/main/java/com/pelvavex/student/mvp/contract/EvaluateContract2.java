/*
 * Contract for an evaluation list screen, in which the model fetches evaluations for a key and the
 * view receives the list adapter and a position to show.
 */
package com.pelvavex.student.mvp.contract;

import android.support.v7.widget.RecyclerView;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.pelvavex.student.mvp.model.entity.BaseJson;
import com.pelvavex.student.mvp.model.entity.EvaluateEntity;

import io.reactivex.Observable;

import java.util.List;

public interface EvaluateContract2 {
    interface EvaluateModel extends IModel {
        /**
         * Returns the server's wrapped list of evaluations for the given key, as a stream the
         * presenter subscribes to.
         */
        Observable<BaseJson<List<EvaluateEntity>>> requestEvaluates(long evalKey);
    }

    interface EvaluateView extends IView {
        void setAdapter(RecyclerView.Adapter adapter);
        void showPosition(int position);
    }
}
