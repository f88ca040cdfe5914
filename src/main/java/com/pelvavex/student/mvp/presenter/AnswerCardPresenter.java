/*
 * Loads one exercise set for its answer card and sends the answers back. loadExercises asks the
 * model for the set, and showExercise flattens its parts into the shared exercises list shown by
 * ReportCardAdapter, numbers the questions from 1 and counts the answered ones for the view.
 * saveAnswers and commitAnswers both call sendAnswers, which packs every question's answer into
 * Gson JSON and posts an ExerciseActionLabels event on EventBus when the server accepts it. A load
 * must have succeeded before sending, because sending reads the loaded set and the param saved by
 * loadExercises.
 */
package com.pelvavex.student.mvp.presenter;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.widget.imageloader.ImageLoader;
import com.pelvavex.student.app.event.ExerciseActionLabels;
import com.pelvavex.student.app.utils.RxUtils;
import com.pelvavex.student.mvp.contract.ExerciseContract;
import com.pelvavex.student.mvp.contract.answercard.AnswerCardView;
import com.pelvavex.student.mvp.model.entity.AnswerEntity;
import com.pelvavex.student.mvp.model.entity.BaseJson;
import com.pelvavex.student.mvp.model.entity.ExerciseEntity;
import com.pelvavex.student.mvp.model.entity.ExerciseParamEntity;
import com.pelvavex.student.mvp.model.entity.SubjectEntity;
import com.pelvavex.student.mvp.ui.adapter.ReportCardAdapter;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import io.reactivex.annotations.NonNull;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import retrofit2.Response;

/**
 * Answer card of one exercise set: loads the set, lists its questions (answered or not) and saves
 * or submits the answers it holds.
 */
@ActivityScope
public class AnswerCardPresenter extends BasePresenter<ExerciseContract.ExerciseModel, AnswerCardView> {
    /**
     * Step values of ExerciseModel.requestExercisePage.
     */
    private static final int STEP_SAVE = 1;

    /**
     * Set in the constructor and cleared in onDestroy, like the other injected references below.
     */
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private ImageLoader mImageLoader;
    private AppManager mAppManager;

    /**
     * The questions of the set, in order, without section headers. Changed in place, so the
     * adapter keeps the same list.
     */
    public List<SubjectEntity> exercises = new ArrayList<>();
    /**
     * How many of exercises have an answer.
     */
    public int doneCount;

    /**
     * The last set loaded; null until a load succeeds, and sendAnswers reports failure instead of
     * sending while it is null.
     */
    private ExerciseEntity exercise;
    /**
     * The param of the last loadExercises call; sendAnswers reads examName, currentTask, listType
     * and sid from it, so a load must come first.
     */
    private ExerciseParamEntity exerciseParam;
    /**
     * Null until the first loadExercises call and again after onDestroy.
     */
    private ReportCardAdapter mAdapter;

    @Inject
    public AnswerCardPresenter(ExerciseContract.ExerciseModel model, AnswerCardView rootView
            , RxErrorHandler handler, Application application, ImageLoader imageLoader, AppManager appManager) {
        super(model, rootView);
        this.mErrorHandler = handler;
        this.mApplication = application;
        this.mImageLoader = imageLoader;
        this.mAppManager = appManager;
    }

