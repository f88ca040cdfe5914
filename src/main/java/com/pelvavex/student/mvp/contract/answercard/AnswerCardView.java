/*
 * Declares the callbacks through which the answer card presenter updates its screen: installing
 * the list adapter, showing a loaded set or a load error, a done count, and the outcome of saving
 * or submitting answers; each failure has its own callback rather than a shared error method.
 */
package com.pelvavex.student.mvp.contract.answercard;

import android.support.v7.widget.RecyclerView;

import com.jess.arms.mvp.IView;
import com.pelvavex.student.mvp.model.entity.ExerciseEntity;

/**
 * The answer card screen (AnswerCardActivity) as AnswerCardPresenter drives it.
 */
public interface AnswerCardView extends IView {

    void setAdapter(RecyclerView.Adapter adapter);

    /**
     * The set has loaded; the presenter's exercises list holds its questions.
     */
    void showExercises(ExerciseEntity data);

    void showLoadError();

    void updateDoneCount(int count);

    void showLoadingWithMessage(String message);

    /**
     * The answers were submitted: go on to the set's bulletin.
     */
    void jumpToBulletin();

    void showSubmitFailed();

    /**
     * The answers were saved.
     */
    void onSubmitDone();

    void showSaveFailed();
}
