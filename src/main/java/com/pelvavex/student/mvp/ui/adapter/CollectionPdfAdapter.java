/*
 * Shows collection entries in a list through the DefaultAdapter base: every row, whatever its view
 * type, is inflated from item_collection_pdf and bound by a CollectionPDFHolder.
 */
package com.pelvavex.student.mvp.ui.adapter;

import android.view.View;

import com.pelvavex.student.R;
import com.pelvavex.student.mvp.model.entity.CollectionEntity;
import com.pelvavex.student.mvp.ui.holder.CollectionPDFHolder;

import java.util.List;

public class CollectionPdfAdapter extends com.jess.arms.base.DefaultAdapter<CollectionEntity> {


    public CollectionPdfAdapter(List<CollectionEntity> recommendEntities) {
        super(recommendEntities);
    }

    @Override
    public com.jess.arms.base.BaseHolder<CollectionEntity> getHolder(View view, int viewType) {
       return new CollectionPDFHolder(view);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_collection_pdf;
    }

}
