/*
 * Shows a list of sign records, each row with a formatted date and a status text. The adapter can
 * start with a list or with null and take a new list later through setRecords, which replaces the
 * reference and redraws every row.
 */
package com.pelvavex.student.mvp.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.pelvavex.student.R;
import com.pelvavex.student.app.utils.DateUtils;
import com.pelvavex.student.mvp.model.entity.SignRecordEntity;

import java.util.List;

public class SignRecordAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<SignRecordEntity> records;

    public SignRecordAdapter(List<SignRecordEntity> records) {
        this.records = records;
    }

    /**
     * This refreshes the whole list with notifyDataSetChanged rather than single rows. Passing
     * null empties the view, because getItemCount treats null as 0.
     */
    public void setRecords(List<SignRecordEntity> records) {
        this.records = records;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((ViewHolder) holder, position);
    }


    public ViewHolder createItemHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_sign_record, parent, false);
        return new ViewHolder(view);
    }

    public void bindItem(ViewHolder holder, int position) {
        // Only called for positions below getItemCount, which is 0 when records is null, so
        // records is non-null here.
        SignRecordEntity record = records.get(position);
        holder.mDateTV.setText(DateUtils.formatDateChinese(record.date));
        holder.mStatusTV.setText(record.status);
    }

    @Override
    public int getItemCount() {
        return records == null ? 0 : records.size();
    }


    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.dateTV)
         TextView mDateTV;
        @BindView(R.id.statusTV)
        TextView mStatusTV;

        public ViewHolder(View itemView) {
            super(itemView);
            com.jess.arms.utils.ThirdViewUtil.bindTarget(this, itemView);
        }
    }
}
