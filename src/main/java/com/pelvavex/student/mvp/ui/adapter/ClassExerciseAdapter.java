/*
 * Lists class exercises by name and routes a tap by completion state. A completed exercise (state
 * 2) opens a bulletin screen with the exercise id passed as setId; any other exercise is started
 * with the fixed arguments 9 and 2. The adapter keeps its own list, which setItems replaces
 * wholesale. The two mark methods update one entry's state from an event so that only its row
 * redraws.
 */
package com.pelvavex.student.mvp.ui.adapter;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.pelvavex.student.R;
import com.pelvavex.student.app.event.ExerciseActionLabels;
import com.pelvavex.student.mvp.model.entity.ClassExerciseEntity;
import com.pelvavex.student.mvp.ui.activity.ExerciseActivity;
import com.pelvavex.student.mvp.ui.activity.ExerciseBulletinActivity;

import java.util.ArrayList;
import java.util.List;

public class ClassExerciseAdapter extends RecyclerView.Adapter<ClassExerciseAdapter.ClassExerciseHolder> {

    /**
     * setItems copies elements into this list, so later changes to the caller's list do not reach
     * the adapter. The field starts empty and is never reassigned.
     */
    private List<ClassExerciseEntity> items = new ArrayList<>();

    public void setItems(List<ClassExerciseEntity> items) {
        // A null argument makes addAll throw after the old items have already been cleared.
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    /**
     * Finds the first entry whose questionId equals the event's timeSpent, sets its state to 2 and
     * redraws only that row. If nothing matches, nothing changes.
     */
    public void markCompleted(ExerciseActionLabels event) {
        for (int i = 0; i < items.size(); i++) {
            ClassExerciseEntity entity = items.get(i);
            if (entity.questionId == event.timeSpent) {
                items.get(i).completeState = 2;
                notifyItemChanged(i);
                break;
            }
        }
    }

    /**
     * Uses the same search as markCompleted but sets state 1.
     */
    public void markIncomplete(ExerciseActionLabels event) {
        for (int i = 0; i < items.size(); i++) {
            ClassExerciseEntity entity = items.get(i);
            if (entity.questionId == event.timeSpent) {
                items.get(i).completeState = 1;
                notifyItemChanged(i);
                break;
            }
        }
    }

    @Override
    public ClassExerciseHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_consolidation, parent, false);
        return new ClassExerciseHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ClassExerciseHolder holder, int position) {
        if (null != items && items.size() >= 0) {
            ClassExerciseEntity entity = items.get(position);
            holder.nameTV.setText(entity.questionName);
            // The handler reads completeState at click time, so a later markCompleted changes
            // where the same row leads even before the row is rebound.
            holder.contentMRL.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (entity.completeState == 2) {
                        Intent intent = new Intent(holder.itemView.getContext(), ExerciseBulletinActivity.class);
                        intent.putExtra("setId", entity.questionId);
                        com.jess.arms.utils.ArmsUtils.startActivity(intent);
                    } else {
                        ExerciseActivity.launchByExamType(holder.itemView.getContext(), entity.questionId, entity.questionName, 9, 2);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return null == items ? 0 : items.size();
    }

    static class ClassExerciseHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.nameTV)
        TextView nameTV;
        @BindView(R.id.contentMRL)
        View contentMRL;

        public ClassExerciseHolder(@NonNull View itemView) {
            super(itemView);
            com.jess.arms.utils.ThirdViewUtil.bindTarget(this, itemView);
        }
    }
}
