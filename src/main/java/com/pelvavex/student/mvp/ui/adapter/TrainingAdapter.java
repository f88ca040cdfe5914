/*
 * Shows a fixed three-card menu whose content is chosen by adapter position alone, with no backing
 * data. fillViewHolder sets each card's image, button background, shadow, title, description and
 * button label. The button opens SpecialTrainingActivity, FormativeTestActivity or
 * MockExamActivity for positions 0, 1 and 2. getItemCount and the two switch statements must
 * agree, so adding a card means adding a case to both.
 */
package com.pelvavex.student.mvp.ui.adapter;

import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.pelvavex.student.R;
import com.pelvavex.student.mvp.ui.activity.FormativeTestActivity;
import com.pelvavex.student.mvp.ui.activity.MockExamActivity;
import com.pelvavex.student.mvp.ui.activity.SpecialTrainingActivity;
import com.pelvavex.student.mvp.ui.view.cardview.CardView;

public class TrainingAdapter extends RecyclerView.Adapter{

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        fillViewHolder((ViewHolder) holder, position);
    }

    public ViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.training_item, parent, false);
        return new ViewHolder(view);
    }

    public void fillViewHolder(final ViewHolder holder, final int position) {
        // Position is both the card index and the key for its style. A position outside 0 to 2
        // leaves the recycled holder's previous contents untouched.
        switch (position) {
            case 0:
                holder.mTopIMG.setImageResource(R.drawable.bg_special_training_exam);
                holder.mStartDoBtn.setBackgroundResource(R.drawable.train_btn_blue_bg);
                // #1A000000 is ARGB black with alpha 0x1A, about 10% opacity, and all three cases
                // use it.
                holder.mCustomCV.setShadowColor(Color.parseColor("#1A000000"));
                holder.mTitleTV.setText("通关训练");
                holder.mContentTV.setText("高质量课外专属练习，系统提升各项基础能力，实现快速提分。");
                holder.mStartDoBtn.setText("开始闯关");
                break;
            case 1:
                holder.mTopIMG.setImageResource(R.drawable.bg_stage_exam);
                holder.mStartDoBtn.setBackgroundResource(R.drawable.train_btn_green_bg);
                holder.mCustomCV.setShadowColor(Color.parseColor("#1A000000"));
                holder.mTitleTV.setText("阶段测试");
                holder.mContentTV.setText("分专项进行，练完就测，测完再练，扎实掌握每一块学习内容。");
                holder.mStartDoBtn.setText("开始测试");
                break;
            case 2:
                holder.mTopIMG.setImageResource(R.drawable.bg_simulation_exam);
                holder.mStartDoBtn.setBackgroundResource(R.drawable.train_btn_red_bg);
                holder.mCustomCV.setShadowColor(Color.parseColor("#1A000000"));
                holder.mTitleTV.setText("模拟考试");
                holder.mContentTV.setText("检验学习效果，查找问题，调整复习方向。");
                holder.mStartDoBtn.setText("开始考试");
                break;
            default:
                break;
        }

        // position is captured as final when the listener is made. Because every bind creates a
        // new listener, the captured value is always that of the current binding.
        holder.mStartDoBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // Chooses the target screen by position again, in the same order as the styling
                // switch above.
                switch (position) {
                    case 0:
                        intent.setClass(holder.itemView.getContext(), SpecialTrainingActivity.class);
                        break;
                    case 1:
                        intent.setClass(holder.itemView.getContext(), FormativeTestActivity.class);
                        break;
                    case 2:
                        intent.setClass(holder.itemView.getContext(), MockExamActivity.class);
                        break;
                    default:
                        break;
                }
                com.jess.arms.utils.ArmsUtils.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Fixed at three, matching cases 0 to 2 of both switches in fillViewHolder.
        return 3;
    }

    /**
     * Holds the card's five views, looked up by the ids listed in
     * TrainingAdapter$ViewHolder_ViewBinding.
     */
    static class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.startDoBtn)
        Button mStartDoBtn;
        @BindView(R.id.topimg)
        ImageView mTopIMG;
        @BindView(R.id.customCV)
        CardView mCustomCV;
        @BindView(R.id.titleTV)
        TextView mTitleTV;
        @BindView(R.id.contentTV)
        TextView mContentTV;

        public ViewHolder(View itemView) {
            super(itemView);
            com.jess.arms.utils.ThirdViewUtil.bindTarget(this, itemView);
        }
    }
}
