/*
 * Single-choice list adapter on com.jess.arms.base.DefaultAdapter for BaseInfoEntity items, shown
 * as item_course rows with itemName and a selection mark. A click handler set in the constructor
 * moves the isSelected flag to the tapped item and redraws the whole list. It then reports the
 * item to the optional OnItemSelectListener.
 */
package com.pelvavex.student.mvp.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.pelvavex.student.R;
import com.pelvavex.student.mvp.model.entity.BaseInfoEntity;

import java.util.List;

public class BaseInfoAdapter extends com.jess.arms.base.DefaultAdapter<BaseInfoEntity> {

    private Gson gson;
    private BaseInfoAdapter.OnItemSelectListener listener;

    public void setListener(OnItemSelectListener listener) {
        this.listener = listener;
    }

    public BaseInfoAdapter(List<BaseInfoEntity> infos) {
        super(infos);
        this.setOnItemClickListener(new com.jess.arms.base.DefaultAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int viewType, Object data, int position) {
                // Example: with A selected, tapping B clears A, marks B and reports B. Tapping B
                // again skips the clear, keeps B marked and reports B once more. The data argument
                // is ignored in favour of mInfos.get(position).
                if (!mInfos.get(position).isSelected) {
                    clearSelection();

                }
                mInfos.get(position).isSelected = true;
                // A full refresh is needed because the previously selected row changes too.
                BaseInfoAdapter.this.notifyDataSetChanged();
                if (listener != null) {
                    listener.onItemSelected(mInfos.get(position));
                }
            }
        });
    }

    @Override
    public com.jess.arms.base.BaseHolder<BaseInfoEntity> getHolder(View view, int viewType) {
        return new ItemHolder(view);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_course;
    }

    public class ItemHolder extends com.jess.arms.base.BaseHolder<BaseInfoEntity> {

        @BindView(R.id.selectedIV)
        ImageView mSeleectedIV;
        @BindView(R.id.itemTV)
        TextView  mName;

        public ItemHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void setData(BaseInfoEntity e, int pos) {
            // INVISIBLE rather than GONE keeps the mark's space, so the item text stays aligned
            // whether or not the item is selected.
            mSeleectedIV.setVisibility(e.isSelected ? View.VISIBLE : View.INVISIBLE);
            mName.setText(e.itemName);
        }


    }

    private void clearSelection() {
        for (int i = 0; i < mInfos.size(); i++) {
            mInfos.get(i).isSelected = false;
        }
    }

    public interface OnItemSelectListener {
        void onItemSelected(BaseInfoEntity info);
    }
}
