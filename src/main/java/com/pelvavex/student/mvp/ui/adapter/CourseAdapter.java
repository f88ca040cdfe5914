/*
 * Lists courses as single-choice rows: at most one CourseInfo carries the selected flag and shows
 * a marker image. Row clicks are handled by a listener set in the constructor. Clicking an
 * unselected course clears the choice across the list and selects the clicked one. Clicking the
 * course that is already selected only reports null to the listener.
 */
package com.pelvavex.student.mvp.ui.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.jess.arms.base.BaseHolder;
import com.jess.arms.base.DefaultAdapter;
import com.pelvavex.student.R;
import com.pelvavex.student.mvp.model.entity.CourseInfo;

import java.util.List;

public class CourseAdapter extends DefaultAdapter<CourseInfo> {

    private CourseAdapter.ItemSelectionListener listener;

    public void setItemSelectionListener(ItemSelectionListener listener) {
        this.listener = listener;
    }

    private Gson gson;

    public interface ItemSelectionListener {
        void onItemSelected(CourseInfo item);
    }

    public CourseAdapter(List<CourseInfo> infos) {
        super(infos);
        this.setOnItemClickListener(new DefaultAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int viewType, Object data, int position) {
                // Clicking the selected course does not unselect it: the flag stays set, and the
                // listener gets null.
                if (mInfos.get(position).isSelected()) {
                    if (listener != null) listener.onItemSelected(null);
                } else {
                    // Clearing every flag first keeps the single-selection rule, and
                    // notifyDataSetChanged redraws all rows so the old marker disappears.
                    clearSelection();
                    mInfos.get(position).setSelected(true);
                    if (gson == null) gson = new Gson();
                    notifyDataSetChanged();
                    if (listener != null) listener.onItemSelected(mInfos.get(position));
                }
            }
        });
    }

    private void clearSelection() {
        for (int i = 0; i < mInfos.size(); i++) {
            mInfos.get(i).setSelected(false);
        }
    }

    @Nullable
    @Override
    public BaseHolder<CourseInfo> getHolder(View view, int viewType) {
        // Every view type gets the same holder type, matching the single layout that getLayoutId
        // returns.
        return new ItemHolder(view);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_course;
    }

    public class ItemHolder extends BaseHolder<CourseInfo> {
        @BindView(R.id.selectedIV)
        ImageView mSeleectedIV;
        @BindView(R.id.itemTV)
        TextView mName;

        public ItemHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void setData(CourseInfo CourseInfo, int position) {
            // INVISIBLE rather than GONE keeps the marker's space in the row's layout.
            mSeleectedIV.setVisibility(CourseInfo.isSelected() ? View.VISIBLE : View.INVISIBLE);
            mName.setText(CourseInfo.getClassName());
        }
    }
}
