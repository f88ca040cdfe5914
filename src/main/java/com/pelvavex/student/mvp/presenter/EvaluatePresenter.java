/*
 * Runs an evaluation form. loadQuestions fetches a questionnaire, sorts its questions into a list
 * shared with the adapter and appends a summary row; submitEvaluation walks that same list to
 * check the answers and post them. Both requests run on the io scheduler and deliver on the main
 * thread. Loading is shown and hidden through small helper classes that call back into the static
 * methods here. questionnaireId and questions carry the state from a successful load to a submit,
 * so submitEvaluation expects loadQuestions to have succeeded first.
 */
package com.pelvavex.student.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.jess.arms.widget.imageloader.ImageLoader;
import com.pelvavex.student.app.manager.UserSession;
import com.pelvavex.student.app.utils.RxUtils;
import com.pelvavex.student.app.utils.ToastUtils;
import com.pelvavex.student.mvp.contract.EvaluateContract;
import com.pelvavex.student.mvp.model.entity.BaseJson;
import com.pelvavex.student.mvp.model.entity.EvaluateAnswerEntity;
import com.pelvavex.student.mvp.model.entity.EvaluateQuestionEntity;
import com.pelvavex.student.mvp.ui.adapter.EvaluateQuestionsAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@com.jess.arms.di.scope.ActivityScope
public class EvaluatePresenter extends com.jess.arms.mvp.BasePresenter<EvaluateContract.EvaluateModel, EvaluateContract.EvaluateView> {
    private RxErrorHandler errorHandler;

    private Application application;

    private ImageLoader imageLoader;

    private com.jess.arms.integration.AppManager appManager;

    /**
     * Holds the id of the first questionnaire from the last successful load; it is copied into the
     * submitted answer.
     */
    private long questionnaireId;

    /**
     * Shared by reference with the adapter, so it is cleared and refilled in place, never
     * replaced. After a successful load its last entry is the summary row.
     */
    private List<EvaluateQuestionEntity.QuestionsEntity> questions = new ArrayList<>();

    private EvaluateQuestionsAdapter adapter;

    @Inject
    public EvaluatePresenter(EvaluateContract.EvaluateModel model, EvaluateContract.EvaluateView rootView, RxErrorHandler errorHandler, Application application, ImageLoader imageLoader, com.jess.arms.integration.AppManager appManager) {
        super(model, rootView);
        this.errorHandler = errorHandler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
    }

