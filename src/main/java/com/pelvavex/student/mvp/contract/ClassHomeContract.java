/*
 * Connects a model with three loads (the class room list, a class home reply chosen by an int, and
 * a message entity) to a view that renders a title, a load result and ClassHomeEntity data in
 * several forms. The view also hands out its FragmentActivity and a BaseActivity for lifecycle
 * use, and accepts a TrainingAdapter and a DefaultAdapter loader.
 */
package com.pelvavex.student.mvp.contract;

import android.support.v4.app.FragmentActivity;

import com.pelvavex.student.mvp.model.entity.BaseJson;
import com.pelvavex.student.mvp.model.entity.ClassHomeEntity;
import com.pelvavex.student.mvp.model.entity.ClassRoomEntity;
import com.pelvavex.student.mvp.model.entity.HiMessageEntity;
import com.pelvavex.student.mvp.ui.adapter.TrainingAdapter;

import io.reactivex.Observable;

import java.util.List;

public interface ClassHomeContract {

    interface ClassHomeModel extends com.jess.arms.mvp.IModel {

        Observable<BaseJson<List<ClassRoomEntity>>> loadClassRooms();

        /**
         * Returns an untyped BaseJson, so this signature does not fix the payload type.
         */
        Observable<BaseJson> loadClassHome(int i);

        Observable<BaseJson<HiMessageEntity.MessageEntity>> loadMessages();
    }

    interface ClassHomeView extends com.jess.arms.mvp.IView {

        FragmentActivity provideActivity();

        void setTrainingAdapter(TrainingAdapter adapter);

        void showTitle(String clsTitle);

        void showLoadResult(boolean b, String msg);

        void setLoader(com.jess.arms.base.DefaultAdapter durationRefresher);

        void showClassHome(ClassHomeEntity category);

        com.jess.arms.base.BaseActivity provideLifecycle();

        void showHomeDetail(ClassHomeEntity bean);

        void showHomeSummary(ClassHomeEntity bean);
    }
}
