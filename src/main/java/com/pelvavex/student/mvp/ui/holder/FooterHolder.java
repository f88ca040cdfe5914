/*
 * Holder for a footer row in a SimulationEntity list. ButterKnife binds its progress bar and tips
 * text, and the constructor keeps the context.
 */
package com.pelvavex.student.mvp.ui.holder;

import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.jess.arms.base.BaseHolder;
import com.pelvavex.student.R;
import com.pelvavex.student.mvp.model.entity.SimulationEntity;

public class FooterHolder extends BaseHolder<SimulationEntity> {

    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.tv_tips)TextView tvTips;

    private Context context;



    public FooterHolder(View itemView) {
        super(itemView);
        // Taken from the item view, so it is the context the row view was created with.
        this.context = itemView.getContext();

    }

    @Override
    public void setData(SimulationEntity entity, int position) {

    }



}