    /**
     * chapterId goes straight to the model request. The result arrives asynchronously, so this
     * method returns before questions is filled.
     */
    public void loadQuestions(int chapterId){
        // The adapter is built on the first call only and handed to the view; later calls reuse
        // it.
        if (adapter == null) {
            adapter = new EvaluateQuestionsAdapter(questions);
            mRootView.setEvaluateAdapter(adapter);
        }
        // subscribeOn(io), nearest the source, runs the request on an io thread. Because
        // subscribeOn(mainThread) sits below doOnSubscribe, showLoading runs on the main thread,
        // and observeOn(mainThread) brings results back there too.
        mModel.loadEvaluateQuestions(chapterId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(EvaluateShowLoadingConsumer.create(this))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(EvaluateHideLoadingAction.create(this))
                .compose(RxUtils.bindLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseJson<List<EvaluateQuestionEntity>>>(errorHandler) {
                    @Override
                    public void onNext(BaseJson<List<EvaluateQuestionEntity>> evaluateData) {
                        handleQuestionsResult(evaluateData);
                    }

                    public void handleQuestionsResult(BaseJson<List<EvaluateQuestionEntity>> evaluateData) {
                        // Mapping of outcome to tab: a non-success response gives -1; success with
                        // a null value, an empty list or a first entry without questions gives -2;
                        // anything else gives 1. Only element 0 of the returned list is used.
                        if (evaluateData.isSuccess()) {
                            if (evaluateData.getValue() != null) {
                                if (evaluateData.getValue().size() <= 0) {
                                    mRootView.setEvaluateTab(-2);
                                } else {
                                    List<EvaluateQuestionEntity.QuestionsEntity> qs = evaluateData.getValue().get(0).questions;
                                    if (qs == null || qs.size() <= 0) {
                                        mRootView.setEvaluateTab(-2);
                                    } else {
                                        questionnaireId = evaluateData.getValue().get(0).id;
                                        // Clearing first keeps a repeated load from stacking old
                                        // questions or a second summary row.
                                        questions.clear();
                                        // Sorts the response list in place using QuestionsEntity's
                                        // own ordering. Both the displayed order and the order of
                                        // submitted details follow it.
                                        Collections.sort(qs);
                                        questions.addAll(qs);
                                        // Extra last item holds the overall score and comments.
                                        EvaluateQuestionEntity.QuestionsEntity summary = new EvaluateQuestionEntity.QuestionsEntity();
                                        // itemType 2 sets this row apart from the question rows,
                                        // and submitEvaluation relies on it staying last in the
                                        // list.
                                        summary.itemType = 2;
                                        questions.add(summary);
                                        adapter.notifyDataSetChanged();
                                        mRootView.setEvaluateTab(1);
                                    }
                                }
                            } else {
                                mRootView.setEvaluateTab(-2);
                            }
                        } else {
                            mRootView.setEvaluateTab(-1);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // super.onError hands the throwable to the injected RxErrorHandler before
                        // the tab is set to -1. doAfterTerminate still hides the loading view
                        // afterwards.
                        super.onError(e);
                        mRootView.setEvaluateTab(-1);
                    }
                });
    }

    // Runs when the question request is subscribed.
    static void showLoadingOnLoad(EvaluatePresenter presenter, Disposable disposable) throws Exception {
        presenter.mRootView.showLoading();
    }

    // Runs after the question request terminates.
    static void hideLoadingOnLoad(EvaluatePresenter presenter) throws Exception {
        presenter.mRootView.hideLoading();
    }

    /**
     * teacherName and chapterId go into the answer unchanged, as toTeacher and classId.
     */
    public void submitEvaluation(String teacherName, long chapterId) {
        // A fresh answer object is made on each call, so an early return below discards any
        // details already collected.
        EvaluateAnswerEntity evaluate = new EvaluateAnswerEntity();
        evaluate.questionaireId = questionnaireId;
        evaluate.classId = chapterId;
        // The result of getUserInfo() is dereferenced directly, so it must not be null when this
        // runs.
        evaluate.fromStudent = UserSession.getInstance().getUserInfo().getId();
        evaluate.toTeacher = teacherName;
        // Every row except the last must have a non-empty questionAnswer, and the last (summary)
        // row must have a score. The first row that fails shows a toast and ends the call with
        // nothing sent.
        for (int i = 0; i < questions.size(); i++) {
            EvaluateQuestionEntity.QuestionsEntity rs = questions.get(i);
            if (i == questions.size() - 1) {
                if (rs.overallScore == 0) {
                    ToastUtils.showToast("请给出综合评分");
                    return;
                } else if (rs.overallScore < 3 && TextUtils.isEmpty(rs.comments)) {
                    ToastUtils.showToast("请说说美中不足的地方吧");
                    return;
                } else {
                    evaluate.overallScore = rs.overallScore;
                    evaluate.comments = rs.comments;
                }
            } else {
                if (TextUtils.isEmpty(rs.questionAnswer)) {
                    ToastUtils.showToast("请完成评价问题");
                    return;
                } else {
                    EvaluateAnswerEntity.DetailsEntity detail = new EvaluateAnswerEntity.DetailsEntity();
                    // Details follow the sorted list order, and each carries its question's seqNo
                    // next to the answer.
                    detail.questionSeqNo = rs.seqNo;
                    detail.questionAnswer = rs.questionAnswer;
                    evaluate.details.add(detail);
                }
            }
        }
        // Uses the same threading and loading pattern as loadQuestions, with the Submit helper
        // classes. It is reached only when every row passed validation.
        mModel.submitEvaluateAnswer(evaluate)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(SubmitShowLoadingConsumer.create(this))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(SubmitHideLoadingAction.create(this))
                .compose(RxUtils.bindLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseJson>(errorHandler){
                    @Override
                    public void onNext(BaseJson data) {
                        handleSubmitResult(data);
                    }

                    public void handleSubmitResult(BaseJson data) {
                        // On success the view closes itself through killMyself. On failure only a
                        // toast appears, and the form and its answers stay in place.
                        if (data.isSuccess()) {
                            ToastUtils.showToast("评价成功");
                            mRootView.killMyself();
                        } else {
                            ToastUtils.showToast("评价失败");
                        }
                    }
                });
    }

    // Runs when the submit request is subscribed.
    static void showLoadingOnSubmit(EvaluatePresenter presenter, Disposable disposable) throws Exception {
        presenter.mRootView.showLoading();
    }

    // Runs after the submit request terminates.
    static void hideLoadingOnSubmit(EvaluatePresenter presenter) throws Exception {
        presenter.mRootView.hideLoading();
    }

    @Override
    public void onDestroy() {
        // BasePresenter's teardown runs first, then the injected references are dropped. Both
        // requests read errorHandler, so neither should start after this.
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
