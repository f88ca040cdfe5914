/*
 * Shows a list of gates with their names and task counts, and reports taps to the
 * OnGateClickListener given at construction. The Adapter overrides forward to createItemHolder and
 * bindItemHolder, which inflate item_gate and fill a GateItemHolder from the entity at that
 * position.
 */
package com.pelvavex.student.mvp.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.pelvavex.student.R;
import com.pelvavex.student.mvp.model.entity.GateItemEntity;

import java.util.List;

/**
 * 闯关列表
 */

public class GateListAdapter extends RecyclerView.Adapter {
    private List<GateItemEntity> gates;
    /**
     * May be null, in which case taps are ignored.
     */
    private OnGateClickListener listener;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItemHolder((GateItemHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    public GateListAdapter(List<GateItemEntity> items, OnGateClickListener onGateClickListener) {
        this.gates = items;
        this.listener = onGateClickListener;
    }

    public GateItemHolder createItemHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_gate, parent, false);
        GateItemHolder holder = new GateItemHolder(view);
        return holder;
    }

    public void bindItemHolder(GateItemHolder holder, int position) {
        if (gates == null || gates.size() < 0) {
            return;
        }
        final GateItemEntity gate = gates.get(position);
        holder.mNameTV.setText(gate.getGateName());
        holder.mTaskNumTV.setText(gate.getCurrentGateTask());
        holder.mTotalTaskTV.setText(gate.getCurrentGateTotalTask());
        // The tapped entity is captured on each bind, so a recycled row reports the gate it shows
        // now.
        holder.contentMRL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onGateClick(gate);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return gates == null ? 0 : gates.size();
    }

    static class GateItemHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.contentMRL)
        View contentMRL;
        @BindView(R.id.nameTV)
        TextView mNameTV;
        @BindView(R.id.taskNumTV)
        TextView mTaskNumTV;
        @BindView(R.id.totalTaskTV)
        TextView mTotalTaskTV;

        public GateItemHolder(View itemView) {
            super(itemView);
            com.jess.arms.utils.ThirdViewUtil.bindTarget(this, itemView);
        }
    }

    /**
     * Receives the tapped row's gate entity, not its position.
     */
    public interface OnGateClickListener {
        void onGateClick(GateItemEntity gate);
    }
}
