/*
 * Lists exercise gates, each with a done or not-done label, and opens the matching screen when a
 * row is tapped. Every row is an ItemHolder made by createItemHolder and filled by bindItemHolder;
 * the Adapter overrides only forward to these two. markFinished and markUnfinished change one
 * item's status and redraw just that row. Because the click listener reads the status at tap time,
 * a new state takes effect even before the row is rebound.
 */
package com.pelvavex.student.mvp.ui.adapter;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.pelvavex.student.R;
import com.pelvavex.student.app.event.ExerciseActionLabels;
import com.pelvavex.student.mvp.model.entity.FormativeItemEnity;
import com.pelvavex.student.mvp.ui.activity.ExerciseActivity;
import com.pelvavex.student.mvp.ui.activity.ExerciseBulletinActivity;

import java.util.List;

/**
 * 闯关/未闯关
 */

public class FormativeListAdapter extends RecyclerView.Adapter {
    private List<FormativeItemEnity> items;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds for every row, because onCreateViewHolder only ever produces ItemHolder.
        bindItemHolder((ItemHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    public FormativeListAdapter(List<FormativeItemEnity> items) {
        this.items = items;
    }

    /**
     * Finds the first item whose question id equals the label's timeSpent, sets its status to 2
     * and refreshes only that position. With no match nothing changes, and any later duplicates
     * are left as they are.
     */
    public void markFinished(ExerciseActionLabels answerActionLabels) {
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getQuestionId() == answerActionLabels.timeSpent) {
                items.get(i).setStatus(2);
                notifyItemChanged(i);
                break;
            }
        }

    }

    /**
     * Uses the same search as markFinished but sets status 1, which bindItemHolder shows with the
     * not-done label.
     */
    public void markUnfinished(ExerciseActionLabels answerActionLabels) {
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getQuestionId() == answerActionLabels.timeSpent) {
                items.get(i).setStatus(1);
                notifyItemChanged(i);
                break;
            }
        }
    }

    public ItemHolder createItemHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_formative, parent, false);
        ItemHolder holder = new ItemHolder(view);
        return holder;
    }

    public void bindItemHolder(final ItemHolder holder, int position) {
        if (items == null || items.size() < 0) {
            return;
        }
        final FormativeItemEnity item = items.get(position);
        holder.nameTV.setText(item.getGateName());
        // Only status 2 counts as done; every other value, such as 0 or 1, gets the second label.
        if (item.getStatus() == 2) {
            holder.statusTV.setText("已完成");
        } else {
            holder.statusTV.setText("未完成");
        }
        holder.contentMRL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A done gate opens ExerciseBulletinActivity with the question id as setId; any
                // other status starts the exercise through launchByExamType.
                if (item.getStatus() == 2) {
                    Intent intent = new Intent(holder.itemView.getContext(), ExerciseBulletinActivity.class);
                    intent.putExtra("setId", item.getQuestionId());
                    com.jess.arms.utils.ArmsUtils.startActivity(intent);
                } else {
                    ExerciseActivity.launchByExamType(holder.itemView.getContext(), item.getQuestionId(), item.getGateName(), 11, 4);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    static class ItemHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.contentMRL)
        View contentMRL;
        @BindView(R.id.nameTV)
        TextView nameTV;
        @BindView(R.id.statusTV)
        TextView statusTV;


        public ItemHolder(View itemView) {
            super(itemView);
            com.jess.arms.utils.ThirdViewUtil.bindTarget(this, itemView);
        }
    }
}
