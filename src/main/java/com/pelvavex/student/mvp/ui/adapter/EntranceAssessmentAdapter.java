/*
 * Lists entrance assessments with a name, an icon and a completed or not completed label, and
 * hands taps to the presenter's selectAssessment. The caller's list is used directly.
 * markCompleted and markIncomplete update one entry's questionStatus from an event and redraw only
 * that row. Status 2 shows the completed text in the title bar color; any other value shows the
 * not completed text in gray.
 */
package com.pelvavex.student.mvp.ui.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.pelvavex.student.R;
import com.pelvavex.student.app.event.ExerciseActionLabels;
import com.pelvavex.student.mvp.model.entity.AssessmentEntity;
import com.pelvavex.student.mvp.presenter.AssessmentPresenter;

import java.util.List;

public class EntranceAssessmentAdapter extends RecyclerView.Adapter<EntranceAssessmentAdapter.EntranceAssessment> {
    /**
     * Held by reference and not copied. A null list gives zero rows but makes both mark methods
     * throw.
     */
    private List<AssessmentEntity> items;
    /**
     * Receives every row tap, so it must be non-null before any row is clicked.
     */
    private AssessmentPresenter handler;

    public EntranceAssessmentAdapter(List<AssessmentEntity> items, AssessmentPresenter handler) {
        this.items = items;
        this.handler = handler;
    }

    /**
     * The first entry whose questionId equals the event's timeSpent gets status 2. Later
     * duplicates are left untouched because the loop breaks.
     */
    public void markCompleted(ExerciseActionLabels event) {
        for (int i = 0; i < items.size(); i++) {
            AssessmentEntity entity = items.get(i);
            if (entity.questionId == event.timeSpent) {
                items.get(i).questionStatus = 2;
                notifyItemChanged(i);
                break;
            }
        }
    }

    /**
     * Uses the same search as markCompleted but sets status 1, which renders as not completed.
     */
    public void markIncomplete(ExerciseActionLabels event) {
        for (int i = 0; i < items.size(); i++) {
            AssessmentEntity entity = items.get(i);
            if (entity.questionId == event.timeSpent) {
                items.get(i).questionStatus = 1;
                notifyItemChanged(i);
                break;
            }
        }
    }

    @Override
    public EntranceAssessment onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_entrance_assessment, parent, false);
        return new EntranceAssessment(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull EntranceAssessment holder, int position) {
        if (null != items && items.size() >= 0) {
            AssessmentEntity entity = items.get(position);
            holder.tvName.setText(entity.questionName);
            if (entity.questionStatus == 2) {
                holder.correctTV.setText("已完成");
                holder.correctTV.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.titlebar_bg_color));
            } else {
                holder.correctTV.setText("未完成");
                holder.correctTV.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.text_gray));
            }
            // The icon is chosen by row position: position 1 gets
            // ic_explaining_apacity_examination, and every other position gets
            // ic_administration_test.
            bindImage(holder.ivImage, position);
            holder.contentMRL.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    handler.selectAssessment(entity);
                }
            });
        }
    }

    /**
     * Here type is a row position. Case 0 falls through to default, so only the value 1 picks a
     * different image.
     */
    private void bindImage(ImageView iv, int type) {
        switch (type) {
            case 1:
                iv.setImageResource(R.drawable.ic_explaining_apacity_examination);
                break;
            case 0:
            default:
                iv.setImageResource(R.drawable.ic_administration_test);
                break;
        }
    }

    @Override
    public int getItemCount() {
        return null == items ? 0 : items.size();
    }

    static class EntranceAssessment extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_image)
        ImageView ivImage;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.contentMRL)
        View contentMRL;
        @BindView(R.id.correctTV)
        TextView correctTV;

        public EntranceAssessment(@NonNull View itemView) {
            super(itemView);
            com.jess.arms.utils.ThirdViewUtil.bindTarget(this, itemView);
        }
    }
}
