/*
 * Drives a home list made of two fixed entries, of types 4 and 5, plus message entries of types 1
 * to 3 that go to the view. showHome either applies a HiEntity that is already loaded or shows the
 * fixed entries and starts a request. On success the request's callback stores the reply in
 * HIFragment.cachedEntity and posts a HomeRefreshLabels event on the default EventBus. It leaves
 * the list here untouched. reload rebuilds the fixed entries and requests again.
 */
package com.pelvavex.student.mvp.presenter;

import android.app.Application;

import com.jess.arms.widget.imageloader.ImageLoader;
import com.pelvavex.student.app.event.HomeRefreshLabels;
import com.pelvavex.student.app.manager.UserSession;
import com.pelvavex.student.mvp.contract.HiContract;
import com.pelvavex.student.mvp.model.entity.BaseJson;
import com.pelvavex.student.mvp.model.entity.HiEntity;
import com.pelvavex.student.mvp.ui.adapter.HiAdapter;
import com.pelvavex.student.mvp.ui.fragment.HIFragment;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import org.simple.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

@com.jess.arms.di.scope.ActivityScope
public class HiPresenter extends com.jess.arms.mvp.BasePresenter<HiContract.HiModel, HiContract.HiView> {
    private RxErrorHandler errorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private com.jess.arms.integration.AppManager appManager;
    /**
     * Holds the fixed entries. applyDefaultList updates them in place, and the adapter is given
     * this same list each time.
     */
    private List<HiEntity.DefaultListEntity> items = new ArrayList<>();
    private HiAdapter adapter;

    @Inject
    public HiPresenter(HiContract.HiModel model, HiContract.HiView rootView
            , RxErrorHandler handler
            , Application application
            , ImageLoader imageLoader
            , com.jess.arms.integration.AppManager appManager) {
        super(model, rootView);
        this.errorHandler = handler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
    }

    public void showHome(HiEntity defaultEntity) {
        // The adapter is created once and bound to whatever mRootView.currentActivity() returns on that
        // first call.
        if (adapter == null) {
            adapter = new HiAdapter(mRootView.currentActivity());
            mRootView.setAdapter(adapter);
        }
        // The list always starts with two fixed entries of types 4 and 5
        if (items.size() == 0) {
            HiEntity.DefaultListEntity userEntity = new HiEntity.DefaultListEntity();
            userEntity.type = 4;
            HiEntity.DefaultListEntity.MessageEntity entity1 = new HiEntity.DefaultListEntity.MessageEntity();
            userEntity.message = entity1;
            entity1.info = "";
            items.add(userEntity);

            HiEntity.DefaultListEntity unloginEntity = new HiEntity.DefaultListEntity();
            unloginEntity.type = 5;
            HiEntity.DefaultListEntity.MessageEntity entity2 = new HiEntity.DefaultListEntity.MessageEntity();
            unloginEntity.message = entity2;
            entity2.info = "";
            items.add(unloginEntity);
        }
        // There are three cases. Null shows the fixed entries and fetches. An entity with a list
        // is applied without fetching. An entity whose list is null skips setItems and only
        // fetches.
        if (defaultEntity == null) {
            adapter.setItems(items);
        } else if (defaultEntity.defaultList != null) {
            applyDefaultList(defaultEntity.defaultList);
            return;
        }
        requestHomeData();
    }

    public void requestHomeData() {
        // Passed with the callback to the model call's enqueue, in order: a fixed tag, the class
        // id, then the access token. Each becomes a string, so a null value becomes "null".
        List<String> req = new ArrayList<>();
        req.add("HiHome");
        req.add("" + UserSession.getInstance().getClassId());
        req.add("" + UserSession.getInstance().getAccessToken());
        mModel.fetchHi()
                .enqueue(new Callback<BaseJson<HiEntity>>() {
                    @Override
                    public void onResponse(Call<BaseJson<HiEntity>> call, Response<BaseJson<HiEntity>> response) {
                        // OkHttp leaves networkResponse null for a reply served wholly from cache.
                        // Such replies neither hide loading nor report an error here.
                        if (response.raw().networkResponse() != null && mRootView != null) {
                            mRootView.hideLoading();
                        }
                        if (response.isSuccessful()) {
                            if (response.body().getValue() != null) {
                                if (response.body().getValue().defaultList != null) {
                                    // A successful reply whose value or list is null is ignored.
                                    HIFragment.cachedEntity = response.body().getValue();
                                    HomeRefreshLabels homeRefreshLabels = new HomeRefreshLabels();
                                    EventBus.getDefault().post(homeRefreshLabels);
                                }
                            }
                        } else {
                            if (response.raw().networkResponse() != null && mRootView != null) {
                                mRootView.showMessage("加载失败，请下拉重新加载");
                                // Sends the HTTP error through onFailure, which hides loading
                                // again and passes the error to the error handler.
                                onFailure(call, new HttpException(response));
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseJson<HiEntity>> call, Throwable t) {
                        // The null checks let this callback run after onDestroy, which nulls
                        // errorHandler.
                        if (mRootView != null) {
                            mRootView.hideLoading();
                        }
                        if (errorHandler != null) {
                            errorHandler.getHandlerFactory().handleError(t);
                        }
                    }
                }, req);
    }

    // Entries of types 1-3 go to the view; other types update the matching fixed entry
    private void applyDefaultList(List<HiEntity.DefaultListEntity> list) {
        // Counts are reset to 0 first, so a type missing from the new list keeps no old number.
        // Example: [{type 4, number 3}, {type 2}, {type 7}] sets the type-4 entry to 3 and the
        // type-5 entry to 0. It sends [type 2] to the view and drops type 7, since no fixed entry
        // matches it.
        List<HiEntity.DefaultListEntity> messages = new ArrayList<>();
        for (HiEntity.DefaultListEntity item : items) {
            item.number = 0;
        }
        for (HiEntity.DefaultListEntity entity : list) {
            if (!(entity.type == 1 || entity.type == 2 || entity.type == 3)) {
                for (HiEntity.DefaultListEntity item : items) {
                    if (item.type == entity.type) {
                        item.number = entity.number;
                        // A null message keeps the entry's previous one. The break stops at the
                        // first entry of that type.
                        if (entity.message != null) {
                            item.message = entity.message;
                        }
                        break;
                    }
                }
            } else {
                messages.add(entity);
            }
        }
        adapter.setItems(items);
        mRootView.showDefaultList(messages);
    }

    public void reload() {
        // Clearing makes showHome recreate both fixed entries with empty messages before it
        // fetches.
        items.clear();
        showHome(null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
