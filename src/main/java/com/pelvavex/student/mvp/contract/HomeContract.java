/*
 * Pairs a view with a model that emits banner and assessment data, each wrapped in BaseJson. The
 * view shows BannerEntity icons, an unread count and two counts named lesson and exam, and exposes
 * its FragmentActivity.
 */
package com.pelvavex.student.mvp.contract;

import android.support.v4.app.FragmentActivity;

import com.google.gson.Gson;
import com.pelvavex.student.mvp.model.entity.AssementEntity;
import com.pelvavex.student.mvp.model.entity.BannerEntity;
import com.pelvavex.student.mvp.model.entity.BaseJson;

import io.reactivex.Observable;

import java.util.List;

public interface HomeContract {
    interface HomeView extends com.jess.arms.mvp.IView {
        void showIcons(List<BannerEntity.IconsBean> icons);

        void showUnread(int count);

        void showCounts(int lesson, int exam);

        FragmentActivity currentActivity();
    }

    interface HomeModel extends com.jess.arms.mvp.IModel {
        Observable<BaseJson<BannerEntity>> fetchBanners();

        Observable<BaseJson<AssementEntity>> fetchAssessments();

        /**
         * Hands out a Gson instance. It is the only member of this model that is not a request.
         */
        Gson provideGson();
    }
}
