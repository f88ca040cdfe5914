/*
 * RecyclerView adapter listing attendance entries. setEntities copies a list into the adapter's
 * own ArrayList and redraws. createHolder inflates item_attendance rows, and bindHolder fills the
 * time and content text and styles the right-hand button from attendanceStatus. Tapping the button
 * starts SignInActivity for a result.
 */
package com.pelvavex.student.mvp.ui.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.pelvavex.student.R;
import com.pelvavex.student.mvp.model.entity.AttendanceEntity;
import com.pelvavex.student.mvp.ui.activity.SignInActivity;
import com.pelvavex.student.mvp.ui.view.RoundCornerBorderButton;

import java.util.ArrayList;
import java.util.List;

public class AttendanceAdapter extends RecyclerView.Adapter {

    private List<AttendanceEntity> entities = new ArrayList<>();

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // The cast holds because onCreateViewHolder only ever returns AttendanceHolder.
            bindHolder((AttendanceHolder) holder,position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent,viewType);
    }

    public AttendanceAdapter() {
    }

    public void setEntities(List<AttendanceEntity> entities){
        // Clearing then adding keeps the adapter's list separate from the caller's. A null
        // argument throws NullPointerException from addAll after the old rows are already cleared.
        this.entities.clear();
        this.entities.addAll(entities);
        notifyDataSetChanged();
    }
    static class AttendanceHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.timeTV)
        TextView   mTimeTV;
        @BindView(R.id.nameTV)
        TextView   mNameTV;
        @BindView(R.id.rightRCBTN)
        RoundCornerBorderButton           mRightRCBTN;
        public AttendanceHolder(View itemView) {
            super(itemView);
            // The three @BindView fields must be filled here, because bindHolder dereferences all
            // of them without checks.
            com.jess.arms.utils.ThirdViewUtil.bindTarget(this,itemView);
        }
    }

    public AttendanceHolder createHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so RecyclerView can add the row itself, while parent still
        // supplies the layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_attendance,parent,false);
        return new AttendanceHolder(view);
    }

    public void bindHolder(final AttendanceHolder holder, int position) {
        if(entities == null || entities.size() < 0)
            return;
        AttendanceEntity entity = entities.get(position);
        holder.mTimeTV.setText(entity.teachTime);
        holder.mNameTV.setText(entity.teachContent);
        // Status 0 is the only enabled case, drawn in blue; for example, a row with status 0 shows
        // the pending label in white on text_blue.
        if(0 == entity.attendanceStatus){
            holder.mRightRCBTN.setText("待签到");
            holder.mRightRCBTN.setEnabled(true);
            holder.mRightRCBTN.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.white));
            holder.mRightRCBTN.setNormalColor(R.color.text_blue);
            holder.mRightRCBTN.setPressedColor(R.color.text_blue_press);
            holder.mRightRCBTN.setStrokeColor(R.color.text_blue);
        }else {
            holder.mRightRCBTN.setEnabled(false);
            // Black is set before the label chain so codes 3 and 4 can override it with red.
            holder.mRightRCBTN.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.black));
            if(1 == entity.attendanceStatus)
                holder.mRightRCBTN.setText("已签到");
            else if(2 == entity.attendanceStatus)
                holder.mRightRCBTN.setText("请假");
            else if(3 == entity.attendanceStatus) {
                holder.mRightRCBTN.setText("迟到");
                holder.mRightRCBTN.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.red));
            }
            else if(4 == entity.attendanceStatus) {
                holder.mRightRCBTN.setText("旷课");
                holder.mRightRCBTN.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.red));
            }

            else if(5 == entity.attendanceStatus)
                holder.mRightRCBTN.setText("销假");
            else if(6 == entity.attendanceStatus)
                holder.mRightRCBTN.setText("补签");
            else if(7 == entity.attendanceStatus)
                holder.mRightRCBTN.setText("待审批");
            // Every non-zero code gets the light_blue styling, including values above 7 that have
            // no label of their own. Those values keep whatever text the recycled button showed
            // last.
            holder.mRightRCBTN.setNormalColor(R.color.light_blue);
            holder.mRightRCBTN.setPressedColor(R.color.light_blue_press);
            holder.mRightRCBTN.setStrokeColor(R.color.light_blue);

        }
        // A new listener replaces the previous one on each bind; holder is final so the anonymous
        // class can capture it.
        holder.mRightRCBTN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The row context is cast to Activity, so rows must be inflated with an Activity
                // context, and the result returns there under request code 111. Android delivers
                // no clicks to a disabled view, so in practice only status 0 rows launch this.
                com.jess.arms.utils.ArmsUtils.startActivityForResult((Activity)holder.itemView.getContext(),new Intent(holder.itemView.getContext(),SignInActivity.class),111);
            }
        });

    }

    @Override
    public int getItemCount() {
        return entities==null ? 0 : entities.size();
    }
}
