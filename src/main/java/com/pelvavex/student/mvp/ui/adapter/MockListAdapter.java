/*
 * Shows mock-exercise sets as a list; each row displays the set name and a completed or
 * not-completed label taken from the item status. markDone and markUndone change the status of a
 * matching item in the shared list in place and refresh only that row, so the caller's list and
 * this adapter see the same change. Tapping a row opens the result bulletin for a completed set
 * and otherwise starts the exercise screen for it.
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
import com.pelvavex.student.mvp.model.entity.MockItemEnity;
import com.pelvavex.student.mvp.ui.activity.ExerciseActivity;
import com.pelvavex.student.mvp.ui.activity.ExerciseBulletinActivity;

import java.util.List;

/**
 * 模拟练习列表adpater
 */
public class MockListAdapter
        extends
        RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Held by reference, not copied, so changes the caller makes to this list show up the next
     * time a row is bound.
     */
    private List<MockItemEnity> items;

    public MockListAdapter(List<MockItemEnity> items) {
        this.items = items;
    }

    /**
     * Finds the first item whose question id equals labels.timeSpent, sets its status to 2 (shown
     * as completed) and redraws only that position. Later duplicates are left untouched because of
     * the break, and no match means no change.
     */
    public void markDone(final ExerciseActionLabels labels) {
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getQuestionId() == labels.timeSpent) {
                items.get(i).setStatus(2);
                notifyItemChanged(i);
                break;
            }
        }
    }

    /**
     * Uses the same search as markDone but sets status 1, which bindItem shows as not completed,
     * as it does for any status other than 2.
     */
    public void markUndone(ExerciseActionLabels labels) {
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getQuestionId() == labels.timeSpent) {
                items.get(i).setStatus(1);
                notifyItemChanged(i);
                break;
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((SimulationItemHolder) holder, position);
    }


    public SimulationItemHolder createItemHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_mock, parent, false);
        return new SimulationItemHolder(view);
    }

    public void bindItem(final SimulationItemHolder holder, int position) {
        if (null == items || items.size() < 0) return;
        final MockItemEnity mockItem = items.get(position);
        holder.nameTV.setText(mockItem.getGateName());
        if (mockItem.getStatus() == 2) {
            holder.statusTV.setText("已完成");
        } else {
            holder.statusTV.setText("未完成");
        }
        // The listener reads the item's status when tapped, not when bound, so a tap always routes
        // by the item's current status.
        holder.contentMRL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mockItem.getStatus() == 2) {
                    Intent intent = new Intent(holder.itemView.getContext(),
                            ExerciseBulletinActivity.class);
                    intent.putExtra("setId", mockItem.getQuestionId());
                    com.jess.arms.utils.ArmsUtils.startActivity(intent);
                } else {
                    ExerciseActivity.launchByExamType(holder.itemView.getContext(),
                            mockItem.getQuestionId(), mockItem.getGateName(), 12, 3);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    static class SimulationItemHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.contentMRL)
        View contentMRL;
        @BindView(R.id.nameTV)
        TextView nameTV;
        @BindView(R.id.statusTV)
        TextView statusTV;

        public SimulationItemHolder(View itemView) {
            super(itemView);
            com.jess.arms.utils.ThirdViewUtil.bindTarget(this, itemView);
        }
    }
}
