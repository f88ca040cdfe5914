/*
 * Lists per-category study results in one of two layouts, chosen once by gradeMode. One layout
 * shows score texts; the other shows finished or unfinished labels for two subjects. Each bind
 * sets the visibility of all four value views explicitly, so a recycled row never keeps views from
 * the other layout.
 */
package com.pelvavex.student.mvp.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.pelvavex.student.R;
import com.pelvavex.student.mvp.model.entity.StudyEntity;

import java.util.List;

public class StudyGradeAdapter extends RecyclerView.Adapter {

    private List<StudyEntity.ListBean> items;
    /**
     * Set only in the constructor, so every row uses the same layout for the adapter's lifetime.
     */
    private int gradeMode;

    public StudyGradeAdapter(int gradeMode, List<StudyEntity.ListBean> items) {
        this.gradeMode = gradeMode;
        this.items = items;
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
        // The cast holds because createItemHolder only returns HiItemHolder.
        fillViewHolder((HiItemHolder) holder, position);
    }

    public HiItemHolder createItemHolder(ViewGroup container, int viewType) {
        View itemView = LayoutInflater.from(container.getContext()).inflate(R.layout.item_study_grade, container, false);
        return new HiItemHolder(itemView);
    }

    public void fillViewHolder(HiItemHolder holder, int position) {
        if (null != items && items.size() >= 0) {
            StudyEntity.ListBean item = items.get(position);
            holder.tvCategory.setText(item.category);
            // Mode 1 shows scores, any other mode shows completion state
            if (1 == gradeMode) {
                holder.tvXingceScore.setVisibility(View.VISIBLE);
                holder.tvShenlunScore.setVisibility(View.VISIBLE);
                holder.tvXingceRate.setVisibility(View.GONE);
                holder.tvShenlunRate.setVisibility(View.GONE);
                // Appends the unit 分 to each score, so a score of 78 shows as 78分.
                holder.tvXingceScore.setText(item.xingceScore + "分");
                holder.tvShenlunScore.setText(item.shenlunScore + "分");
            } else {
                holder.tvXingceScore.setVisibility(View.GONE);
                holder.tvShenlunScore.setVisibility(View.GONE);
                holder.tvXingceRate.setVisibility(View.VISIBLE);
                holder.tvShenlunRate.setVisibility(View.VISIBLE);
                // Only exactly 1 counts as done, shown as 已完成 in titlebar_bg_color. Any other
                // value, 0 included, shows 未完成 in text_gray. Each branch sets both text and colour
                // so a recycled row does not keep the other colour.
                if (item.xingceRate == 1) {
                    holder.tvXingceRate.setText("已完成");
                    holder.tvXingceRate.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.titlebar_bg_color));
                } else {
                    holder.tvXingceRate.setText("未完成");
                    holder.tvXingceRate.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.text_gray));
                }
                // The second subject follows the same rule independently, so a row can show one
                // subject done and the other not.
                if (item.shenlunRate == 1) {
                    holder.tvShenlunRate.setText("已完成");
                    holder.tvShenlunRate.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.titlebar_bg_color));
                } else {
                    holder.tvShenlunRate.setText("未完成");
                    holder.tvShenlunRate.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.text_gray));
                }
            }
        }
    }

    /**
     * Holds the five TextViews. Score and rate views share a row, and which pair is visible
     * depends on gradeMode.
     */
    static class HiItemHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_category)
        TextView tvCategory;
        @BindView(R.id.tv_xingce_score)
        TextView tvXingceScore;
        @BindView(R.id.tv_shenlun_score)
        TextView tvShenlunScore;
        @BindView(R.id.tv_xingce_rate)
        TextView tvXingceRate;
        @BindView(R.id.tv_shenlun_rate)
        TextView tvShenlunRate;

        public HiItemHolder(View itemView) {
            super(itemView);
            com.jess.arms.utils.ThirdViewUtil.bindTarget(this, itemView);
        }
    }
}