    /**
     * Each call reloads the set and replaces the list.
     */
    public void loadExercises(final ExerciseParamEntity param) {
        exerciseParam = param;
        // Creating it only once keeps one adapter bound to the view; a later param with another
        // exerciseType does not change it.
        if (mAdapter == null) {
            mAdapter = new ReportCardAdapter(exercises, param.exerciseType, mApplication);
            mRootView.setAdapter(mAdapter);
        }
        mModel.requestExerciseDetail(param)
                .compose(RxUtils.<Response<BaseJson<ExerciseEntity>>>loadingTransformer(mRootView))
                .subscribe(new ErrorHandleSubscriber<Response<BaseJson<ExerciseEntity>>>(mErrorHandler) {
                    @Override
                    public void onNext(@NonNull Response<BaseJson<ExerciseEntity>> response) {
                        BaseJson<ExerciseEntity> json = response.body();
                        // If any check fails, an HTTP error status, an empty body, a false success
                        // flag or no value, the view shows the load error and the old list stays
                        // in place.
                        if (response.isSuccessful() && json != null && json.isSuccess() && json.getValue() != null) {
                            showExercise(json.getValue());
                        } else {
                            mRootView.showLoadError();
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable t) {
                        super.onError(t);
                        // super.onError passes the throwable to the RxErrorHandler first; the view
                        // then shows the same load error as for a bad response.
                        mRootView.showLoadError();
                    }
                });
    }

    /**
     * Flattens the parts of the set into exercises in part order, tagging each question with its
     * part's category; parts without a question list are skipped.
     */
    private void showExercise(ExerciseEntity value) {
        exercise = value;
        // Cleared before refilling, so a reload replaces the questions rather than appending them.
        exercises.clear();
        if (value.parts != null) {
            for (ExerciseEntity.ListEntity part : value.parts) {
                if (part.subjectEntityList == null) {
                    continue;
                }
                for (SubjectEntity subject : part.subjectEntityList) {
                    subject.checkData();
                    subject.categoryName = part.questionCategory;
                    exercises.add(subject);
                }
            }
        }
        // The card numbers questions from 1.
        doneCount = 0;
        // Example: parts of 3 and 2 questions give indexes 1 to 5; if questions 2 and 4 have
        // answers, doneCount ends at 2.
        for (int i = 0; i < exercises.size(); i++) {
            exercises.get(i).index = i + 1;
            if (exercises.get(i).userAnswer.size() > 0) {
                doneCount++;
            }
        }
        // The adapter redraws before the view receives the set and the count.
        mAdapter.notifyDataSetChanged();
        mRootView.showExercises(value);
        mRootView.updateDoneCount(doneCount);
    }

    /**
     * True when some question has an answer that has not been submitted with this card.
     */
    public boolean hasUnsavedAnswers() {
        // Depends only on the loaded set and the count made in showExercise.
        return exercise != null && doneCount > 0;
    }

    /**
     * Submits the answers with the given step (2 on this card); success posts 交卷 and opens the
     * bulletin.
     */
    public void commitAnswers(final int step) {
        // Uses the listType of the param from the last load, while saveAnswers takes it from the
        // caller.
        sendAnswers(step, exerciseParam.listType, true);
    }

    /**
     * Saves the answers (step 1) so the set can be continued later; success posts 暂存.
     */
    public void saveAnswers(final int step, int listType) {
        sendAnswers(step, listType, false);
    }

    /**
     * Shared by save and submit; submit picks which failure the view shows and whether success
     * opens the bulletin.
     */
    private void sendAnswers(final int step, int listType, final boolean submit) {
        if (exercise == null) {
            if (submit) {
                mRootView.showSubmitFailed();
            } else {
                mRootView.showSaveFailed();
            }
            return;
        }
        AnswerEntity answerEntity = new AnswerEntity();
        List<AnswerEntity.SubjectAnswer> answers = new ArrayList<>();
        // One answer per question, answered or not, each carrying its questionId, time used and
        // the userAnswer list itself.
        for (SubjectEntity subject : exercises) {
            AnswerEntity.SubjectAnswer answer = new AnswerEntity.SubjectAnswer();
            answer.questionId = subject.questionId;
            answer.usedTime = subject.usedTime;
            answer.userAnswer = subject.userAnswer;
            answers.add(answer);
        }
        answerEntity.params = answers;
        answerEntity.typeName = exerciseParam.examName;
        // The total time is the set's usedTime as loaded, not a sum of the questions' times.
        answerEntity.totalTime = exercise.usedTime;
        String body = new Gson().toJson(answerEntity);
        // List type 10 (task list) also sends the current task.
        if (10 == listType) {
            // If the JSON cannot be rebuilt, the body goes out without currentTask.
            try {
                JSONObject object = new JSONObject(body);
                object.put("currentTask", exerciseParam.currentTask);
                body = object.toString();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // The loading message depends on submit; hideLoading runs in both onNext and onError.
        mRootView.showLoadingWithMessage(submit ? "提交中" : "保存中");
        // The set's reportId, the step and the listType go to the model together with the JSON
        // body.
        mModel.requestExercisePage(exercise.reportId, step, body, listType)
                .compose(RxUtils.<BaseJson>applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseJson>(mErrorHandler) {
                    @Override
                    public void onNext(@NonNull BaseJson json) {
                        mRootView.hideLoading();
                        if (json.isSuccess()) {
                            ExerciseActionLabels event = new ExerciseActionLabels();
                            // Only step 1 labels the event as a save; any other step, such as 2,
                            // labels it as a submit.
                            event.label = step == STEP_SAVE ? ExerciseActionLabels.ACTION_SAVE : ExerciseActionLabels.ACTION_SUBMIT;
                            // The event carries the param's sid in timeSpent and the reportId in
                            // extraLong.
                            event.timeSpent = exerciseParam.sid;
                            event.extraLong = exercise.reportId;
                            EventBus.getDefault().post(event);
                            // Navigation follows submit, not step, so a save call with step 2
                            // still ends in onSubmitDone.
                            if (submit) {
                                mRootView.jumpToBulletin();
                            } else {
                                mRootView.onSubmitDone();
                            }
                        } else if (submit) {
                            mRootView.showSubmitFailed();
                        } else {
                            mRootView.showSaveFailed();
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable t) {
                        // The error handler sees the throwable first; then the view hides loading
                        // and shows the failure matching submit.
                        super.onError(t);
                        mRootView.hideLoading();
                        if (submit) {
                            mRootView.showSubmitFailed();
                        } else {
                            mRootView.showSaveFailed();
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        // After the base cleanup, the adapter and the injected references are dropped.
        super.onDestroy();
        this.mAdapter = null;
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
