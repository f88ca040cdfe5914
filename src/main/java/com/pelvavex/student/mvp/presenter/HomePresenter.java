/*
 * Drives a home screen with a class-room list, a training list and an info request. loadClassRooms
 * and loadClassRoomsWithLoading both call refreshClassRoomView first, so the adapter is set on the
 * view before data arrives. They then refill classRooms in place and refresh again, and differ
 * only in how the loading view is handled. loadHomeInfo uses a Retrofit callback rather than Rx,
 * caches the result in HIFragment.cachedEntity and posts HomeRefreshLabels. openCourseList starts
 * CourseListActivity with extras built from a type code.
 */
package com.pelvavex.student.mvp.presenter;

import android.app.Application;
import android.content.Intent;

import com.jess.arms.widget.imageloader.ImageLoader;
import com.pelvavex.student.app.event.HomeRefreshLabels;
import com.pelvavex.student.app.manager.UserSession;
import com.pelvavex.student.app.utils.RxUtils;
import com.pelvavex.student.mvp.contract.ClassRoomContract;
import com.pelvavex.student.mvp.model.entity.BaseJson;
import com.pelvavex.student.mvp.model.entity.ClassRoomEntity;
import com.pelvavex.student.mvp.model.entity.HiEntity;
import com.pelvavex.student.mvp.ui.activity.CourseListActivity;
import com.pelvavex.student.mvp.ui.adapter.ClassRoomAdapter;
import com.pelvavex.student.mvp.ui.adapter.TrainingAdapter;
import com.pelvavex.student.mvp.ui.fragment.HIFragment;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.simple.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@com.jess.arms.di.scope.ActivityScope
public class HomePresenter extends com.jess.arms.mvp.BasePresenter<ClassRoomContract.ClassRoomModel, ClassRoomContract.ClassRoomView> {
    private RxErrorHandler errorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private com.jess.arms.integration.AppManager appManager;
    /**
     * Backs ClassRoomAdapter and is refilled in place, so the list object passed to the adapter
     * stays the same one.
     */
    private List<ClassRoomEntity> classRooms = new ArrayList<>();

    /**
     * Built once by refreshClassRoomView as a ClassRoomAdapter and handed to the view through
     * setCallback rather than setAdapter.
     */
    private com.jess.arms.base.DefaultAdapter classRoomAdapter;
    /**
     * Stays null until showTrainingList first runs.
     */
    private TrainingAdapter trainingAdapter = null;


    @Inject
    public HomePresenter(ClassRoomContract.ClassRoomModel model, ClassRoomContract.ClassRoomView rootView
            , RxErrorHandler handler, Application application, ImageLoader imageLoader, com.jess.arms.integration.AppManager appManager) {
        super(model, rootView);
        this.errorHandler = handler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
    }


    @Override
    public void onDestroy() {
        // After super.onDestroy, the injected references are dropped; classRooms and both adapters
        // are kept.
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;

    }

    /**
     * Type 1, 2 or 3 picks one of three titles, and any other type gives an empty title. The type
     * is also stored as a string under intent_content_key, so type 2 yields "2", and the enter
     * type is always 0.
     */
    public void openCourseList(int type) {

        Intent courseListIntet = new Intent();
        courseListIntet.setClass(mRootView.currentActivity(), CourseListActivity.class);
        String title = "";
        if (type == 1) {
            title = "学习规划";
        } else if (type == 2) {
            title = "申论考情";
        } else if (type == 3) {
            title = "行测考情";
        }
        courseListIntet.putExtra("intent_title_key",
                title);
        courseListIntet.putExtra("intent_enter_type", 0);
        courseListIntet.putExtra("intent_content_key", "" + type);
        com.jess.arms.utils.ArmsUtils.startActivity(courseListIntet);
    }

