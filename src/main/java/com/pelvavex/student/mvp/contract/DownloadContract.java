/*
 * Pairs an empty view with a model whose fetchFile emits the raw OkHttp ResponseBody rather than a
 * BaseJson.
 */
package com.pelvavex.student.mvp.contract;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

public interface DownloadContract {
    interface DownloadView extends com.jess.arms.mvp.IView {
    }

    interface DownloadModel extends com.jess.arms.mvp.IModel {
        Observable<ResponseBody> fetchFile();
    }
}
