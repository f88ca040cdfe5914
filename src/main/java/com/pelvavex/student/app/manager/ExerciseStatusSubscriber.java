/*
 * RxJava subscriber that turns a server exercise-status response into
 * ExerciseStatusManager.setExerciseFetched. Successful responses update the flag, while failed
 * responses and errors change nothing.
 */
package com.pelvavex.student.app.manager;

import com.pelvavex.student.mvp.model.entity.BaseJson;
import com.pelvavex.student.mvp.model.entity.ExerciseStatusEntity;

import io.reactivex.annotations.NonNull;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

class ExerciseStatusSubscriber extends ErrorHandleSubscriber<BaseJson> {
    final ExerciseStatusManager manager;

    ExerciseStatusSubscriber(ExerciseStatusManager manager, RxErrorHandler errorHandler) {
        super(errorHandler);

        this.manager = manager;
    }

    @Override
    public void onNext(BaseJson json) {
        // The raw BaseJson is passed to the typed handler unchecked, so its value must really be
        // an ExerciseStatusEntity.
        handleStatus(json);
    }

    @Override
    public void onError(@NonNull Throwable t) {
    }

    public void handleStatus(BaseJson<ExerciseStatusEntity> json) {
        if (json.isSuccess()) {
            // A status of exactly 1 means fetched. Any other value, such as 0 or 2, stores false
            // and still posts ExerciseFetchedEvent.
            manager.setExerciseFetched(json.getValue().getStatus() == 1);
        }
    }
}
