/*
 * Renders evaluation questions either as rating-plus-comment rows or as two-button choice rows,
 * and writes the user's input straight back into the question entities. getItemViewType picks the
 * row kind from itemType and onCreateViewHolder inflates the matching holder. onBindViewHolder
 * attaches listeners that update overallScore, comments or questionAnswer on the bound entity. The
 * adapter keeps the constructor's list by reference and changes its elements, so the answers can
 * be read back through that same list.
 */
package com.pelvavex.student.mvp.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.pelvavex.student.R;
import com.pelvavex.student.app.AppConstants;
import com.pelvavex.student.mvp.model.entity.EvaluateQuestionEntity;
import com.pelvavex.student.mvp.ui.view.RatingBar;

import java.util.List;

public class EvaluateQuestionsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements AppConstants {
    private List<EvaluateQuestionEntity.QuestionsEntity> questions;
    private EvaluateQuestionsAdapter.OnItemClickListener listener;

    public EvaluateQuestionsAdapter(List<EvaluateQuestionEntity.QuestionsEntity> items) {
        this.questions = items;
    }

    public void setListener(EvaluateQuestionsAdapter.OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // An unmatched viewType leaves holder null; getItemViewType only ever yields the two
        // ordinals handled here.
        RecyclerView.ViewHolder holder = null;
        if (viewType == ITEM_TYPE.ITEM_TYPE_OBJECTIVE.ordinal()) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_evaluate_objectives, parent, false);
            holder = new EvaluateQuestionsAdapter.ObjectiveHolder(view);
        } else if (viewType == ITEM_TYPE.ITEM_TYPE_SINGLE_CHOICE.ordinal()) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_evaluate_single_choice, parent, false);
            holder = new EvaluateQuestionsAdapter.SingleChoiceHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Final so that the listeners below capture this exact entity and write their input into
        // it.
        final EvaluateQuestionEntity.QuestionsEntity question = questions.get(position);
        if (holder instanceof EvaluateQuestionsAdapter.ObjectiveHolder) {
            EvaluateQuestionsAdapter.ObjectiveHolder viewHolder = (EvaluateQuestionsAdapter.ObjectiveHolder) holder;
            viewHolder.ratingBar.setOnRatingChangeListener(new RatingBar.OnRatingChangeListener() {
                @Override
                public void onRatingChanged(float counts) {
                    // The float rating is truncated when stored, so 3.5 is saved as 3 and 0.9 as
                    // 0.
                    question.overallScore = (int) counts;
                }
            });
            // The watcher from this holder's previous bind has to come off before setText.
            // Otherwise setText would fire it and copy this question's comment into the entity the
            // recycled holder showed before.
            if (viewHolder.watcher != null) {
                viewHolder.reason.removeTextChangedListener(viewHolder.watcher);
            }
            viewHolder.reason.setText(question.comments);
            viewHolder.watcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // The text is stored trimmed, so typing "  good " saves "good" while the field
                    // keeps its spaces until the row is bound again.
                    question.comments = s.toString().trim();
                }
            };
            // Attached only after setText, so filling the field from the entity does not trigger a
            // write back into it.
            viewHolder.reason.addTextChangedListener(viewHolder.watcher);
        } else if (holder instanceof EvaluateQuestionsAdapter.SingleChoiceHolder) {
            final EvaluateQuestionsAdapter.SingleChoiceHolder viewHolder = (EvaluateQuestionsAdapter.SingleChoiceHolder) holder;
            viewHolder.content.setText(question.questionBody);
            // The selection is derived from the stored answer; a null or unmatched answer leaves
            // both buttons unselected.
            viewHolder.yesButton.setSelected("是".equals(question.questionAnswer));
            viewHolder.noButton.setSelected("否".equals(question.questionAnswer));
            // Each button stores its own answer string and sets the selected state of both
            // buttons, so after any tap exactly one of them is selected.
            viewHolder.yesButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    question.questionAnswer = "是";
                    viewHolder.yesButton.setSelected(true);
                    viewHolder.noButton.setSelected(false);
                }
            });
            viewHolder.noButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    question.questionAnswer = "否";
                    viewHolder.yesButton.setSelected(false);
                    viewHolder.noButton.setSelected(true);
                }
            });
        }
    }

    public enum ITEM_TYPE {
        ITEM_TYPE_SINGLE_CHOICE,
        ITEM_TYPE_OBJECTIVE
    }

    public class ObjectiveHolder extends RecyclerView.ViewHolder {
        public RatingBar ratingBar;
        public EditText reason;
        /**
         * Holds the watcher currently attached to reason so the next bind can detach it; it is
         * null until the first bind.
         */
        public TextWatcher watcher;

        public ObjectiveHolder(View itemView) {
            super(itemView);
            ratingBar = (RatingBar) itemView.findViewById(R.id.ratingBar);
            reason = (EditText) itemView.findViewById(R.id.reasonET);
        }
    }

    public class SingleChoiceHolder extends RecyclerView.ViewHolder {
        public TextView content;
        public TextView yesButton;
        public TextView noButton;

        public SingleChoiceHolder(View itemView) {
            super(itemView);
            content = (TextView) itemView.findViewById(R.id.contentTV);
            yesButton = (TextView) itemView.findViewById(R.id.yesTV);
            noButton = (TextView) itemView.findViewById(R.id.noTV);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // An itemType of 2 gives an objective row (ordinal 1); any other value gives a choice row
        // (ordinal 0). These are the same ordinals that onCreateViewHolder tests.
        int viewType = questions.get(position).itemType == 2 ? EvaluateQuestionsAdapter.ITEM_TYPE.ITEM_TYPE_OBJECTIVE.ordinal() : EvaluateQuestionsAdapter.ITEM_TYPE.ITEM_TYPE_SINGLE_CHOICE.ordinal();
        return viewType;
    }

    @Override
    public int getItemCount() {
        return questions == null ? 0 : questions.size();
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
