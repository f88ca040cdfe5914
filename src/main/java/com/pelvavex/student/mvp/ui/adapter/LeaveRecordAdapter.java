/*
 * Renders a list of leave requests, one row per record, with requester, request time, start and
 * end time, day count, reason, status and approval details. Status codes 2 and 3 each get their
 * own label and color, and any other value shows a pending label. The approver name and approval
 * time appear only when the approver name is non-empty. The record list is kept as given and may
 * be null, which shows as an empty list.
 */
package com.pelvavex.student.mvp.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.jess.arms.utils.ThirdViewUtil;
import com.pelvavex.student.R;
import com.pelvavex.student.app.utils.DateUtils;
import com.pelvavex.student.mvp.model.entity.LeaveRecordEntity;

import java.util.List;

public class LeaveRecordAdapter extends RecyclerView.Adapter<LeaveRecordAdapter.RecordHolder> {
    /**
     * Kept as passed; may be null.
     */
    private List<LeaveRecordEntity> records;

    public LeaveRecordAdapter(List<LeaveRecordEntity> records) {
        this.records = records;
    }

    @Override
    public RecordHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_leave_record_list, parent, false);
        return new RecordHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecordHolder holder, int position) {
        if (records != null && records.size() >= 0) {
            LeaveRecordEntity entity = records.get(position);

            // Every branch sets both text and color, so a reused holder never keeps an earlier
            // row's status or color.
            if (entity.approvalStatus == 2) {
                holder.mStatusTV.setText("审批通过");
                holder.mStatusTV.setTextColor(holder.itemView.getContext().getResources()
                        .getColor(R.color.titlebar_bg_color));
            } else if (entity.approvalStatus == 3) {
                holder.mStatusTV.setText("审批拒绝");
                holder.mStatusTV.setTextColor(holder.itemView.getContext().getResources()
                        .getColor(R.color.red));
            } else {
                holder.mStatusTV.setText("待审批");
                holder.mStatusTV.setTextColor(holder.itemView.getContext().getResources()
                        .getColor(R.color.titlebar_bg_color));
            }
            holder.mLeaveUserTV.setText(entity.userName);
            // Each stored time is divided by 1000 before formatting; for example, a value of 90000
            // is passed on as 90.
            holder.mRequestTimeTV.setText(DateUtils.formatUnixSeconds(entity.requestTime / 1000));
            holder.mStartTimeTV.setText("开始时间：" + DateUtils.formatUnixSeconds(entity.startTime / 1000));
            holder.mEndTimeTV.setText("结束时间：" + DateUtils.formatUnixSeconds(entity.endTime / 1000));
            // For example, leaveDays 3 shows the label followed by 3 and the day suffix.
            holder.mDaysTV.setText("请假天数：" + entity.leaveDays + "天");
            holder.mReasonTV.setText("请假理由：" + entity.reason);
            // Both approval views are shown or hidden together. The hiding branch is needed
            // because holders are reused and may still show an earlier row's approval.
            if (!TextUtils.isEmpty(entity.approvalName)) {
                holder.mApproverTV.setVisibility(View.VISIBLE);
                holder.mApproveTimeTV.setVisibility(View.VISIBLE);

                holder.mApproverTV.setText(entity.approvalName);
                holder.mApproveTimeTV.setText("审批时间：" + DateUtils.formatUnixSeconds(entity.approvalTime / 1000));
            } else {
                holder.mApproverTV.setVisibility(View.GONE);
                holder.mApproveTimeTV.setVisibility(View.GONE);;
            }
        }
    }


    @Override
    public int getItemCount() {
        // A null list reports 0, so onBindViewHolder is never called for it.
        if (records == null)
            return 0;
        return records.size();
    }

    static class RecordHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.leaveUserTV)
        TextView mLeaveUserTV;
        @BindView(R.id.requestTimeTV)
        TextView mRequestTimeTV;
        @BindView(R.id.startTimeTV)
        TextView mStartTimeTV;
        @BindView(R.id.endTimeTV)
        TextView mEndTimeTV;
        @BindView(R.id.daysTV)
        TextView mDaysTV;
        @BindView(R.id.reasonTV)
        TextView mReasonTV;
        @BindView(R.id.approverTV)
        TextView mApproverTV;
        @BindView(R.id.approveTimeTV)
        TextView mApproveTimeTV;
        @BindView(R.id.statusTV)
        TextView mStatusTV;

        public RecordHolder(View itemView) {
            super(itemView);
            ThirdViewUtil.bindTarget(this, itemView);
        }
    }
}
