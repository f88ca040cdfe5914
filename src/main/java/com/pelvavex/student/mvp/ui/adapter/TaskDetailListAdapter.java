/*
 * Lists the questions of one gate part, each with a name and a button whose text, colors and click
 * target depend on completeState. State 2 is set by markQuestionCompleted, 1 by
 * markQuestionInProgress, and 0 gets the light-blue style. The two mark methods change a
 * question's state in place and refresh only that row, so they edit the elements of the list given
 * to the constructor. A question at state 2 opens ExerciseBulletinActivity with its id. Any other
 * state launches ExerciseActivity for the gate in GatePresenter.selectedGate.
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
import com.pelvavex.student.mvp.model.entity.GateItemEntity;
import com.pelvavex.student.mvp.presenter.GatePresenter;
import com.pelvavex.student.mvp.ui.activity.ExerciseActivity;
import com.pelvavex.student.mvp.ui.activity.ExerciseBulletinActivity;
import com.pelvavex.student.mvp.ui.view.RoundCornerBorderButton;

import java.util.List;

/**
 * 关卡详情 习题列表
 */

public class TaskDetailListAdapter extends RecyclerView.Adapter {
    /**
     * getItemCount reports null as zero rows, but the mark methods call size() on it directly, so
     * they need it non-null.
     */
    private List<GateItemEntity.PartListBean.QuestionFormListBean> questions;

    public TaskDetailListAdapter(List<GateItemEntity.PartListBean.QuestionFormListBean> questions) {
        this.questions = questions;
    }
    //标记单个习题为完成状态
    public void markQuestionCompleted(ExerciseActionLabels event){
        // A linear scan for the first question whose id equals event.timeSpent. Later duplicates
        // stay unchanged, and when nothing matches, no state changes and no row is refreshed.
        for (int i=0;i<questions.size();i++) {
            if (questions.get(i).getQuestionId() == event.timeSpent) {
                questions.get(i).setCompleteState(2);
                notifyItemChanged(i);
                break;
            }
        }
    }
    //标记单个习题练习状态
    public void markQuestionInProgress(ExerciseActionLabels event){
        // The same lookup as markQuestionCompleted but sets state 1, so a question already at 2 is
        // moved back to 1.
        for (int i=0;i<questions.size();i++) {
            if (questions.get(i).getQuestionId() == event.timeSpent) {
                questions.get(i).setCompleteState(1);
                notifyItemChanged(i);
                break;
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        fillViewHolder((ViewHolder) holder, position);
    }

    public ViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_special_traning, parent, false);
        return new ViewHolder(view);
    }

    public void fillViewHolder(final ViewHolder holder, int position) {
        if (questions==null||questions.size()<0)return;
        final GateItemEntity.PartListBean.QuestionFormListBean question = questions.get(position);
        holder.mNameTV.setText(question.getQuestionName());

        Context context = holder.itemView.getContext();
        // The blue defaults are applied on every bind so a recycled holder that last showed the
        // light-blue state 0 style is reset. State 0 then overrides them below.
        holder.mRightRCBTN.setTextColor(context.getResources().getColor(R.color.white));
        holder.mRightRCBTN.setNormalColor(R.color.text_blue);
        holder.mRightRCBTN.setPressedColor(R.color.text_blue_press);
        holder.mRightRCBTN.setStrokeColor(R.color.text_blue);

        if (question.getCompleteState() == 0) {
            holder.mRightRCBTN.setText("开始答题");
            holder.mRightRCBTN.setTextColor(context.getResources().getColor(R.color.text_blue));
            holder.mRightRCBTN.setNormalColor(R.color.light_blue);
            holder.mRightRCBTN.setPressedColor(R.color.light_blue_press);
            holder.mRightRCBTN.setStrokeColor(R.color.light_blue);
        } else if (question.getCompleteState() == 1) {
            holder.mRightRCBTN.setText("继续答题");
        } else {
            holder.mRightRCBTN.setText("查看报告");
        }
        holder.mRightRCBTN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // State is read when the click happens, not when the row is bound, so a mark call
                // made after binding already changes where the click leads.
                if (question.getCompleteState()==2){
                    //到报告页面
                    Intent intent =new Intent(holder.itemView.getContext(),ExerciseBulletinActivity.class);
                    intent.putExtra("setId",question.getQuestionId());
                    com.jess.arms.utils.ArmsUtils.startActivity(intent);
                }else{
                    // Nothing happens when GatePresenter.selectedGate is null. Otherwise the
                    // launch passes 10 and the gate's orders.
                    if (GatePresenter.selectedGate!=null)
                    ExerciseActivity.launchByTask(holder.itemView.getContext(),question.getQuestionId(),question.getQuestionName(),10,GatePresenter.selectedGate.getOrders());
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return questions == null ? 0 : questions.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder{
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
