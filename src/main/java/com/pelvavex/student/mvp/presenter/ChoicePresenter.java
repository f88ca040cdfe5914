/*
 * Keeps one question's answer choices in step with its adapter. setSubject() binds the question
 * and creates the adapter once. toggleAnswer() and toggleExclude() then edit the question's
 * userAnswer and exclude lists in place and redraw the adapter, which was built from the same
 * SubjectEntity. setSubject() must run before toggleAnswer(), toggleExclude(), refreshAdapter() or
 * refreshView(), because those use subject and adapter without a null check. Only
 * showAnswerState() checks for a missing adapter.
 */
package com.pelvavex.student.mvp.presenter;

import android.app.Application;
import android.content.Context;

import com.jess.arms.widget.imageloader.ImageLoader;
import com.pelvavex.student.mvp.contract.ItemListenerContract;
import com.pelvavex.student.mvp.model.entity.ChoiceEntity;
import com.pelvavex.student.mvp.model.entity.SubjectEntity;
import com.pelvavex.student.mvp.ui.adapter.ChoiceAdapter;

import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * @描述: 选择题选项 Presenter
 */
@com.jess.arms.di.scope.ActivityScope
public class ChoicePresenter extends
        com.jess.arms.mvp.BasePresenter<ItemListenerContract.ItemListenerModel, ItemListenerContract.ItemListenerView> {
    private RxErrorHandler errorHandler;
    private com.jess.arms.integration.AppManager appManager;
    private ImageLoader imageLoader;
    private Application application;
    private Context context;
    private SubjectEntity subject;
    private ChoiceAdapter adapter;
    private List<ChoiceEntity> choices;
    private int subjectIndex;

    @Inject
    public ChoicePresenter(ItemListenerContract.ItemListenerModel model, ItemListenerContract.ItemListenerView rootView
            , RxErrorHandler handler, Application application, ImageLoader imageLoader, com.jess.arms.integration.AppManager appManager) {
        super(model, rootView);
        this.errorHandler = handler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
    }

    /**
     * Later calls replace subject, subjectIndex and context. The adapter keeps the subject,
     * position and answerList it was built with on the first call.
     */
    public void setSubject(SubjectEntity subject, int position, Context context) {
        this.subject = subject;
        this.subjectIndex = position;
        this.context = context;
        if (adapter == null) {
            adapter = new ChoiceAdapter(subject, position, subject.questionInfo.answerList, context);
            mRootView.setAdapter(adapter);
        }
    }

    /**
     * Returns true when the caller should move to the next question. If the token is in exclude,
     * only its exclusion is lifted: the token is not selected and the method returns false.
     */
    public boolean toggleAnswer(String answerToken) {
        boolean needScrollNext = false;
        if (subject.exclude.contains(answerToken)) {
            subject.exclude.remove(answerToken);
        } else {
            // Type 2 lets selections build up, and tapping a token that is already selected
            // deselects it.
            if (subject.type == 2) {
                if (subject.userAnswer.contains(answerToken)) {
                    subject.userAnswer.remove(answerToken);
                } else {
                    // A token whose number is above answerSize clears the earlier picks before it
                    // is added. For example, with answerSize 4 and userAnswer [1, 3], token 5
                    // leaves [5]. A non-numeric token throws NumberFormatException here.
                    if (Integer.parseInt(answerToken) > subject.answerSize) {
                        subject.userAnswer.clear();
                    }
                    subject.userAnswer.add(answerToken);
                }
                // Keeps the selection ordered by sorting it as strings, so [3, 1] becomes [1, 3].
                // In string order 10 comes before 2.
                if (subject.userAnswer.size() > 1) {
                    String[] answers = subject.userAnswer.toArray(new String[subject.userAnswer.size()]);
                    Arrays.sort(answers);
                    subject.userAnswer.clear();
                    subject.userAnswer.addAll(Arrays.asList(answers));
                }
                // In this branch a scroll is requested only when the question is at position 4,
                // whichever token was tapped.
                if (subjectIndex == 4) {
                    needScrollNext = true;
                }
            } else {
                // Every other type acts as single choice. Tapping the selected token clears it and
                // asks for no scroll. Tapping a new token replaces the whole selection and asks
                // for a scroll.
                if (subject.userAnswer.contains(answerToken)) {
                    subject.userAnswer.remove(answerToken);
                } else {
                    subject.userAnswer.clear();
                    subject.userAnswer.add(answerToken);
                    needScrollNext = true;
                }

            }
        }
        // Redraws every row, because one tap can change several rows through a cleared or
        // re-sorted selection.
        adapter.notifyDataSetChanged();
        return needScrollNext;
    }

    public void refreshAdapter() {
        adapter.notifyDataSetChanged();
    }

    /**
     * Always removes the token from userAnswer first, then adds it to exclude if it is absent or
     * removes it if present. After this call a token is never in both lists.
     */
    public void toggleExclude(String answerToken) {
        if (subject.userAnswer.contains(answerToken)) {
            subject.userAnswer.remove(answerToken);
        }
        if (subject.exclude.contains(answerToken)) {
            subject.exclude.remove(answerToken);
        } else {
            subject.exclude.add(answerToken);
        }
        adapter.notifyDataSetChanged();
    }

    public void refreshView() {
        adapter.notifyDataSetChanged();
    }

    /**
     * Does nothing before setSubject() has created the adapter. Otherwise it switches the adapter
     * into review mode and redraws it.
     */
    public void showAnswerState() {
        if (adapter != null) {
            adapter.setReviewMode(true);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * The injected references are dropped after the base teardown; subject, adapter and context
     * stay referenced.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
