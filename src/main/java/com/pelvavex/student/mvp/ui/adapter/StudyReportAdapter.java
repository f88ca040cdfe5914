/*
 * Lists study-report groups, with each row showing the group name above a nested RecyclerView of
 * its exercises. The outer adapter binds a fresh ExerciseListAdapter for each group. reportType,
 * shared by both adapters, decides whether exercise rows show completion status or accuracy and
 * where a tap leads. ReportViewHolder serves both levels and finds only the views of the layout it
 * was built for. markExerciseCompleted updates a matching exercise in place and refreshes the
 * whole list.
 */
package com.pelvavex.student.mvp.ui.adapter;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelvavex.student.R;
import com.pelvavex.student.app.event.ExerciseActionLabels;
import com.pelvavex.student.mvp.model.entity.StudyReportEntity;
import com.pelvavex.student.mvp.ui.activity.ExerciseActivity;
import com.pelvavex.student.mvp.ui.activity.ExerciseBulletinActivity;

import java.util.ArrayList;
import java.util.List;

public class StudyReportAdapter extends RecyclerView.Adapter {
    private List<StudyReportEntity> reports;
    private int reportType;

    public StudyReportAdapter(List<StudyReportEntity> reports, int reportType) {
        this.reports = reports;
        this.reportType = reportType;
    }

    /**
     * Finds the first exercise in any group whose id equals label.timeSpent, sets its status to 2
     * and stops the search through the labeled break. Rebinding the outer rows builds new inner
     * adapters from the same entities, so the changed status appears. If nothing matches, the data
     * and display are left untouched.
     */
    public void markExerciseCompleted(ExerciseActionLabels label) {
        Loop:
        for (StudyReportEntity report : reports) {
            for (StudyReportEntity.ListEntity listEntity : report.list) {
                if (listEntity.id == label.timeSpent) {
                    listEntity.status = 2;
                    notifyDataSetChanged();
                    break Loop;
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        return reports == null ? 0 : reports.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindReportHolder((ReportViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createReportHolder(parent, viewType);
    }

    public ReportViewHolder createReportHolder(ViewGroup parent, int viewType) {
        View contentView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_record_time, parent, false);
        return new ReportViewHolder(contentView, 0);
    }

    /**
     * Each bind copies the group's exercises into a new list and attaches a new inner adapter and
     * layout manager, so a recycled outer row never shows the previous group's exercises.
     */
    public void bindReportHolder(ReportViewHolder holder, int position) {
        StudyReportEntity report = reports.get(position);
        holder.timeText.setText(reports.get(position).name);
        List<StudyReportEntity.ListEntity> exercises = new ArrayList<>();
        exercises.addAll(report.list);
        ExerciseListAdapter adapter = new ExerciseListAdapter(exercises);
        holder.itemList.setAdapter(adapter);
        holder.itemList.setLayoutManager(new LinearLayoutManager(holder.itemView.getContext()));
    }

    private class ExerciseListAdapter extends RecyclerView.Adapter {
        private List<StudyReportEntity.ListEntity> exercises;

        public ExerciseListAdapter(List<StudyReportEntity.ListEntity> exercises) {
            this.exercises = exercises;
        }

        @Override
        public int getItemCount() {
            return exercises == null ? 0 : exercises.size();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            this.bindExerciseHolder((ReportViewHolder) holder, position);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createExerciseHolder(parent, viewType);
        }

        public ReportViewHolder createExerciseHolder(ViewGroup parent, int viewType) {
            View contentView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_study_report, parent, false);
            return new ReportViewHolder(contentView, 1);
        }

        public void bindExerciseHolder(final ReportViewHolder holder, int position) {
            final StudyReportEntity.ListEntity item = exercises.get(position);
            holder.nameText.setText(item.title);
            // With reportType 2, a row shows a completed or not-completed label, coloured by
            // whether status is 2; other report types show the score as a percentage.
            if (2 == reportType) {
                if (item.status == 2) {
                    holder.correctText.setText("已完成");
                    holder.correctText.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.titlebar_bg_color));
                } else {
                    holder.correctText.setText("未完成");
                    holder.correctText.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.text_hint_gray));
                }
            } else {
                // The percent sign is appended outside String.format so it is not read as a format
                // specifier; a score of 85 yields the prefix followed by 85%.
                holder.correctText.setText(String.format("正确率：%1$d", item.score) + "%");
            }
            setTypeIcon(holder.imageView, item.type);
            holder.contentView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // In report type 2, a finished exercise (status 2) opens its result page by
                    // setId and an unfinished one starts the exercise with item.type. In other
                    // report types every tap opens the result page.
                    if (2 == reportType) {
                        if (item.status == 2) {
                            Intent intent = new Intent(holder.itemView.getContext(), ExerciseBulletinActivity.class);
                            intent.putExtra("setId", item.id);
                            com.jess.arms.utils.ArmsUtils.startActivity(intent);
                        } else {
                            ExerciseActivity.launchByExamType(holder.itemView.getContext(), item.id, item.title, 8, item.type);
                        }
                    } else {
                        Intent intent = new Intent(holder.itemView.getContext(), ExerciseBulletinActivity.class);
                        intent.putExtra("setId", item.id);
                        com.jess.arms.utils.ArmsUtils.startActivity(intent);
                    }
                }
            });
            holder.contentView.setBackgroundColor(0xffffffff);
        }

        /**
         * Exam type 1 gets its own icon; every other value, unknown ones included, falls back to
         * the second icon.
         */
        private void setTypeIcon(ImageView imageView, int examType) {
            switch (examType) {
                case 1:
                    imageView.setImageResource(R.drawable.ic_explaining_apacity_examination);
                    break;
                default:
                    imageView.setImageResource(R.drawable.ic_administration_test);
            }
        }
    }

    static class ReportViewHolder extends RecyclerView.ViewHolder {
        public TextView timeText;
        public RecyclerView itemList;

        public View contentView;
        public ImageView imageView;
        public TextView nameText;
        public TextView correctText;

        /**
         * Type 0 looks up the group header and the nested list, and any other value looks up the
         * exercise-row views; the fields of the other layout stay null.
         */
        public ReportViewHolder(View itemView, int type) {
            super(itemView);
            if (type == 0) {
                timeText = (TextView) itemView.findViewById(R.id.timeTV);
                itemList = (RecyclerView) itemView.findViewById(R.id.itemRV);
            } else {
                nameText = (TextView) itemView.findViewById(R.id.nameTV);
                correctText = (TextView) itemView.findViewById(R.id.correctTV);
                contentView = itemView.findViewById(R.id.contentMRL);
                imageView = (ImageView) itemView.findViewById(R.id.imagIV);
            }
        }
    }
}
