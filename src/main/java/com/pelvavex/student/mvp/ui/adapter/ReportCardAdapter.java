/*
 * Builds an answer card grid from one flat list, where entries of category 101 are section titles
 * and all others are numbered question cells. getItemViewType maps each entry to an enum ordinal,
 * onCreateViewHolder inflates the matching layout, and onAttachedToRecyclerView makes title rows
 * span the full grid width when a GridLayoutManager is used. A cell's look comes from its status
 * for card types 3 and 6 and from whether an answer was given for other types. A doubt flag adds a
 * question icon on top, and a tap reports the question id to the listener.
 */
package com.pelvavex.student.mvp.ui.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelvavex.student.R;
import com.pelvavex.student.app.AppConstants;
import com.pelvavex.student.mvp.model.entity.SubjectEntity;

import java.util.List;

/**
 * 答题卡adpater
 */
public class ReportCardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements AppConstants {

    /**
     * Must be non-null: getItemCount, the bind step and the type lookup all use it without a null
     * check.
     */
    private List<SubjectEntity> subjects;
    /**
     * Read at bind time, so setListener has to be called before rows are bound for their cells to
     * respond to taps.
     */
    private QuestionSelectListener listener;
    private int cardType;
    private Context context;

    public ReportCardAdapter(List<SubjectEntity> subjects, int cardType, Context context) {
        this.subjects = subjects;
        this.cardType = cardType;
        this.context = context;
    }

    /**
     * A listener set later reaches only cells bound afterwards; rows already on screen keep the
     * click behavior they had.
     */
    public void setListener(QuestionSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        // getItemViewType returns only these two enum ordinals, so one of the branches always runs
        // and the null holder is never returned.
        if (viewType == ITEM_TYPE.ITEM_TYPE_TITLE.ordinal()) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_repord_card_title, parent, false);
            holder = new TitleViewHolder(view);
        } else if (viewType == ITEM_TYPE.ITEM_TYPE_CHOICE.ordinal()) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_repord_card, parent, false);
            holder = new ChoiceViewHolder(view);
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final SubjectEntity subjectEntity = subjects.get(position);
        if (holder instanceof TitleViewHolder) {
            ((TitleViewHolder) holder).titleTV.setText(subjectEntity.categoryName + "");
        } else if (holder instanceof ChoiceViewHolder) {
            ChoiceViewHolder choiceHolder = (ChoiceViewHolder) holder;
            // Holders are recycled, so the overlay is hidden first and shown again only by the
            // wrong-answer or doubt branches below.
            choiceHolder.unableView.setVisibility(View.GONE);
            // Status 1 gives the done look, status 2 gives the done look plus the wrong icon, and
            // any other status gives the undone look in light gray.
            if (cardType == 3 || cardType == 6) {
                if (subjectEntity.status == 1) {
                    choiceHolder.positionTV.setBackgroundResource(R.drawable.shape_choice_done);
                    choiceHolder.unableView.setBackgroundResource(R.drawable.ic_card_right);
                    choiceHolder.positionTV.setTextColor(context.getResources().getColor(R.color.exercise_choice_blue_color));
                } else if (subjectEntity.status == 2) {
                    choiceHolder.unableView.setVisibility(View.VISIBLE);
                    choiceHolder.positionTV.setBackgroundResource(R.drawable.shape_choice_done);
                    choiceHolder.unableView.setBackgroundResource(R.drawable.ic_card_wrong);
                    choiceHolder.positionTV.setTextColor(context.getResources().getColor(R.color.exercise_choice_blue_color));
                } else {
                    choiceHolder.positionTV.setBackgroundResource(R.drawable.shape_choice_undo);
                    choiceHolder.positionTV.setTextColor(context.getResources().getColor(R.color.light_gray));
                }
            } else {
                // For other card types only whether userAnswer is empty matters, and userAnswer
                // must be non-null. For example, an empty list gives the undone look and one
                // answer gives the done look.
                if (subjectEntity.userAnswer.size() == 0) {
                    choiceHolder.positionTV.setBackgroundResource(R.drawable.shape_choice_undo);
                    choiceHolder.positionTV.setTextColor(context.getResources().getColor(R.color.light_gray));
                } else {
                    choiceHolder.positionTV.setBackgroundResource(R.drawable.shape_choice_done);
                    choiceHolder.positionTV.setTextColor(context.getResources().getColor(R.color.exercise_choice_blue_color));
                }
            }
            // Checked after the status branches, so a doubted question shows the question icon
            // even over a wrong-answer icon.
            if(subjectEntity.doubt ==1){
                choiceHolder.unableView.setVisibility(View.VISIBLE);
                choiceHolder.unableView.setBackgroundResource(R.drawable.ic_card_question);
            }
            choiceHolder.positionTV.setText(subjectEntity.index + "");
            if (null != listener) {
                ((ChoiceViewHolder) holder).itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (subjectEntity.index > 0) {
                            int position = subjectEntity.index - 1;
                        }
                        listener.onQuestionSelected(subjectEntity.questionId);
                    }
                });
            }

        }
    }

    @Override
    public int getItemViewType(int position) {
        // For example, category 101 gives ordinal 0 (title), and any other category gives ordinal
        // 1 (choice).
        return subjects.get(position).category == 101 ? ITEM_TYPE.ITEM_TYPE_TITLE.ordinal() : ITEM_TYPE.ITEM_TYPE_CHOICE.ordinal();
    }

    @Override
    public int getItemCount() {
        return subjects.size();
    }

    public class ChoiceViewHolder extends RecyclerView.ViewHolder {
        public TextView positionTV, unableView;

        public ChoiceViewHolder(View itemView) {
            super(itemView);
            positionTV = (TextView) itemView.findViewById(R.id.tv_choice_pos);
            unableView = (TextView) itemView.findViewById(R.id.view_unable);
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = ((GridLayoutManager) manager);
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // With a span count of 5, a title row takes all 5 columns and starts a new
                    // line, while each question cell takes 1.
                    return getItemViewType(position) == ITEM_TYPE.ITEM_TYPE_TITLE.ordinal() ? gridManager.getSpanCount() : 1;
                }
            });
        }
    }

    public class TitleViewHolder extends RecyclerView.ViewHolder {
        public TextView titleTV;

        public TitleViewHolder(View itemView) {
            super(itemView);
            titleTV = (TextView) itemView.findViewById(R.id.tv_title);
        }
    }

    public enum ITEM_TYPE {
        ITEM_TYPE_TITLE,
        ITEM_TYPE_CHOICE;
    }

    public interface QuestionSelectListener {
        void onQuestionSelected(long qid);
    }

}
