/*
 * Shows one card per sub class with its name, time and place, and beneath them either a nested
 * list of sign records or a no-data label. onBindViewHolder resizes the card, fills the texts and
 * chooses between the nested list and the empty label. It keeps one SignRecordAdapter per holder
 * across rebinds. Tapping the top area opens a CustomDialog that repeats the time and place with a
 * single confirm button.
 */
package com.pelvavex.student.mvp.ui.adapter;

import android.content.DialogInterface;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.pelvavex.student.R;
import com.pelvavex.student.mvp.model.entity.SignRecordEntity;
import com.pelvavex.student.mvp.model.entity.SubClassEntity;
import com.pelvavex.student.mvp.ui.view.b.CustomDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * @ desc 签到课（签到子课列表）列表的Adapter
 */
public class SignSubClassAdapter extends RecyclerView.Adapter{

    /**
     * Held by reference as passed in. A null list gives zero items through getItemCount.
     */
    private List<SubClassEntity> subClasses;

    public SignSubClassAdapter(List<SubClassEntity> subClasses) {
        this.subClasses = subClasses;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sign_subclass, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder1, int position) {
        final ViewHolder holder = (ViewHolder) holder1;
        ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
        // On every bind the width is set to ArmsUtils.getScreenWidth minus ArmsUtils.dip2px(context, 14f), overriding whatever width
        // the layout file declares.
        lp.width = com.jess.arms.utils.ArmsUtils.getScreenWidth(holder.itemView.getContext())
                - com.jess.arms.utils.ArmsUtils.dip2px(holder.itemView.getContext(), 14f);
        // Setting the params back on the view makes the changed width take effect.
        holder.itemView.setLayoutParams(lp);

        final SubClassEntity subClass = subClasses.get(position);
        holder.mSubTitleTV.setText(subClass.getSubClassName());
        holder.mAddressTV.setText("地点：" + subClass.getAddress());
        holder.mTimeTV.setText("时间：" + subClass.getTime());

        // Both views are hidden first because holders are recycled, so a row that earlier showed
        // records does not keep showing them. When mSignRecordList is null, both stay hidden and
        // the nested adapter is not touched.
        holder.mNoDataTV.setVisibility(View.GONE);
        holder.mRecyclerView.setVisibility(View.GONE);

        // A non-empty list shows the nested RecyclerView and an empty one shows mNoDataTV. For
        // example, 3 records make the list visible, while 0 records show the no-data text.
        if (null != subClass.mSignRecordList) {
            if (subClass.mSignRecordList.size() > 0) {
                holder.mRecyclerView.setVisibility(View.VISIBLE);
            } else {
                holder.mNoDataTV.setVisibility(View.VISIBLE);
            }

            // Copies the records into a new ArrayList so the nested adapter never holds the
            // entity's own list object.
            List<SignRecordEntity> mItems = new ArrayList<>();
            mItems.addAll(subClass.mSignRecordList);
            // The nested adapter and its LinearLayoutManager are built only on the holder's first
            // bind. Later binds of a recycled holder pass new data through setRecords.
            if (null == holder.recordAdapter) {
                holder.recordAdapter = new SignRecordAdapter(mItems);
                holder.mRecyclerView.setLayoutManager(new LinearLayoutManager(holder.itemView.getContext()));
                holder.mRecyclerView.setAdapter(holder.recordAdapter);
            } else {
                holder.recordAdapter.setRecords(mItems);
            }
        }

        // A new listener is set on every bind so it captures this position's subClass, replacing
        // the one from the holder's earlier row.
        holder.mTopLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StringBuilder messageBuilder = new StringBuilder();
                messageBuilder.append("上课时间：").append(subClass.getTime());
                StringBuilder contentBuilder = new StringBuilder();
                contentBuilder.append("上课地点：").append(subClass.getAddress());

                // The title is the sub-class name, and the message and content carry the labelled
                // time and place built just above.
                new CustomDialog.Builder(holder.itemView.getContext())
                        .setTitle(subClass.getSubClassName())
                        .setMessage((CharSequence) messageBuilder.toString())
                        .setContent((CharSequence) contentBuilder.toString())
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The confirm button only closes the dialog.
                                dialog.dismiss();
                            }
                        }).create().show();
            }
        });
    }

    @Override
    public int getItemCount() {
        return subClasses == null ? 0 : subClasses.size();
    }

    /**
     * Row views plus the nested record adapter. The adapter lives as long as the holder so rebinds
     * can reuse it.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.topLL)
        LinearLayout mTopLL;
        @BindView(R.id.subTitleTV)
        TextView mSubTitleTV;
        @BindView(R.id.timeTV)
        TextView mTimeTV;
        @BindView(R.id.addressTV)
        TextView mAddressTV;
        @BindView(R.id.signRecordRV)
        RecyclerView mRecyclerView;
        @BindView(R.id.noDataTV)
        TextView mNoDataTV;

        SignRecordAdapter recordAdapter;

        public ViewHolder(View itemView) {
            super(itemView);
            // onBindViewHolder reads the @BindView fields directly, so they must be populated by
            // the end of construction.
            com.jess.arms.utils.ThirdViewUtil.bindTarget(this, itemView);
        }
    }
}
