/*
 * Lists practice records, one outer row per record. Each row shows the record's creation date and
 * a nested RecyclerView. Each bind builds a fresh inner adapter that holds just that one record
 * and draws its title, question count, difficulty, type icon and completion text. Tapping the
 * inner row opens the exercise screen if the record is not finished, or the report screen if it
 * is. markCompleted updates a record in place and rebinds its outer row, which rebuilds the inner
 * row with the new state.
 */
package com.pelvavex.student.mvp.ui.adapter;

import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelvavex.student.R;
import com.pelvavex.student.mvp.model.entity.RecordEntity;
import com.pelvavex.student.mvp.ui.activity.ExerciseActivity;
import com.pelvavex.student.mvp.ui.activity.ExerciseBulletinActivity;

import java.util.ArrayList;
import java.util.List;

public class RecordAdapter extends RecyclerView.Adapter<RecordAdapter.RecordViewHolder> {

    /**
     * Held by reference; markCompleted changes its entries directly.
     */
    private List<RecordEntity> records;

    public RecordAdapter(List<RecordEntity> records ) {
        this.records = records;
    }

    @NonNull
    @Override
    public RecordViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createRecordViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecordViewHolder holder, int position) {
        bindRecordViewHolder(holder, position);
    }

    public RecordViewHolder createRecordViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_record_time, parent, false);
        // Level 0 makes the holder look up only the date text and the nested list.
        RecordViewHolder viewHolder = new RecordViewHolder(itemView, 0);
        return viewHolder;
    }

    public void bindRecordViewHolder(@NonNull RecordViewHolder holder, int position) {
        RecordEntity data = records.get(position);
        holder.timeText.setText(records.get(position).getCreateDate());

        // A new one-item list, adapter and layout manager are made on every bind, so a rebind
        // after markCompleted shows the record's current fields.
        List<RecordEntity> list=new ArrayList<>();
        list.add(data);
        RecordItemAdapter adapter = new RecordItemAdapter(list);
        holder.itemList.setAdapter(adapter);
        holder.itemList.setLayoutManager(new LinearLayoutManager(holder.itemView.getContext()));

    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty.
        return records==null?0:records.size();
    }

    /**
     * Finds the first record whose id matches, sets its right count and a completion state of 2,
     * which the inner row reads as finished, and rebinds that one outer row; with no match nothing
     * changes.
     */
    public void markCompleted(long id, int rightTotal) {
        if (records!=null){
            RecordEntity data;
            for (int i=0;i<records.size();i++){
                data = records.get(i);
                if (data.getId()==id){
                    data.setRightTotal(rightTotal);
                    data.setIsCompleted(2);
                    notifyItemChanged(i);
                    break;
                }
            }
        }
    }

    /**
     * One holder class for both levels: the level passed in decides which views are looked up, and
     * the other level's fields stay null.
     */
    static class RecordViewHolder extends RecyclerView.ViewHolder {
        // 第一层
        public TextView timeText;
        public RecyclerView itemList;

        // 第二层
        public TextView nameText;
        public TextView totalText;
        public TextView degreeText;
        public TextView rightNumText;
        public View contentLayout;  //内容的父布局
        public ImageView iconView;

        public RecordViewHolder(@NonNull View itemView, int level) {
            super(itemView);
            if (level == 0){
                timeText = itemView.findViewById(R.id.timeTV);
                itemList = itemView.findViewById(R.id.itemRV);
            }else {
                nameText = itemView.findViewById(R.id.nameTV);
                totalText = itemView.findViewById(R.id.totalTV);
                degreeText = itemView.findViewById(R.id.degreeTV);
                rightNumText = itemView.findViewById(R.id.rightNumTV);
                contentLayout =itemView.findViewById(R.id.contentMRL);
                iconView = itemView.findViewById(R.id.imagIV);
            }
        }
    }

    /**
     * Draws the single record given to it using the level 1 fields of the shared holder.
     */
    private class RecordItemAdapter extends RecyclerView.Adapter<RecordViewHolder>{

        private List<RecordEntity> questions;

        public RecordItemAdapter(List<RecordEntity> questions) {
            this.questions = questions;
        }

        @NonNull
        @Override
        public RecordViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return createQuestionViewHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(@NonNull RecordViewHolder holder, int position) {
            bindQuestionViewHolder(holder, position);
        }

        public RecordViewHolder createQuestionViewHolder(@NonNull ViewGroup parent, int viewType){
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_record_second, parent, false);
            // Level 1 makes the holder look up the record detail views.
            RecordViewHolder viewHolder = new RecordViewHolder(itemView,1);
            return viewHolder;
        }

        public void bindQuestionViewHolder(@NonNull RecordViewHolder holder, int position) {
            final RecordEntity record = questions.get(position);
            holder.nameText.setText(record.getTitle());
            holder.totalText.setText(String.format("共%s题，",record.getTotal()));
            holder.degreeText.setText(String.format("难度系数%s",record.getDifficult()));

            // 1-专项练习；2-每日一练章（节）练习；3-历年真题；4-模拟真题；5-专家密卷
            setSubjectIcon(holder.iconView, record.getIcon());

            holder.contentLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Unfinished records open the exercise screen: an icon of 1 passes type 3 and
                    // any other icon passes 0, e.g. icon 4 gives type 0.
                    if (record.getIsCompleted() !=2){
                        int type=0;
                        if (record.getIcon()==1){
                            type =3;
                        }
                        ExerciseActivity.launchByType4(holder.itemView.getContext(),record.getId(), record.getTitle(), type);
                    }else {
                        //练习报告界面
                        Intent intent = new Intent(holder.itemView.getContext(), ExerciseBulletinActivity.class);
                        // Finished records open the report screen, which gets the record id under
                        // "setId".
                        intent.putExtra("setId",record.getId());
                        com.jess.arms.utils.ArmsUtils.startActivity(intent);
                    }
                }
            });

            // Unfinished rows read 未做完 with a grey title. Finished rows show the right count, or
            // 已做完 when rightTotal is -1.
            if (record.getIsCompleted() !=2){
                holder.rightNumText.setText("未做完，");
                holder.nameText.setTextColor(Color.parseColor("#999999"));
            }else {
                if (record.getRightTotal()==-1){
                    holder.rightNumText.setText("已做完，");
                }else {
                    holder.rightNumText.setText(String.format("做对%s道，", record.getRightTotal()));
                }
            }
        }

        @Override
        public int getItemCount() {
            return questions==null?0:questions.size();
        }

        /**
         * Icons 2 to 5 each get their own drawable; any other value, 1 included, gets the default
         * one.
         */
        private void setSubjectIcon(ImageView iconView, int icon) {
            switch (icon) {
                case 2:  //每日练
                    iconView.setImageResource(R.drawable.ic_common_practise_day);
                    break;
                case 3: // 历年真题
                    iconView.setImageResource(R.drawable.ic_common_overtheyears);
                    break;
                case 4: // 模拟真题
                    iconView.setImageResource(R.drawable.ic_common_simulation);
                    break;
                case 5: //专家密卷
                    iconView.setImageResource(R.drawable.ic_common_expertdensevolume);
                    break;
                default: // 专项练习
                    iconView.setImageResource(R.drawable.ic_common_special_exercises);
            }
        }
    }
}