    public void loadHomeInfo() {
        // The model receives these three strings with the call: the literal "HiHome", then the
        // current class id and access token from UserSession, each turned into a string by
        // concatenation.
        final List<String> advPageNames = new ArrayList<>();
        advPageNames.add("HiHome");
        advPageNames.add("" + UserSession.getInstance().getClassId());
        advPageNames.add("" + UserSession.getInstance().getAccessToken());
        mModel.fetchHiInfo().enqueue(new Callback<BaseJson<HiEntity>>() {
            @Override
            public void onResponse(Call<BaseJson<HiEntity>> call, Response<BaseJson<HiEntity>> response) {
                if (response.isSuccessful()) {
                    // lastest.info is passed on only when mRootView, the value and lastest are all
                    // non-null.
                    if (mRootView != null && response.body().getValue() != null && response.body().getValue().lastest != null) {
                        mRootView.showErrorMessage(response.body().getValue().lastest.info);
                    }
                    // Only a value with a defaultList is cached. The static field is replaced by
                    // the newest result, and the posted event carries no message.
                    if (response.body().getValue() != null && response.body().getValue().defaultList != null) {
                        HIFragment.cachedEntity = response.body().getValue();
                        HomeRefreshLabels reloadChildLabels = new HomeRefreshLabels();
                        EventBus.getDefault().post(reloadChildLabels);
                    }
                }
            }

            // Failures are ignored: no message is shown and the cache keeps its last value.
            @Override
            public void onFailure(Call<BaseJson<HiEntity>> call, Throwable t) {
            }
        }, advPageNames);
    }

    /**
     * This variant subscribes on io, observes on the main thread and is bound to the view's
     * lifecycle. It hides the loading view itself in both handleResponse and onError.
     */
    public void loadClassRoomsWithLoading() {
        refreshClassRoomView();
        mModel.fetchClassRooms()
                .subscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<Object>(errorHandler) {
                    @Override
                    public void onNext(Object o) {
                        handleResponse((BaseJson<List<ClassRoomEntity>>) o);
                    }

                    /**
                     * @param classRoomsResult not null
                     */
                    public void handleResponse(BaseJson<List<ClassRoomEntity>> classRoomsResult) {
                        mRootView.hideLoading();
                        if (classRoomsResult.isSuccess()) {
                            final List<ClassRoomEntity> rooms = classRoomsResult.getValue();
                            // A null or empty list leaves the earlier rooms and the adapter
                            // untouched, so a successful but empty response here never blanks the
                            // list.
                            if (rooms != null && rooms.size() > 0) {
                                classRooms.clear();
                                classRooms.addAll(classRoomsResult.getValue());
                                refreshClassRoomView();
                            }
                        } else {
                            // Concatenating with "" turns a null message into the text "null"
                            // instead of throwing.
                            mRootView.showErrorMessage("" + classRoomsResult.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        mRootView.hideLoading();
                        // The view message is shown before super.onError passes the throwable to
                        // the error handler.
                        mRootView.showErrorMessage("加载失败，请下拉重新加载！");
                        super.onError(t);
                    }
                });
    }


    /**
     * Handles results the same way as loadClassRoomsWithLoading, but the chain is shaped by
     * RxUtils.loadingTransformer and neither callback calls hideLoading.
     */
    public void loadClassRooms() {
        refreshClassRoomView();
        mModel.fetchClassRooms().compose(RxUtils.loadingTransformer(mRootView))
                .subscribe(new ErrorHandleSubscriber<Object>(errorHandler) {
                    @Override
                    public void onNext(Object o) {
                        handleResponse((BaseJson<List<ClassRoomEntity>>) o);
                    }

                    /**
                     * @param classRoomsResult not null
                     */
                    public void handleResponse(BaseJson<List<ClassRoomEntity>> classRoomsResult) {
                        if (classRoomsResult.isSuccess()) {
                            final List<ClassRoomEntity> rooms = classRoomsResult.getValue();
                            if (rooms != null && rooms.size() > 0) {
                                classRooms.clear();
                                classRooms.addAll(classRoomsResult.getValue());
                                refreshClassRoomView();
                            }
                        } else {
                            mRootView.showErrorMessage("" + classRoomsResult.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        mRootView.showErrorMessage("加载失败，请下拉重新加载！");
                        super.onError(t);
                    }
                });
    }

    /**
     * The first call creates the TrainingAdapter and sets it on the view; later calls only notify,
     * because the same adapter is kept.
     */
    public void showTrainingList() {
        if (trainingAdapter == null) {
            trainingAdapter = new TrainingAdapter();
            mRootView.setAdapter(trainingAdapter);
        } else {
            trainingAdapter.notifyDataSetChanged();
        }
    }


    /**
     * The first call creates the adapter with classRooms and sets it on mRootView. Later calls only
     * notify, because the list is refilled in place.
     */
    private void refreshClassRoomView() {
        if (classRoomAdapter == null) {

            classRoomAdapter = new ClassRoomAdapter(classRooms);
            mRootView.setCallback(classRoomAdapter);

        } else {
            classRoomAdapter.notifyDataSetChanged();
        }
    }
}
