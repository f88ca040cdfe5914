/*
 * Submits the answers of an exam or exercise and reports the outcome to the report-card view.
 * initReportCard must run first: it stores the subjects, card type, exercise and exercise
 * parameters that isAllAnswered and submitAnswers read, and it attaches a ReportCardAdapter backed
 * by the presenter's own subject list. submitAnswers serialises one answer per subject not in
 * category 101 with Gson and can add the current task. It then sends the payload through the
 * model. On success it refreshes the view, posts an action event on EventBus and deletes the
 * stored exam notes for the report; failures show the empty view.
 */
package com.pelvavex.student.mvp.presenter;

import android.app.Application;
import android.content.Context;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.widget.imageloader.ImageLoader;
import com.pelvavex.student.app.event.ExerciseActionLabels;
import com.pelvavex.student.app.manager.ExerciseStatusManager;
import com.pelvavex.student.app.utils.RxUtils;
import com.pelvavex.student.mvp.contract.ReportCardContract;
import com.pelvavex.student.mvp.model.entity.AnswerEntity;
import com.pelvavex.student.mvp.model.entity.BaseJson;
import com.pelvavex.student.mvp.model.entity.ExerciseEntity;
import com.pelvavex.student.mvp.model.entity.ExerciseParamEntity;
import com.pelvavex.student.mvp.model.entity.SubjectEntity;
import com.pelvavex.student.mvp.ui.adapter.ReportCardAdapter;
import com.pelvavex.student.mvp.ui.view.selectableTextView.ThreadManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;

/**
 * 交卷
 */
@ActivityScope
public class ExamSubmitPresenter extends BasePresenter<ReportCardContract.ReportCardModel, ReportCardContract.ReportCardView> {
    private RxErrorHandler errorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private AppManager appManager;

    private ReportCardAdapter reportCardAdapter;
    /**
     * Created empty in the constructor and handed to the adapter, so the adapter shows whatever
     * this list holds; later changes appear after refreshCard.
     */
    private List<SubjectEntity> subjects;

    private int cardType;
    private ExerciseEntity exercise;
    private ExerciseParamEntity exerciseParam;

    private Context context;

    @Inject
    public ExamSubmitPresenter(ReportCardContract.ReportCardModel model, ReportCardContract.ReportCardView rootView, RxErrorHandler handler, Application application, ImageLoader imageLoader, AppManager appManager) {
        super(model, rootView);
        this.errorHandler = handler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
        subjects = new ArrayList<>();
    }

    public void initReportCard(List<SubjectEntity> subjects, int cardType, ExerciseEntity exercise, ExerciseParamEntity exerciseParam, Context context) {
        // Subjects are appended to the existing list, not swapped in; the argument must not be
        // null because size() is called on it.
        if (subjects.size() > 0)
            this.subjects.addAll(subjects);
        this.cardType = cardType;
        this.exercise = exercise;
        this.exerciseParam = exerciseParam;
        this.context = context;
        // The adapter is built only on the first call, with that call's cardType and context;
        // later calls update the fields but not the adapter.
        if (reportCardAdapter == null) {
            reportCardAdapter = new ReportCardAdapter(this.subjects, cardType, context);
            mRootView.setReportAdapter(reportCardAdapter);
        }

    }

    /**
     * Returns true for an empty list and stops at the first subject outside category 101 with no
     * recorded answer; category 101 is skipped here just as it is in submitAnswers, so the check
     * and the payload cover the same subjects.
     */
    public boolean isAllAnswered() {
        boolean res = true;
        for (SubjectEntity subject : subjects) {
            if (subject.category != 101) {
                if (subject.userAnswer.size() == 0) {
                    res = false;
                    break;
                }
            }
        }
        return res;
    }


