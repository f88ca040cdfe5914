/*
 * Shows a list of knowledge-point names, each row with a divider line below it except the last.
 * setItems copies the given entities into the adapter's own list and refreshes every row. A click
 * on a row's root view reports that view and the bound position to the listener set through
 * setItemClickListener, if there is one.
 */
package com.pelvavex.student.mvp.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.jess.arms.utils.ThirdViewUtil;
import com.pelvavex.student.R;
import com.pelvavex.student.mvp.model.entity.ConsolidationEntity;

import java.util.ArrayList;
import java.util.List;

public class KnowledgeAdapter extends RecyclerView.Adapter<KnowledgeAdapter.KnowledgeItemHolder> {
    private List<ConsolidationEntity> items = new ArrayList<>();

    public void setItems(List<ConsolidationEntity> data) {
        items.clear();
        items.addAll(data);
        // Refreshes all rows at once, so the divider of the row that was previously last is
        // recomputed too.
        notifyDataSetChanged();
    }

    /**
     * Null until set; clicks are ignored while it is null.
     */
    private ItemClickListener itemClickListener = null;

    public void setItemClickListener(ItemClickListener listener) {
        this.itemClickListener = listener;
    }

    @Override
    public KnowledgeItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_pop_knowledge, parent, false);
        return new KnowledgeItemHolder(itemView);
    }

    @Override
    public void onBindViewHolder(KnowledgeItemHolder holder, final int position) {
        if (items != null && items.size() >= 0) {
            ConsolidationEntity item = items.get(position);
            holder.knowledgeTV.setText(item.knowledgeName);

            // With 3 items, positions 0 and 1 show the line and position 2 hides it. The else
            // branch is needed because a reused holder may have been the last row before.
            if (position == items.size() - 1) {
                holder.lineView.setVisibility(View.GONE);
            } else {
                holder.lineView.setVisibility(View.VISIBLE);
            }

            holder.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View view) {
                    if (itemClickListener != null) {
                        // Passes the position captured when the row was bound.
                        itemClickListener.onItemClick(view, position);
                    }
                }
            });
        }
    }


    @Override
    public int getItemCount() {
        if (items == null)
            return 0;
        return items.size();
    }

    static class KnowledgeItemHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rootView)
        View rootView;
        @BindView(R.id.knowledgeTV)
        TextView knowledgeTV;
        @BindView(R.id.lineView)
        View lineView;


        public KnowledgeItemHolder(View itemView) {
            super(itemView);
            ThirdViewUtil.bindTarget(this, itemView);
        }
    }
    /**
     * Receives the clicked root view and the row's position as it was at bind time.
     */
    public interface ItemClickListener {
        void onItemClick(View view, int position);
    }
}
