/*
 * Pairs a paged list view with a model that fetches one page of HiMessageEntity items by page
 * number and two more int parameters. The view shows a page number, is told when no more data
 * remains, takes an adapter and can hide loading.
 */
package com.pelvavex.student.mvp.contract;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import com.pelvavex.student.mvp.model.entity.BaseJson;
import com.pelvavex.student.mvp.model.entity.HiMessageEntity;

import io.reactivex.Observable;

import java.util.List;

public interface HiMessageContract {
    interface HiMessageView extends com.jess.arms.mvp.IView {
        void showPage(int page);

        void setNoMoreData(boolean noMoreData);
        void setAdapter(RecyclerView.Adapter adapter);
        Activity currentActivity();
        void hideLoading();
    }
    interface HiMessageModel extends com.jess.arms.mvp.IModel {
        Observable<BaseJson<List<HiMessageEntity>>> fetchMessages(int pageNo, int reversal, int status);
    }
}
