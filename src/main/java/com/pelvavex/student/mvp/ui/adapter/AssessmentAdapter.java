/*
 * Shows a tree of assessment entries, up to three levels deep, as one flat RecyclerView list with
 * progress bars. The constructor and replaceData copy the top-level beans into visibleList, which
 * every adapter callback reads. Each bean's level picks both its view type and its layout. Tapping
 * a level-1 or level-2 row splices its children from getList() into visibleList after it, or
 * removes the deeper rows that follow it, and then flips the bean's flag. updateExpandIcon reads
 * that flag to draw the expand icon and the connecting lines.
 */
package com.pelvavex.student.mvp.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.pelvavex.student.R;
import com.pelvavex.student.mvp.model.entity.AssementEntity;

import java.util.ArrayList;
import java.util.List;

public class AssessmentAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<AssementEntity.ListBean> dataList;
    /**
     * Rows currently shown, in tree order: each expanded bean is followed directly by the
     * descendants it has revealed.
     */
    private List<AssementEntity.ListBean> visibleList;

    ExpandListener expandListener;

    public AssessmentAdapter (Context context, List<AssementEntity.ListBean> dataList) {
        this.context = context;
        this.dataList = dataList;
        visibleList = new ArrayList<>();
        if (this.dataList != null) visibleList.addAll(this.dataList);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    /**
     * Rebuilds visibleList from the new top-level list but sends no change notification, so the
     * caller has to refresh the view afterwards; a null list leaves the adapter empty.
     */
    public void replaceData(List<AssementEntity.ListBean> dataList) {
        visibleList.clear();
        this.dataList = dataList;
        if (this.dataList != null)
            visibleList.addAll(this.dataList);
    }

    /**
     * viewType is the bean level returned by getItemViewType, and only levels 1, 2 and 3 map to a
     * layout.
     */
    public AssessmentHolder createHolder(ViewGroup parent, int viewType) {
        View view = null;
        if (viewType == 1) {
            view = LayoutInflater.from(context).inflate(R.layout.item_assesement, parent, false);
        } else if (viewType == 2) {
            view = LayoutInflater.from(context).inflate(R.layout.item_assesement_second, parent, false);
        } else if (viewType == 3) {
            view = LayoutInflater.from(context).inflate(R.layout.item_assesement_last, parent, false);
        }
        AssessmentHolder holder = new AssessmentHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItemViewHolder((AssessmentHolder)holder, position);
    }

    @Override
    public int getItemViewType(int position) {
        // The view type is the bean's level, so rows of each depth are recycled only among rows of
        // that depth.
        return visibleList != null && visibleList.size()>0 ? visibleList.get(position).getLevel() : 0;
    }

    /**
     * Draws the row's expand icon and its top and bottom tree lines. A level-1 row hides its top
     * line and shows its bottom line only while expanded. Level-2 and level-3 rows show both lines
     * but drop the bottom one when they are the last row or the next row is level 1, so the
     * vertical line ends with its group. Level-1 and level-2 beans without children get a "null"
     * icon instead of open/close, and level 3 always gets ic_last_null.
     */
    private void updateExpandIcon(AssessmentHolder holder, boolean isExpand, int position) {
        int level = visibleList.get(position).getLevel();
        if (level == 1) {
            holder.headLineV.setVisibility(View.INVISIBLE);
            holder.lastLineV.setVisibility((isExpand ? View.VISIBLE : View.INVISIBLE));
            holder.expandIV.setImageResource(isExpand ? R.drawable.ic_first_close : R.drawable.ic_first_open);
            if (visibleList.get(position).getList() == null || visibleList.get(position).getList().size() == 0) {
                holder.expandIV.setImageResource(R.drawable.ic_first_null);
            }
        } else if (level == 2) {
            holder.headLineV.setVisibility(View.VISIBLE);
            holder.lastLineV.setVisibility(View.VISIBLE);
            // For example, in [A(1), B(2), C(2), D(1)], B keeps its bottom line because C follows
            // it, while C hides its bottom line because D starts a new group.
            if ((position+1)<visibleList.size()) {
                if (visibleList.get(position+1).getLevel() == 1) {
                    holder.lastLineV.setVisibility(View.INVISIBLE);
                }
            } else {
                holder.lastLineV.setVisibility(View.INVISIBLE);
            }
            holder.expandIV.setImageResource(isExpand ? R.drawable.ic_second_close : R.drawable.ic_second_open);
            if (visibleList.get(position).getList() == null || visibleList.get(position).getList().size() == 0) {
                holder.expandIV.setImageResource(R.drawable.ic_second_null);
            }
        } else if (level == 3) {
            holder.headLineV.setVisibility(View.VISIBLE);
            holder.lastLineV.setVisibility(View.VISIBLE);
            if ((position+1)<visibleList.size()) {
                if (visibleList.get(position+1).getLevel() == 1) {
                    holder.lastLineV.setVisibility(View.INVISIBLE);
                }
            } else {
                holder.lastLineV.setVisibility(View.INVISIBLE);
            }
            holder.expandIV.setImageResource(R.drawable.ic_last_null);
        }
    }

    public void bindItemViewHolder(final AssessmentHolder holder, final int position) {
        final AssementEntity.ListBean bean = visibleList.get(position);
        holder.textTV.setText(bean.getName());
        holder.totalTV.setText(""+bean.getTotal());
        // The rate is a fraction scaled to a whole percent by truncation, e.g. a rate of 0.756
        // gives 75 on both the bar and the label.
        holder.progressBar.setProgress((int)(bean.getRate()*100));
        holder.progressTV.setText((int)(bean.getRate()*100)+"%");

        // The icon state comes from the bean's flag, so a recycled holder shows the state of
        // whichever bean it now binds.
        updateExpandIcon(holder, visibleList.get(position).isFlag(), position);

        // Both the left area and the content area toggle the same bean; rebinding the holder
        // replaces both listeners with ones for the new bean.
        holder.leftLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toggleExpand(holder, bean);
            }
        });
        holder.contentMRL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toggleExpand(holder, bean);
            }
        });
    }

    private void toggleExpand(AssessmentHolder holder, AssementEntity.ListBean bean) {
        // The layout position is read at tap time because rows inserted or removed above this one
        // since binding shift it away from the bound position.
        int position = holder.getLayoutPosition();
        // Beans without children, and level-3 rows through the else branch, return without
        // changing the list or the flag.
        if (bean.getList() == null || bean.getList().size()<=0) return;
        boolean isExpand = bean.isFlag();
        int level = bean.getLevel();
        if (level == 1) {
            if (!isExpand) {
                expandItem(position);
            } else {
                collapseItem(position);
            }
            bean.setFlag(isExpand ? false : true);
        } else if (level == 2) {
            if (!isExpand) {
                expandItem(position);
            } else {
                collapseItem(position);
            }
            bean.setFlag(isExpand ? false : true);
        } else {
            return;
        }
        updateExpandIcon(holder, isExpand ? false : true, position);
    }

    @Override
    public int getItemCount() {
        return visibleList.size();
    }

    /**
     * Inserts the given rows right after position and notifies that range; no bean's flag is
     * changed.
     */
    public void insertChildren(List<AssementEntity.ListBean> list, int position) {
        visibleList.addAll(position+1, list);
        notifyItemRangeInserted(position+1, list.size());
    }

    /**
     * Inserts only the direct children of a level-1 or level-2 bean; grandchildren appear only
     * when a level-2 child is expanded itself. For any other level, touchList stays empty and a
     * zero-length range is notified.
     */
    private void expandItem(int position) {
        int level = visibleList.get(position).getLevel();
        List<AssementEntity.ListBean> touchList = new ArrayList<>();
        if (level == 1) {
            touchList = visibleList.get(position).getList();
            visibleList.addAll(position+1, touchList);
        } else if (level == 2) {
            touchList = visibleList.get(position).getList();
            visibleList.addAll(position+1, touchList);
        }
        notifyItemRangeInserted(position+1, touchList.size());
    }

    /**
     * Removes the rows after position until it reaches a row of the same or a higher level, then
     * reports them as one removed range. Example: collapsing A in [A(1), B(2), c1(3), c2(3), D(1)]
     * removes B, c1 and c2, stops at D, and notifies 3 rows starting at index 1.
     */
    public void collapseItem(int position) {
        int level = visibleList.get(position).getLevel();
        int count = 0;
        for (int i=position+1; i<visibleList.size(); i++) {
            if (level == 1) {
                if (visibleList.get(i).getLevel() == 2 || visibleList.get(i).getLevel() == 3) {
                    count++;
                    // Level-2 descendants are reset to collapsed because re-expanding the level-1
                    // parent re-inserts only its direct children; a stale true flag would draw a
                    // close icon with no rows under it.
                    visibleList.get(i).setFlag(false);
                    // remove shifts the next row into index i, so i-- keeps the loop from skipping
                    // it.
                    visibleList.remove(i);
                    i--;
                } else {
                    break;
                }
            } else if (level == 2) {
                if (visibleList.get(i).getLevel() == 3) {
                    count++;
                    visibleList.remove(i);
                    i--;
                } else {
                    break;
                }
            } else {
                count++;
            }
        }
        notifyItemRangeRemoved(position+1, count);
    }

    /**
     * Looks up the same ids in whichever of the three level layouts was inflated.
     */
    static class AssessmentHolder extends RecyclerView.ViewHolder {

        public ImageView expandIV;
        public TextView textTV;
        public View headLineV;
        public View lastLineV;
        public View leftLL;
        public View contentMRL;
        public TextView levelTV;
        public TextView progressTV;
        public ProgressBar progressBar;
        public TextView totalTV;

        public AssessmentHolder(View view) {
            super(view);
            expandIV = (ImageView) view.findViewById(R.id.expandIV);
            textTV = (TextView) view.findViewById(R.id.textTV);
            headLineV = view.findViewById(R.id.headLineV);
            lastLineV = view.findViewById(R.id.lastLineV);
            leftLL = view.findViewById(R.id.leftLL);
            contentMRL = view.findViewById(R.id.contentMRL);
            progressTV = (TextView) view.findViewById(R.id.progressTV);
            progressBar = (ProgressBar) view.findViewById(R.id.progressBar);
            totalTV = (TextView) view.findViewById(R.id.totalTV);
        }
    }

    public interface ExpandListener {
        public void onExpandChanged(int position);
    }
}