    /**
     * exercise and exerciseParam come from initReportCard and must already be set; loadType and
     * listType go straight to the model, and complete is only echoed in the success event.
     */
    public void submitAnswers(int loadType, int complete, int totalTime) {
        AnswerEntity answerEntity = new AnswerEntity();

        List<AnswerEntity.SubjectAnswer> subjectAnswers = new ArrayList<>();
        for (SubjectEntity subject : subjects) {
            if (subject.category != 101) {
                AnswerEntity.SubjectAnswer answer = new AnswerEntity.SubjectAnswer();
                // an answer beyond the option count is sent as unanswered
                if (subject.userAnswer.size() > 0 && Integer.parseInt(subject.userAnswer.get(0)) > subject.answerSize)
                    answer.userAnswer = new ArrayList<>();
                else
                    answer.userAnswer = subject.userAnswer;

                answer.usedTime = subject.usedTime;
                answer.questionId = subject.questionId;
                subjectAnswers.add(answer);
            }
        }
        answerEntity.params = subjectAnswers;
        answerEntity.typeName = exercise.examName;
        answerEntity.totalTime = totalTime;
        String param = new Gson().toJson(answerEntity);

        // list type 10 also sends the current task
        if (10 == exerciseParam.listType) {
            try {
                // The Gson output is parsed again as a JSONObject so that a field AnswerEntity
                // lacks can be added; if that throws, the stack trace is printed and the unchanged
                // JSON is sent.
                JSONObject jsonObject = new JSONObject(param);
                jsonObject.put("currentTask", exerciseParam.currentTask);
                param = jsonObject.toString();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // The first subscribeOn(io) decides where the request runs, while doOnSubscribe, which
        // sits above the later subscribeOn(mainThread), shows loading on the main thread.
        // RetryWithDelay(3, 2) retries before errors reach the subscriber, and hideLoading runs
        // after either success or error.
        mModel.loadReportCard(exercise.reportId, loadType, param, exerciseParam.listType)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(disposable -> {
                    mRootView.showLoading();
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {
                    mRootView.hideLoading();
                })
                .compose(RxUtils.bindLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber(errorHandler) {
                    @Override
                    public void onNext(Object o) {
                        handleSubmitResult((BaseJson) o);
                    }

                    public void handleSubmitResult(BaseJson result) {
                        if (result.isSuccess()) {
                            // Only a successful response refreshes the card; the entrance-status
                            // refresh also needs examType 0 or 1.
                            mRootView.refreshReportCard();
                            if (exerciseParam.examType == 0 || exerciseParam.examType == 1)
                                ExerciseStatusManager.getInstance().refreshEntranceStatus();

                            // The posted event carries the label, exerciseParam.sid in timeSpent,
                            // the complete flag in extraInt1 and a fixed -1 in extraInt2.
                            ExerciseActionLabels exerciseActionLabels = new ExerciseActionLabels();
                            exerciseActionLabels.label = "交卷";
                            exerciseActionLabels.timeSpent = exerciseParam.sid;
                            // The lists clear the draft whose record this is (clearUncompleted).
                            exerciseActionLabels.extraLong = exercise.reportId;
                            exerciseActionLabels.extraInt1 = complete;
                            exerciseActionLabels.extraInt2 = -1;
                            EventBus.getDefault().post(exerciseActionLabels);
                            // Notes are deleted only after a successful submit, so after a failure
                            // the notes for this report id remain.
                            ThreadManager.getInstance().deleteExamNotes(exercise.reportId);

                        } else {
                            mRootView.showEmptyView();
                        }

                    }

                    @Override
                    public void onError(@NonNull Throwable t) {
                        // The base handler processes the error first; the view then shows the same
                        // empty state as for an unsuccessful response.
                        super.onError(t);
                        mRootView.showEmptyView();
                    }
                });

    }


    public void refreshCard() {
        // Does nothing until initReportCard has created the adapter.
        if (reportCardAdapter != null)
            reportCardAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Injected references are cleared after the base teardown; the subject list and the
        // adapter are kept.
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
