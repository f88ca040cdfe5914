/*
 * Defines a model that submits a SatisfactionEntity and replies with an untyped BaseJson, paired
 * with a view that adds no methods.
 */
package com.pelvavex.student.mvp.contract;

import com.pelvavex.student.mvp.model.entity.BaseJson;
import com.pelvavex.student.mvp.model.entity.SatisfactionEntity;

import io.reactivex.Observable;

public interface SatisfactionContract {

    interface SatisfactionModel extends com.jess.arms.mvp.IModel {

        Observable<BaseJson> submitSatisfaction(SatisfactionEntity satisfactionEntity);
    }

    interface SatisfactionView extends com.jess.arms.mvp.IView {
    }
}
