/*
 * Defines an evaluation flow: the model loads EvaluateQuestionEntity lists for an int key and
 * submits an EvaluateAnswerEntity, and the view switches tab and sets a RecyclerView adapter.
 */
package com.pelvavex.student.mvp.contract;

import android.support.v7.widget.RecyclerView;

import com.pelvavex.student.mvp.model.entity.BaseJson;
import com.pelvavex.student.mvp.model.entity.EvaluateAnswerEntity;
import com.pelvavex.student.mvp.model.entity.EvaluateQuestionEntity;

import io.reactivex.Observable;

import java.util.List;

public interface EvaluateContract {

    interface EvaluateModel extends com.jess.arms.mvp.IModel {

        Observable<BaseJson<List<EvaluateQuestionEntity>>> loadEvaluateQuestions(int i);

        /**
         * Returns an untyped BaseJson, so no payload type is fixed here.
         */
        Observable<BaseJson> submitEvaluateAnswer(EvaluateAnswerEntity answerEntity);
    }

    interface EvaluateView extends com.jess.arms.mvp.IView {

        void setEvaluateAdapter(RecyclerView.Adapter adapter);

        void setEvaluateTab(int tab);
    }
}
