/*
 * Lists past exam papers; each row shows a title, a difficulty line and a label that depends on
 * whether the item holds a nonzero uncompleted value. That value also drives the tap: a nonzero
 * value resumes through launchByType4 with it, and zero opens the paper by its id through
 * launchBySid. The two update methods change one matching item in the shared list and redraw only
 * that row.
 */
package com.pelvavex.student.mvp.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.pelvavex.student.R;
import com.pelvavex.student.app.event.ExerciseActionLabels;
import com.pelvavex.student.mvp.model.entity.OverYearEntity;
import com.pelvavex.student.mvp.ui.activity.ExerciseActivity;

import java.util.List;

/**
 * 历年真题列表adpater
 */
public class OverYearListAdapter
        extends
        RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<OverYearEntity.ListBean> items;

    public OverYearListAdapter(List<OverYearEntity.ListBean> items) {
        this.items = items;
    }

    /**
     * Matches on the uncompleted value itself, not the id: the first item whose uncompleted equals
     * labels.extraLong is reset to 0, which switches its label and tap action to the zero case.
     */
    public void clearUncompleted(ExerciseActionLabels labels) {
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getUncompleted() == labels.extraLong) {
                items.get(i).setUncompleted(0L);
                notifyItemChanged(i);
                break;
            }
        }
    }

    /**
     * Finds the first item whose id equals labels.timeSpent and stores labels.extraLong as its
     * uncompleted value. For example, extraLong 57 makes that row resume with 57 on tap, while
     * extraLong 0 sets it back to the zero case.
     */
    public void updateUncompleted(ExerciseActionLabels labels) {
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getId() == labels.timeSpent) {
                items.get(i).setUncompleted(labels.extraLong);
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
        bindItem((OverYearItemHolder) holder, position);
    }


    public OverYearItemHolder createItemHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_overyear, parent, false);
        return new OverYearItemHolder(view);
    }

    public void bindItem(final OverYearItemHolder holder, int position) {
        if (null == items || items.size() < 0) return;
        final OverYearEntity.ListBean listBean = items.get(position);
        holder.tvName.setText(listBean.getTitle());
        // The difficulty number is turned into a string and fed to the R.string.difficulty format
        // resource.
        holder.tvDifficulty.setText(holder.itemView.getContext().getString(R.string.difficulty, listBean.getDifficult() + ""));
        // 0L is the only value treated as nothing to resume; any other value, negative included,
        // picks the resume label.
        if (listBean.getUncompleted() != 0L) {
            holder.tvContinue.setText(R.string.sim_practise_go);
        } else {
            holder.tvContinue.setText(R.string.sim_watching);
        }

        holder.contentMRL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the uncompleted value at tap time, so updates made through the two methods
                // after binding still steer the click.
                if (listBean.getUncompleted() != 0L) {
                    ExerciseActivity.launchByType4(holder.itemView.getContext(),
                            listBean.getUncompleted(), listBean.getTitle(), 4);
                } else {
                    ExerciseActivity.launchBySid(holder.itemView.getContext(),
                            listBean.getId(), listBean.getTitle(), 4);
                }

            }
        });
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    static class OverYearItemHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.contentMRL)
        View contentMRL;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_difficulty)
        TextView tvDifficulty;
        @BindView(R.id.tv_continue)
        TextView tvContinue;

        public OverYearItemHolder(View itemView) {
            super(itemView);
            com.jess.arms.utils.ThirdViewUtil.bindTarget(this, itemView);
        }
    }
}
