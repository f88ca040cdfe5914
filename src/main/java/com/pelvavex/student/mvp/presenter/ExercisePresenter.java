/*
 * Loads one exercise through the model and flattens its parts into the pager list. Deleting,
 * saving answers and collecting all work on that same list. loadExercise parses the response on
 * the io thread, then on the main thread fills the adapter and the ExerciseActivity caches and
 * calls markCollected to flag questions that are already collected. Every chain except
 * markCollected shows a message on subscribe and hides loading after it ends, through small
 * Consumer and Action classes that forward to static hooks here. The state loadExercise leaves
 * behind must exist before the getters, saving or time updates run.
 */
package com.pelvavex.student.mvp.presenter;

import android.app.Application;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.widget.imageloader.ImageLoader;
import com.pelvavex.student.app.AppConstants;
import com.pelvavex.student.app.event.ExerciseActionLabels;
import com.pelvavex.student.app.manager.UserSession;
import com.pelvavex.student.app.utils.RxUtils;
import com.pelvavex.student.app.utils.ToastUtils;
import com.pelvavex.student.mvp.contract.ExerciseContract;
import com.pelvavex.student.mvp.model.entity.AnswerEntity;
import com.pelvavex.student.mvp.model.entity.BaseJson;
import com.pelvavex.student.mvp.model.entity.CollectParamsEntity;
import com.pelvavex.student.mvp.model.entity.ExerciseEntity;
import com.pelvavex.student.mvp.model.entity.ExerciseParamEntity;
import com.pelvavex.student.mvp.model.entity.MaterialEntity;
import com.pelvavex.student.mvp.model.entity.QuestionInfoEntity;
import com.pelvavex.student.mvp.model.entity.SubjectEntity;
import com.pelvavex.student.mvp.ui.activity.ExerciseActivity;
import com.pelvavex.student.mvp.ui.adapter.ExercisePagerAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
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

import retrofit2.HttpException;
import retrofit2.Response;

/**
 * Presenter for one exercise session. subjects holds the items in the order handed to the pager
 * adapter, plus an optional trailing placeholder. Both lists hold a header item before each
 * non-empty part; categorizedSubjects is what gets cached per report.
 */
@ActivityScope
public class ExercisePresenter extends BasePresenter<ExerciseContract.ExerciseModel, ExerciseContract.ExerciseView> implements AppConstants {
    private RxErrorHandler errorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private AppManager appManager;
    private ArrayList<SubjectEntity> subjects;
    private ArrayList<SubjectEntity> categorizedSubjects;
    /**
     * Created once, on the first loadExercise, and reused by later loads. deleteSubject relies on
     * its removal index to keep subjects aligned.
     */
    private ExercisePagerAdapter answerAdapter;
    /**
     * Set only when parseExercise succeeds. getAllNumber, getUnansweredCount, saveExercise and
     * setUsedTime all dereference it.
     */
    private ExerciseEntity currentExercise;

    /**
     * Stored by loadExercise before the request starts. parseExercise reads exerciseType from it,
     * and saving reads listType, currentTask, type and sid.
     */
    private ExerciseParamEntity exerciseParam;

    /**
     * Question ids collected by the last successful parse, which markCollected later looks up. The
     * list is cleared at the start of each successful parse.
     */
    private List<Long> questionIds = new ArrayList<>();

    @Inject
    public ExercisePresenter(ExerciseContract.ExerciseModel model, ExerciseContract.ExerciseView rootView, RxErrorHandler handler, Application application, ImageLoader imageLoader, AppManager appManager) {
        super(model, rootView);
        this.errorHandler = handler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
        subjects = new ArrayList<>();
        categorizedSubjects = new ArrayList<>();
    }

    public ArrayList<SubjectEntity> getSubjects() {
        return subjects;
    }

    /**
     * The index is a pager position, so it counts headers and the placeholder. An index out of
     * range throws from the list.
     */
    public long getQuestionIdAt(int index) {
        return subjects.get(index).questionId;
    }

    /**
     * Falls back to 0 when nothing matches, which a caller cannot tell apart from a match at the
     * first position.
     */
    public int indexOfQuestion(long questionId) {
        for (int index = 0; index < subjects.size(); index++) {
            if (questionId == subjects.get(index).questionId) {
                return index;
            }
        }
        return 0;
    }

