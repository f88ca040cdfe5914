/*
 * Shows consolidation entries by name, and on tap starts an exercise for the entry's id and name
 * with the fixed argument 4. The adapter owns its list, and setItems swaps the list in full and
 * redraws every row.
 */
package com.pelvavex.student.mvp.ui.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.pelvavex.student.R;
import com.pelvavex.student.mvp.model.entity.ConsolidationEntity;
import com.pelvavex.student.mvp.ui.activity.ExerciseActivity;

import java.util.ArrayList;
import java.util.List;

public class ConsolidationAdapter extends RecyclerView.Adapter<ConsolidationAdapter.ConsolidationHolder> {

    private List<ConsolidationEntity.ListBean> items = new ArrayList<>();

    /**
     * Elements are copied into the existing list. A null argument throws after the list has been
     * emptied.
     */
    public void setItems(List<ConsolidationEntity.ListBean> items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public ConsolidationHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Uses the same row layout as the class exercise list, so both lists rely on its nameTV
        // and contentMRL ids.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_consolidation, parent, false);
        return new ConsolidationHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ConsolidationHolder holder, int position) {
        if (null != items && items.size() >= 0) {
            ConsolidationEntity.ListBean bean = items.get(position);
            holder.nameTV.setText(bean.name);
            // The handler captures this bean, so rebinding the holder at another position installs
            // a new handler for the new bean.
            holder.contentMRL.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ExerciseActivity.launchBySid(holder.itemView.getContext(), bean.id, bean.name, 4);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return null == items ? 0 : items.size();
    }

    static class ConsolidationHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.nameTV)
        TextView nameTV;
        @BindView(R.id.contentMRL)
        View contentMRL;

        public ConsolidationHolder(@NonNull View itemView) {
            super(itemView);
            com.jess.arms.utils.ThirdViewUtil.bindTarget(this, itemView);
        }
    }
}
