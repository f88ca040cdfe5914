/*
 * Shows cached PDF entries by name and size, and lets the user either open an entry or, in
 * selection mode, tick several of them. Selection lives in each entity's isSelected flag, while
 * selectedCount keeps a running total that each change reports to the optional listener. Callers
 * switch modes with setSelectionMode and bulk-change with selectAll or clearSelection, and the row
 * click handler set in onBindViewHolder toggles single items.
 */
package com.pelvavex.student.mvp.ui.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.pelvavex.student.R;
import com.pelvavex.student.mvp.model.entity.PDFEntity;
import com.pelvavex.student.mvp.ui.activity.PDFActivity;

import java.util.List;

public class CacheListAdapter extends RecyclerView.Adapter<CacheListAdapter.ViewHolder> {

    /**
     * Held by reference, so the flags flipped here are set on the caller's own entity objects; it
     * must not be null, since every method calls items.size().
     */
    private List<PDFEntity> items;

    /** 是否为多选模式 */
    private boolean selectionMode = false;

    /** 当前选中的数量 */
    private int selectedCount = 0;

    // 选中数量变化监听器
    private OnSelectionCountListener listener;

    public interface OnSelectionCountListener {
        void onSelectionCountChanged(int count);
    }

    public void setCountListener(OnSelectionCountListener listener) {
        this.listener = listener;
    }

    // 是否处于多选模式
    public boolean isSelectionMode() {
        return selectionMode;
    }

    // 切换模式
    public void setSelectionMode(boolean selectionMode) {
        this.selectionMode = selectionMode;
        // Leaving selection mode unticks every entity and zeroes the count, while entering keeps
        // the existing flags. This method sends no notify call, so rows show the new checkbox
        // visibility only after they are rebound.
        if (!selectionMode) {
            // 退出模式，重置所有选择
            selectedCount = 0;
            for (int i = 0; i < items.size(); i++) {
                items.get(i).isSelected = false;
            }
        }
        if (listener != null) listener.onSelectionCountChanged(selectedCount);
    }

    // 全选/全不选
    public void selectAll(boolean selectAll) {
        // Example: with 5 items, selectAll(true) sets the count to 5 and every flag to true, and
        // selectAll(false) sets 0 and every flag to false.
        selectedCount = selectAll ? items.size() : 0;
        for (int i = 0; i < items.size(); i++) {
            items.get(i).isSelected = selectAll;
        }
        notifyDataSetChanged();
        if (listener != null) listener.onSelectionCountChanged(selectedCount);
    }

    public void clearSelection() {
        // Resets the counter and clears every entity's isSelected flag.
        selectedCount = 0;
        for (int i = 0; i < items.size(); i++) {
            items.get(i).isSelected = false;
        }
        if (listener != null) listener.onSelectionCountChanged(selectedCount);
        notifyDataSetChanged();
    }

    public CacheListAdapter(List<PDFEntity> items) {
        this.items = items;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cache, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        PDFEntity entity = items.get(position);
        // 绑定选择框可见性和状态
        holder.checkBox.setVisibility(selectionMode ? View.VISIBLE : View.GONE);
        holder.checkBox.setChecked(entity.isSelected);
        holder.contentTV.setText(entity.getName());
        holder.sizeTV.setText(entity.getSize());
        // A new handler is installed on each bind and captures this position's entity and holder,
        // so a recycled row never acts on its previous entity.
        holder.contentLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In selection mode a click flips the flag and moves the count by one, so a count
                // of 2 and an unticked row gives 3. Outside it, the click opens the PDF by its URL
                // and name.
                if (selectionMode) {
                    // 多选模式：切换选择状态
                    entity.isSelected = !entity.isSelected;
                    // Only this row's checkbox is updated directly, with no notify call on the
                    // adapter.
                    holder.checkBox.setChecked(entity.isSelected);

                    // 更新计数
                    if (entity.isSelected) {
                        selectedCount++;
                    } else {
                        selectedCount--;
                    }
                    // 通知监听器
                    if (listener != null) listener.onSelectionCountChanged(selectedCount);
                } else {
                    PDFActivity.start(holder.itemView.getContext(), entity.getUrl(), entity.getName());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.checkCB)
        CheckBox checkBox;
        @BindView(R.id.contentTV)
        TextView contentTV;
        @BindView(R.id.sizeTV)
        TextView sizeTV;
        @BindView(R.id.contentLL)
        LinearLayout contentLL;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            com.jess.arms.utils.ThirdViewUtil.bindTarget(this, itemView);
        }
    }
}