    public ExerciseEntity getExercise() {
        return currentExercise;
    }

    public int getAllNumber() {
        return currentExercise.allNumber;
    }

    /**
     * Starts from the server's total and subtracts one for each item with a non-empty userAnswer.
     * For example, allNumber 10 with 3 answered items gives 7.
     */
    public int getUnansweredCount() {
        int allNumber = currentExercise.allNumber;
        if (subjects != null) {
            for (SubjectEntity entity : subjects) {
                allNumber = entity.userAnswer.size() > 0 ? (allNumber - 1) : allNumber;
            }
        }
        return allNumber;
    }

    /**
     * mode selects whether a trailing placeholder is added and whether markCollected runs. The
     * request uses the same subscribe-thread pattern as the other chains, so the loading message
     * shows on the main thread.
     */
    public void loadExercise(final ExerciseParamEntity param, final int mode) {
        exerciseParam = param;
        // The adapter is attached to the view only once, and later calls reuse it with the new
        // param ignored by it.
        if (answerAdapter == null) {
            FragmentManager fm = mRootView.getActivity().getSupportFragmentManager();
            answerAdapter = new ExercisePagerAdapter(fm, param);
            mRootView.setAdapter(answerAdapter);
        }
        // The map step below runs on the io thread, so parseExercise fills subjects and
        // categorizedSubjects off the main thread.
        mModel.requestExerciseDetail(param)
                .subscribeOn(Schedulers.io())
                .map(new Function() {
                    @Override
                    public Object apply(@NonNull Object o) throws Exception {
                        return parseResponse((Response<BaseJson<ExerciseEntity>>) o);
                    }

                    public ExerciseEntity parseResponse(@NonNull Response<BaseJson<ExerciseEntity>> response) throws Exception {
                        BaseJson<ExerciseEntity> json = response.body();
                        ExerciseEntity entity = new ExerciseEntity();
                        // A 604 code is treated like an unusable body, so no parsing happens.
                        if (response.isSuccessful() && json != null && !"604".equals(json.getCode())) {
                            entity = parseExercise(json, param);
                        }
                        // parseExercise returns null when the body is not a success or has no
                        // parts. A fresh entity stands in so the response can still be attached.
                        if (entity == null) {
                            entity = new ExerciseEntity();
                        }
                        // The raw response travels with the entity so handleExercise can report an
                        // HTTP or server failure on the main thread.
                        entity.response = response;
                        return entity;
                    }
                })
                .doOnSubscribe(DeleteLoadingConsumer.create(this))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(HideLoadingAction4.create(this))
                .compose(RxUtils.bindLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber(errorHandler) {
                    @Override
                    public void onNext(Object o) {
                        handleExercise((ExerciseEntity) o);
                    }

                    public void handleExercise(ExerciseEntity entity) {
                        // Success is judged by whether parsing left any items in subjects, not by
                        // the response code.
                        if (subjects.size() > 0) {
                            // Modes 2, 4 and 5 get no placeholder. Elsewhere, category 100 marks
                            // the placeholder so saveExercise skips it, and the timestamp serves
                            // as its id.
                            if (!(mode == 2 || mode == 4 || mode == 5)) {
                                SubjectEntity placeholder = new SubjectEntity();
                                placeholder.questionInfo = new QuestionInfoEntity();
                                placeholder.questionId = System.currentTimeMillis();
                                placeholder.category = 100;
                                subjects.add(placeholder);
                            }
                            // The cache keyed by reportId gets the list with part headers, while
                            // the adapter gets subjects, headers and the placeholder.
                            ExerciseActivity.subjectCache.put(entity.reportId, categorizedSubjects);
                            ExerciseActivity.exerciseCache.put(entity.reportId, entity);
                            answerAdapter.updateExercise(entity, subjects);
                            mRootView.showExercise(entity);
                            // Mode 5 never queries collected status. Parsing for exerciseType 5
                            // also gathers no ids and marks items as collected directly.
                            if (mode != 5 && questionIds.size() > 0) {
                                markCollected(questionIds);
                            }
                        } else {
                            // An HTTP failure goes to the error handler as an HttpException. For a
                            // successful body, a success flag or code 604 shows a not-found toast.
                            // Any other code shows the server message, or falls back to the error
                            // handler when the message is empty.
                            if (entity.response != null) {
                                if (entity.response.isSuccessful()) {
                                    BaseJson json = (BaseJson) entity.response.body();
                                    if (json != null) {
                                        if (json.isSuccess()) {
                                            ToastUtils.showToast("未找到相关试题");
                                        } else if ("604".equals(json.getCode())) {
                                            ToastUtils.showToast("未找到相关试题");
                                        } else {
                                            if (!TextUtils.isEmpty(json.getMsg())) {
                                                ToastUtils.showToast(json.getMsg());
                                            } else {
                                                errorHandler.getHandlerFactory().handleError(new HttpException(entity.response));
                                            }
                                        }
                                    }
                                } else {
                                    errorHandler.getHandlerFactory().handleError(new HttpException(entity.response));
                                }
                            }
                            // The view is told the load failed on every branch where no items were
                            // parsed.
                            mRootView.showLoadFailed();
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // The library's handling runs first, and then the view shows the same
                        // failure state as an empty result.
                        super.onError(e);
                        mRootView.showLoadFailed();
                    }
                });
    }

    // Loading indicator hooks used by the consumers and actions of the request chains.
    static void onLoadStart(ExercisePresenter presenter, Disposable disposable) throws Exception {
        // Shows a message rather than calling showLoading. The disposable is accepted only to
        // match the consumer's signature.
        presenter.mRootView.showMessage("数据加载中");
    }

    static void onLoadEnd(ExercisePresenter presenter) throws Exception {
        presenter.mRootView.hideLoading();
    }

    /**
     * Returns null unless the body is a success with non-null parts. For each part that has
     * subjects, it adds a header (category 101), shown as the part's explanation page, then the
     * subjects, to both lists.
     */
    private ExerciseEntity parseExercise(BaseJson<ExerciseEntity> json, ExerciseParamEntity param) {
        // Items are added to subjects and categorizedSubjects in part order, with each non-empty
        // part's header placed before its subjects. Parts whose subject list is null or empty are
        // skipped entirely, with no header.
        if (json.isSuccess()) {
            questionIds.clear();
            ExerciseEntity value = json.getValue();
            if (value != null && value.parts != null) {
                // The exam name comes from the request parameters rather than the response.
                value.examName = param.examName;
                currentExercise = value;
                // index counts every item this response adds, headers included. With one part of
                // two subjects where only the second is unanswered, the header is 0, the first
                // subject 1 and the second 2.
                int index = 0;
                int firstUnanswered = -1;
                for (ExerciseEntity.ListEntity part : value.parts) {
                    if (part.subjectEntityList != null && part.subjectEntityList.size() > 0) {
                        SubjectEntity categoryEntity = new SubjectEntity();
                        categoryEntity.questionInfo = new QuestionInfoEntity();
                        // The header gets a timestamp as its id so it can sit in the pager next to
                        // real questions.
                        categoryEntity.questionId = System.currentTimeMillis();
                        categoryEntity.category = 101;
                        categoryEntity.categoryName = part.questionCategory;
                        categoryEntity.categoryDis = part.desc;
                        categorizedSubjects.add(categoryEntity);
                        subjects.add(categoryEntity);
                        index++;
                        for (SubjectEntity subject : part.subjectEntityList) {
                            // answerSize is recorded before the extra option is added. Four
                            // options give answerSize 4 and a list of 5 for exam types 0 and 1.
                            subject.answerSize = subject.questionInfo.answerList.size();
                            if (param.examType == 0 || param.examType == 1) {
                                subject.questionInfo.answerList.add("我不会");
                            }
                            subject.categoryName = part.questionCategory;
                            subject.checkData();
                            // index counts headers too, so firstUnanswered is a pager position
                            // among this response's items.
                            firstUnanswered = firstUnanswered == -1 && subject.userAnswer.size() == 0 && subject.category != 101 ? index : firstUnanswered;
                            index++;
                            // When several materials share the materialId, the last match wins.
                            // Questions with materialId 0 are skipped.
                            if (part.materialList != null && part.materialList.size() > 0 && subject.questionInfo.materialId != 0) {
                                for (MaterialEntity material : part.materialList) {
                                    if (material.materialId == subject.questionInfo.materialId) {
                                        subject.questionInfo.material = material.material;
                                    }
                                }
                            }
                            // For exerciseType 5 every item is marked collected locally instead of
                            // being queued for the collected-status lookup.
                            if (exerciseParam.exerciseType != 5) {
                                questionIds.add(subject.questionId);
                            } else {
                                subject.isCollect = 1;
                            }
                        }
                        // The part's subjects are added after the header, which was added above,
                        // so each header comes first in both lists.
                        subjects.addAll(part.subjectEntityList);
                        categorizedSubjects.addAll(part.subjectEntityList);
                    }
                }
                // In the earlier example lastPosition is 2. When every item is answered it falls
                // back to the last index of subjects.
                value.lastPosition = firstUnanswered == -1 ? subjects.size() - 1 : firstUnanswered;
                return value;
            }
        }
        return null;
    }

    /**
     * Removes a question on the server. On success it drops the same position from the adapter and
     * subjects, then posts an event.
     */
    public void deleteSubject(final long questionId) {
        mModel.requestExercises(questionId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(DeleteLoadingConsumer2.create(this))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(HideDeleteLoadingAction.create(this))
                .compose(RxUtils.bindLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber(errorHandler) {
                    @Override
                    public void onNext(Object o) {
                        handleDelete((BaseJson) o);
                    }

                    public void handleDelete(BaseJson json) {
                        if (json.isSuccess()) {
                            // The adapter decides the position, and subjects is trimmed at that
                            // same index so the two stay aligned.
                            int index = answerAdapter.removeSubjectByQuestionId(questionId);
                            if (index >= 0) {
                                subjects.remove(index);
                            }
                            // The view gets the index even when it is negative, that is, when the
                            // adapter found no match.
                            mRootView.showPosition(index);
                            ToastUtils.showToast("删除成功");
                            ExerciseActionLabels event = new ExerciseActionLabels();
                            event.label = "删除错题";
                            EventBus.getDefault().post(event);
                        } else {
                            ToastUtils.showToast("删除失败");
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        super.onError(e);
                        ToastUtils.showToast("删除失败");
                    }
                });
    }

    static void onDeleteStart(ExercisePresenter presenter, Disposable disposable) throws Exception {
        presenter.mRootView.showMessage("删除中");
    }

    static void onDeleteEnd(ExercisePresenter presenter) throws Exception {
        presenter.mRootView.hideLoading();
    }

    /**
     * Builds one answer entry per real question and sends it with the report id, mode and list
     * type. mode is passed to the model, and usedTime goes only into the success event.
     */
    public void saveExercise(final int mode, final int usedTime, int totalTime) {
        AnswerEntity entity = new AnswerEntity();
        List<AnswerEntity.SubjectAnswer> list = new ArrayList<>();
        for (SubjectEntity subject : subjects) {
            // Headers (101) and the placeholder (100) carry no answers, so they are left out of
            // the request.
            if (subject.category != 101 && subject.category != 100) {
                AnswerEntity.SubjectAnswer answer = new AnswerEntity.SubjectAnswer();
                answer.userAnswer = subject.userAnswer;
                answer.usedTime = subject.usedTime;
                answer.questionId = subject.questionId;
                list.add(answer);
            }
        }
        entity.params = list;
        entity.typeName = currentExercise.examName;
        entity.totalTime = totalTime;
        String requestBody = new Gson().toJson(entity);
        // For listType 10 the Gson output is parsed again so currentTask can be added as a
        // top-level field.
        if (10 == exerciseParam.listType) {
            try {
                JSONObject object = new JSONObject(requestBody);
                object.put("currentTask", exerciseParam.currentTask);
                requestBody = object.toString();
            } catch (JSONException e) {
                // If that step fails, the body built by Gson is sent without currentTask.
                e.printStackTrace();
            }
        }
        mModel.requestExercisePage(currentExercise.reportId, mode, requestBody, exerciseParam.listType)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(SaveLoadingConsumer.create(this))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(HideSaveLoadingAction.create(this))
                .compose(RxUtils.bindLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber(errorHandler) {
                    @Override
                    public void onNext(Object o) {
                        handleSave((BaseJson) o);
                    }

                    public void handleSave(BaseJson json) {
                        if (json.isSuccess()) {
                            mRootView.showEmpty();
                            // Type 3 saves post no event. Other types post the sid, report id and
                            // usedTime.
                            if (exerciseParam.type != 3) {
                                ExerciseActionLabels event = new ExerciseActionLabels();
                                event.label = "暂存";
                                event.timeSpent = exerciseParam.sid;
                                event.extraLong = currentExercise.reportId;
                                event.extraInt1 = usedTime;
                                EventBus.getDefault().post(event);
                            }
                        } else {
                            mRootView.showError();
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        super.onError(e);
                        mRootView.showError();
                    }
                });
    }

    static void onSaveStart(ExercisePresenter presenter, Disposable disposable) throws Exception {
        presenter.mRootView.showMessage("保存中");
    }

    static void onSaveEnd(ExercisePresenter presenter) throws Exception {
        presenter.mRootView.hideLoading();
    }

    /**
     * Collects or uncollects one question. exam_type comes from the session's fixed count, and
     * collect_type is set only when knowledgePoints is non-null.
     */
    public void collectSubject(final SubjectEntity subject, final boolean collect) {
        CollectParamsEntity entity = new CollectParamsEntity();
        entity.collect_id = subject.questionId;
        entity.exam_type = UserSession.getInstance().getFixedCount();
        if (subject.knowledgePoints != null) {
            entity.collect_type = subject.knowledgePoints;
        }
        mModel.submitCollect(entity, collect)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 2))
                .doOnSubscribe(CollectLoadingConsumer.create(this, collect))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(HideCollectLoadingAction.create(this))
                .compose(RxUtils.bindLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber(errorHandler) {
                    @Override
                    public void onNext(Object o) {
                        handleCollect((BaseJson) o);
                    }

                    public void handleCollect(BaseJson json) {
                        if (json.isSuccess()) {
                            // The view receives the subject and the flag so it can update that
                            // item's collected state. A failure, from the server or from the
                            // request, shows retry.
                            mRootView.showSubject(subject, collect);
                            ExerciseActionLabels event = new ExerciseActionLabels();
                            event.label = "收藏或取消收藏";
                            EventBus.getDefault().post(event);
                        } else {
                            mRootView.showRetry();
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        super.onError(e);
                        mRootView.showRetry();
                    }
                });
    }

    /**
     * The flag captured by CollectLoadingConsumer chooses between the collecting and cancelling
     * messages.
     */
    static void onCollectStart(ExercisePresenter presenter, boolean collect, Disposable disposable) throws Exception {
        if (collect) {
            presenter.mRootView.showMessage("收藏中");
        } else {
            presenter.mRootView.showMessage("取消中");
        }
    }

    static void onCollectEnd(ExercisePresenter presenter) throws Exception {
        presenter.mRootView.hideLoading();
    }

    /**
     * An index outside subjects is ignored. Positions count headers and the placeholder, the same
     * as in the pager.
     */
    public void addUsedTime(int seconds, int index) {
        if (index >= 0 && subjects.size() > index) {
            subjects.get(index).usedTime += seconds;
        }
    }

    public void setUsedTime(int usedTime) {
        // Requires a loaded exercise, because it writes into currentExercise.
        currentExercise.usedTime = usedTime;
    }

    /**
     * Runs silently, with no loading hooks. Each returned id is compared against every item in
     * subjects, so the cost is the number of ids times the number of items.
     */
    private void markCollected(List<Long> ids) {
        mModel.requestExercisesByIds(ids)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber(errorHandler) {
                    @Override
                    public void onNext(Object o) {
                        handleMarked((BaseJson) o);
                    }

                    public void handleMarked(BaseJson<List<Long>> json) {
                        if (json.isSuccess()) {
                            List<Long> value = json.getValue();
                            if (value != null && value.size() > 0) {
                                for (long qid : value) {
                                    for (SubjectEntity entity : subjects) {
                                        if (qid == entity.questionId) {
                                            entity.isCollect = 1;
                                        }
                                    }
                                }
                                // finishLoadMore is called only when at least one id came back.
                                mRootView.finishLoadMore();
                            }
                        }
                    }
                });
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
