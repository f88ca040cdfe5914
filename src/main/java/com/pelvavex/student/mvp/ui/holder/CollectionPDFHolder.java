package com.pelvavex.student.mvp.ui.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.jess.arms.base.BaseHolder;
import com.pelvavex.student.R;
import com.pelvavex.student.mvp.model.entity.CollectionEntity;

/**
 * Row showing only a collection entry's name. onRelease() has nothing to release because no image is
 * loaded.
 */
public class CollectionPDFHolder extends BaseHolder<CollectionEntity> {

    @BindView(R.id.contentTV)
    TextView mName;

    public CollectionPDFHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void setData(CollectionEntity entity, int position) {
        mName.setText(entity.getName());

    }

    @Override
    protected void onRelease() {

    }
}
