/*
 * Lists simulation entries. Each row shows a title, difficulty, an icon and a status label, and a
 * tap opens ExerciseActivity. The constructor's viewType, not RecyclerView's per-row view type,
 * chooses the icon and the launch variant: 2 for one set, any other value for the other. Each
 * item's uncompleted value decides between launchByType4 with that value and a launch by the
 * item's id. clearUncompleted and restoreUncompleted change that value in place from an
 * ExerciseActionLabels event and refresh only the changed row.
 */
package com.pelvavex.student.mvp.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.pelvavex.student.R;
import com.pelvavex.student.app.event.ExerciseActionLabels;
import com.pelvavex.student.mvp.model.entity.SimulationEntity;
import com.pelvavex.student.mvp.ui.activity.ExerciseActivity;

import java.util.List;

public class SimulationAdapter extends RecyclerView.Adapter {

    private List<SimulationEntity.ListBean> items;
    /**
     * Mode read by fillViewHolder and its click listener. The value 2 selects
     * R.drawable.ic_common_expertdensevolume and the launches that pass 6; any other value uses
     * ic_common_simulation and 5.
     */
    private int viewType;

    public SimulationAdapter(List<SimulationEntity.ListBean> items, int viewType) {
        this.items = items;
        this.viewType = viewType;
    }

    // Resets the first item whose unfinished record matches the event
    public void clearUncompleted(ExerciseActionLabels event) {
        // Stops at the first match, so at most one row changes, and no match means no
        // notification. For example, with uncompleted values 0, 57, 57 and extraLong 57, only
        // index 1 is reset to 0. An event whose extraLong is 0 matches the first item already at 0
        // and only re-notifies it.
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getUncompleted() == event.extraLong) {
                items.get(i).setUncompleted(0L);
                notifyItemChanged(i);
                break;
            }
        }
    }

    // Stores the event's unfinished record on the item with the matching id
    public void restoreUncompleted(ExerciseActionLabels event) {
        // Matches the item's id against event.timeSpent, then stores extraLong as the item's
        // uncompleted value. After notifyItemChanged, the row shows the resume label and a tap
        // resumes with that value.
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getId() == event.timeSpent) {
                items.get(i).setUncompleted(event.extraLong);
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
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns SimulationItemHolder.
        fillViewHolder((SimulationItemHolder) holder, position);
    }

    public SimulationItemHolder createItemHolder(ViewGroup container, int viewType) {
        View itemView = LayoutInflater.from(container.getContext()).inflate(R.layout.item_simulation, container, false);
        return new SimulationItemHolder(itemView);
    }

    public void fillViewHolder(final SimulationItemHolder holder, int position) {
        if (this.items != null && this.items.size() >= 0) {
            final SimulationEntity.ListBean item = items.get(position);

            holder.tvName.setText(item.getTitle());
            // getDifficult() + "" turns the value into text for the R.string.difficulty format
            // argument.
            holder.tvDifficulty.setText(holder.itemView.getContext().getString(R.string.difficulty, item.getDifficult() + ""));

            // A nonzero uncompleted value shows sim_practise_go. A value of 0 shows sim_watching.
            if (item.getUncompleted() != 0) {
                holder.tvContinue.setText(R.string.sim_practise_go);
            } else {
                holder.tvContinue.setText(R.string.sim_watching);
            }

            if (viewType == 2) {
                holder.mImageView.setImageDrawable(com.jess.arms.utils.ArmsUtils.getDrawablebyResource(holder.itemView.getContext(), R.drawable.ic_common_expertdensevolume));
            } else {
                holder.mImageView.setImageDrawable(com.jess.arms.utils.ArmsUtils.getDrawablebyResource(holder.itemView.getContext(), R.drawable.ic_common_simulation));
            }

            // The listener reads item.getUncompleted() when clicked, not when bound, so a later
            // change to the same item object is used even before the row rebinds.
            holder.contentMRL.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Four cases. With viewType 2 and uncompleted 57, it calls launchByType4 with
                    // 57 and 6. With viewType 2 and uncompleted 0, it calls launchByType6 with the
                    // id and 6. With any other viewType, the same pair uses 5, and launchByType3
                    // replaces launchByType6.
                    if (viewType == 2) {
                        if (item.getUncompleted() != 0) {
                            ExerciseActivity.launchByType4(holder.itemView.getContext(), item.getUncompleted(), item.getTitle(), 6);
                        } else {
                            ExerciseActivity.launchByType6(holder.itemView.getContext(), item.getId(), item.getTitle(), 6);
                        }
                    } else {
                        if (item.getUncompleted() != 0) {
                            ExerciseActivity.launchByType4(holder.itemView.getContext(), item.getUncompleted(), item.getTitle(), 5);
                        } else {
                            ExerciseActivity.launchByType3(holder.itemView.getContext(), item.getId(), item.getTitle(), 5);
                        }
                    }
                }
            });
        }
    }

    static class SimulationItemHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.contentMRL)
        View contentMRL;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_difficulty)
        TextView tvDifficulty;
        @BindView(R.id.tv_continue)
        TextView tvContinue;
        @BindView(R.id.imagIV)
        ImageView mImageView;


        public SimulationItemHolder(View itemView) {
            super(itemView);
            com.jess.arms.utils.ThirdViewUtil.bindTarget(this, itemView);
        }
    }
}
