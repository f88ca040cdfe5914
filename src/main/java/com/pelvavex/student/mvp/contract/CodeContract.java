/*
 * Pairs a view that takes an int status and a message with a model whose requestCode takes a
 * mobile number and emits a raw BaseJson.
 */
package com.pelvavex.student.mvp.contract;

import com.pelvavex.student.mvp.model.entity.BaseJson;

import io.reactivex.Observable;

public interface CodeContract {
    interface CodeView extends com.jess.arms.mvp.IView {

        void showResult(int status, String meg);
    }

    interface CodeModel extends com.jess.arms.mvp.IModel {
        Observable<BaseJson> requestCode(String mobile);
    }
}
