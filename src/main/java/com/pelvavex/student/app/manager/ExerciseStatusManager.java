/*
 * Tracks two progress flags: whether exercises were fetched and whether the entrance step is
 * complete. Each setter keeps the flag in memory, persists it to shared preferences and posts a
 * matching EventBus event. The entrance flag is restored from preferences when the singleton is
 * built. refreshEntranceStatus asks the server for the current entrance status and routes a
 * successful answer through setEntranceComplete. UserSession.setLoggedIn calls it after each
 * login-state change. ExerciseStatusSubscriber feeds server status into setExerciseFetched.
 */
package com.pelvavex.student.app.manager;

import com.pelvavex.student.app.PelvavexApplication;
import com.pelvavex.student.app.event.EntranceCompleteEvent;
import com.pelvavex.student.app.event.ExerciseFetchedEvent;
import com.pelvavex.student.app.utils.SpUtils;
import com.pelvavex.student.mvp.model.api.service.ExerciseApi;
import com.pelvavex.student.mvp.model.entity.BaseJson;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import org.simple.eventbus.EventBus;

public class ExerciseStatusManager {
    private static final boolean ENTRANCE_ENABLED = true;
    private static final ExerciseStatusManager INSTANCE = new ExerciseStatusManager();

    public static ExerciseStatusManager getInstance() {
        return INSTANCE;
    }

    /**
     * This flag is not restored at construction, so it reads false in a new process until
     * setExerciseFetched runs.
     */
    private boolean exerciseFetched = false;
    private boolean entranceComplete = false;

    private ExerciseStatusManager() {
        // Restores the last persisted entrance flag and defaults to false when nothing was saved.
        entranceComplete = (boolean) SpUtils.get("sp_is_entrance_complete", false);
    }

    public boolean getExerciseFetched() {
        return  exerciseFetched;
    }

    public boolean getEntranceComplete() {
        return  entranceComplete;
    }

    public void setExerciseFetched(boolean exerciseFetched) {
        this.exerciseFetched = exerciseFetched;
        // The key ends with the current class id, so each class keeps its own stored flag. For
        // example, class 12 writes "sp_is_get_exercise12".
        SpUtils.put("sp_is_get_exercise" + UserSession.getInstance().getClassId(), exerciseFetched);
        // The event is posted even when the value did not change, so listeners re-read the getter
        // on every call.
        EventBus.getDefault().post(new ExerciseFetchedEvent());
    }

    public void setEntranceComplete(boolean entranceComplete) {
        this.entranceComplete = entranceComplete;
        SpUtils.put("sp_is_entrance_complete", entranceComplete);
        EventBus.getDefault().post(new EntranceCompleteEvent());
    }

    public void refreshEntranceStatus() {
        final UserSession session = UserSession.getInstance();
        // The Retrofit service comes from the application's component. The cast requires the
        // application object to be a com.jess.arms.base.App.
        ExerciseApi exerciseApi = ((com.jess.arms.base.App) PelvavexApplication.getInstance()).getAppComponent().repositoryManager().obtainRetrofitService(ExerciseApi.class);
        // When the session is logged out, nothing is requested and the stored flag is left as it
        // is.
        if (session.isLoggedIn()) {
            Observable<BaseJson> entranceStatusObservable = exerciseApi.getEntranceStatus();

            RxErrorHandler errorHandler = ((com.jess.arms.base.App) PelvavexApplication.getInstance()).getAppComponent().rxErrorHandler();
            // The request runs on the IO scheduler and is retried through RetryWithDelay(2, 5)
            // before an error is delivered. The result is handled on the main thread, so
            // setEntranceComplete and its event post run there.
            entranceStatusObservable
                    .subscribeOn(Schedulers.io())
                    .retryWhen(new RetryWithDelay(2, 5))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ErrorHandleSubscriber<BaseJson>(errorHandler) {
                        @Override
                        public void onNext(BaseJson json) {
                            handleResult(json);
                        }

                        // This override replaces the handler's error path. A request that still
                        // fails after retries leaves the flag, the stored value and the events
                        // unchanged.
                        @Override
                        public void onError(@NonNull Throwable t) {
                        }

                        private void handleResult(BaseJson json) {
                            if (json.isSuccess()) {
                                // The response value is expected to be a Boolean and is unboxed
                                // into the setter. Only successful responses reach this line.
                                setEntranceComplete((Boolean) json.getValue());
                            }
                        }
                    });
        }
    }

    public void reset() {
    }
}
