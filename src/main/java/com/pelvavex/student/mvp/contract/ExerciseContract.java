/*
 * Contract for the exercise screen. The model pages through exercises, loads a single exercise's
 * detail, resolves exercises from a list of ids and submits collect and uncollect actions. The
 * view receives the pager adapter and the current position, shows an exercise or a subject with a
 * review flag, and offers loading, refresh, load-more, empty, error and retry states.
 */
package com.pelvavex.student.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.pelvavex.student.mvp.model.entity.BaseJson;
import com.pelvavex.student.mvp.model.entity.CollectParamsEntity;
import com.pelvavex.student.mvp.model.entity.ExerciseEntity;
import com.pelvavex.student.mvp.model.entity.ExerciseParamEntity;
import com.pelvavex.student.mvp.model.entity.SubjectEntity;
import com.pelvavex.student.mvp.ui.adapter.ExercisePagerAdapter;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.Response;

public interface ExerciseContract {
    interface ExerciseModel extends IModel {

        Observable<BaseJson> requestExercises(long key);

        /**
         * The page number, the exercise type and the page size are all passed through to the
         * request, so the caller chooses the paging rather than the model.
         */
        Observable<BaseJson> requestExercisePage(long key, int page, String exerciseType, int pageSize);

        /**
         * A single method serves both directions, and isCollect picks which one is submitted for
         * the given parameters.
         */
        Observable<BaseJson> submitCollect(CollectParamsEntity collectParamsEntity, boolean isCollect);

        /**
         * Returns the whole Retrofit Response rather than only its body, so the caller can read
         * HTTP status and headers as well as the wrapped exercise.
         */
        Observable<Response<BaseJson<ExerciseEntity>>> requestExerciseDetail(ExerciseParamEntity entity);

        /**
         * Takes a list of exercise keys and returns a wrapped list of Long values.
         */
        Observable<BaseJson<List<Long>>> requestExercisesByIds(List<Long> keys);
    }

    interface ExerciseView extends IView {

        void setAdapter(ExercisePagerAdapter adapter);

        void showPosition(int position);

        void showMessage(String message);

        com.jess.arms.base.BaseActivity getActivity();

        void showExercise(ExerciseEntity entity);

        void showSubject(SubjectEntity subjectEntity, boolean review);

        void showError();

        void showEmpty();

        void showLoading();

        void hideLoading();

        void finishRefresh();

        void finishLoadMore();

        void showLoadFailed();

        void showRetry();

        void onEmptyAction();

        void showErrorDialog(String message);
    }
}
