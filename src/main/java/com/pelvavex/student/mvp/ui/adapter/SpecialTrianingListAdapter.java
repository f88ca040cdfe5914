/*
 * Lists special training question sets, each with a name and one button. The button's text,
 * colours and action follow the item's completeState: 0 starts, 1 continues, and any other value
 * shows the report text. markCompleted and markInProgress set that state from an
 * ExerciseActionLabels event by matching questionId against event.timeSpent, then refresh only
 * that row. A click opens ExerciseBulletinActivity for state 2, and otherwise calls
 * ExerciseActivity.launchByTask with the tag set through setSourceTag.
 */
package com.pelvavex.student.mvp.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.pelvavex.student.R;
import com.pelvavex.student.app.event.ExerciseActionLabels;
import com.pelvavex.student.mvp.model.entity.SpecialTrainingEntity;
import com.pelvavex.student.mvp.ui.activity.ExerciseActivity;
import com.pelvavex.student.mvp.ui.activity.ExerciseBulletinActivity;
import com.pelvavex.student.mvp.ui.view.RoundCornerBorderButton;

import java.util.List;

public class SpecialTrianingListAdapter extends RecyclerView.Adapter {

    private List<SpecialTrainingEntity.DataBean.SourceListBean> items;
    /**
     * Read when the button is clicked, so setSourceTag may be called after rows are bound. If it
     * is never set, String.valueOf passes the text "null" to launchByTask.
     */
    private String sourceTag;

    public SpecialTrianingListAdapter(List<SpecialTrainingEntity.DataBean.SourceListBean> items) {
        this.items = items;
    }

    public void setSourceTag(String sourceTag) {
        this.sourceTag = sourceTag;
    }

    public void markCompleted(ExerciseActionLabels event) {
        for(int i=0; i<items.size(); i++) {
            // Only the first matching row is changed. State 2 is the value the click handler
            // treats as the report case.
            if(items.get(i).getQuestionId() == event.timeSpent) {
                items.get(i).setCompleteState(2);
                notifyItemChanged(i);
                break;
            }
        }
    }

    public void markInProgress(ExerciseActionLabels event) {
        for (int i = 0; i < items.size(); i++) {
            // State 1 keeps the blue defaults with the continue text, and its clicks still go to
            // launchByTask.
            if (items.get(i).getQuestionId() == event.timeSpent) {
                items.get(i).setCompleteState(1);
                notifyItemChanged(i);
                break;
            }
        }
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
        // The cast holds because createItemHolder only returns this adapter's ViewHolder.
        fillViewHolder((ViewHolder) holder, position);
    }

    public ViewHolder createItemHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_special_traning, parent, false);
        return new ViewHolder(itemView);
    }

    public void fillViewHolder(final ViewHolder holder, int position) {
        if (null != items && items.size() >= 0) {
            final SpecialTrainingEntity.DataBean.SourceListBean item = items.get(position);
            holder.mNameTV.setText(item.getQuestionName());

            // The blue defaults are applied on every bind so that a recycled holder last used for
            // a state-0 row loses the light-blue style. State 0 then overrides them below.
            Context context = holder.itemView.getContext();
            holder.mRightRCBTN.setTextColor(context.getResources().getColor(R.color.white));
            holder.mRightRCBTN.setNormalColor(R.color.text_blue);
            holder.mRightRCBTN.setPressedColor(R.color.text_blue_press);
            holder.mRightRCBTN.setStrokeColor(R.color.text_blue);

            // Only 0 and 1 get their own branches; every other value falls to the last one.
            if(item.getCompleteState() == 0) {
                holder.mRightRCBTN.setText("开始答题");
                holder.mRightRCBTN.setTextColor(context.getResources().getColor(R.color.text_blue));
                holder.mRightRCBTN.setNormalColor(R.color.light_blue);
                holder.mRightRCBTN.setPressedColor(R.color.light_blue_press);
                holder.mRightRCBTN.setStrokeColor(R.color.light_blue);
            } else if(item.getCompleteState() == 1) {
                holder.mRightRCBTN.setText("继续答题");
            } else {
                holder.mRightRCBTN.setText("查看报告");
            }

            holder.mRightRCBTN.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The state is checked at click time, and only exactly 2 opens the report,
                    // with questionId passed as the setId extra.
                    if(item.getCompleteState() == 2) {
                        Intent intent = new Intent(holder.itemView.getContext(), ExerciseBulletinActivity.class);
                        intent.putExtra("setId", item.getQuestionId());
                        com.jess.arms.utils.ArmsUtils.startActivity(intent);
                    } else {
                        // All other states go through launchByTask with 10 and the source tag.
                        ExerciseActivity.launchByTask(holder.itemView.getContext(), item.getQuestionId(), item.getQuestionName(), 10, String.valueOf(sourceTag));
                    }
                }
            });
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.nameTV)
        TextView mNameTV;
        @BindView(R.id.rightRCBTN)
        RoundCornerBorderButton mRightRCBTN;


        ViewHolder(View itemView) {
            super(itemView);
            com.jess.arms.utils.ThirdViewUtil.bindTarget(this, itemView);
        }
    }
}
