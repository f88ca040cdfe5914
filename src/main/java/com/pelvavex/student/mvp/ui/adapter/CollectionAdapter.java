/*
 * Shows collected exercises as a tree of up to three levels, flattened into one RecyclerView list.
 * visibleList starts as the top-level entities, and each entity's level picks one of three
 * layouts. Tapping a row's left area inserts or removes its descendants in visibleList and flips
 * the entity's flag, which updateExpandIcon reads to draw the icon and tree lines. Tapping the
 * content area opens ExerciseActivity for that entity instead.
 */
package com.pelvavex.student.mvp.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelvavex.student.R;
import com.pelvavex.student.mvp.model.entity.CollectionEntity;
import com.pelvavex.student.mvp.ui.activity.ExerciseActivity;

import java.util.ArrayList;
import java.util.List;

public class CollectionAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<CollectionEntity> dataList;
    /**
     * Rows on screen in tree order: each expanded entity is followed by the descendants it has
     * revealed.
     */
    private List<CollectionEntity> visibleList;

    CollectionExpandListener expandListener;

    public CollectionAdapter (Context context, List<CollectionEntity> dataList) {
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
     * Rebuilds visibleList from the new top-level list but sends no notification, so the caller
     * must refresh the view; null leaves it empty.
     */
    public void replaceData(List<CollectionEntity> dataList) {
        visibleList.clear();
        this.dataList = dataList;
        if (this.dataList != null)
            visibleList.addAll(this.dataList);
    }

    /**
     * Only view types 1 to 3, the entity levels, map to a layout.
     */
    public CollectionHolder createHolder(ViewGroup parent, int viewType) {
        View view = null;
        if (viewType == 1) {
            view = LayoutInflater.from(context).inflate(R.layout.item_collection, parent, false);
        } else if (viewType == 2) {
            view = LayoutInflater.from(context).inflate(R.layout.item_collection_second, parent, false);
        } else if (viewType == 3) {
            view = LayoutInflater.from(context).inflate(R.layout.item_collection_last, parent, false);
        }
        CollectionHolder holder = new CollectionHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItemViewHolder((CollectionHolder)holder, position);
    }

    @Override
    public int getItemViewType(int position) {
        return visibleList != null && visibleList.size()>0 ? visibleList.get(position).getLevel() : 0;
    }

    /**
     * A level-1 row hides its top line and shows its bottom line only while expanded. Deeper rows
     * drop their bottom line when they are the last row or are followed by a level-1 row, which
     * ends the vertical line at the group's end. Entities without children get a "null" icon, and
     * level 3 always gets ic_last_null.
     */
    private void updateExpandIcon(CollectionHolder holder, boolean isExpand, int position) {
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
            // For example, in [A(1), B(2), c(3), D(1)], B keeps its bottom line since c follows
            // it, and c hides its bottom line since D starts the next group.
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

    public void bindItemViewHolder(final CollectionHolder holder, final int position) {
        final CollectionEntity entity = visibleList.get(position);
        holder.textTV.setText(entity.getName());
        // The total is formatted inside full-width parentheses followed by a fixed suffix.
        holder.numTV.setText(String.format("（%s道）", entity.getTotal()));

        // The entity and its level are captured per bind, so the listener acts on the entity bound
        // now, while the position is re-read on each tap.
        final int level = visibleList.get(position).getLevel();
        updateExpandIcon(holder, visibleList.get(position).isFlag(), position);

        holder.leftLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Re-read at tap time because rows expanded or collapsed above this one shift it
                // from the bound position.
                int position = holder.getLayoutPosition();
                // Entities without children, and level-3 rows through the else branch, leave both
                // the list and the flag unchanged.
                if (entity.getList() == null || entity.getList().size()<=0) return;
                boolean isExpand = entity.isFlag();
                if (level == 1) {
                    if (!isExpand) {
                        expandItem(position);
                    } else {
                        collapseItem(position);
                    }
                    entity.setFlag(isExpand ? false : true);
                } else if (level == 2) {
                    if (!isExpand) {
                        expandItem(position);
                    } else {
                        collapseItem(position);
                    }
                    entity.setFlag(isExpand ? false : true);
                } else {
                    return;
                }
                updateExpandIcon(holder, isExpand ? false : true, position);
            }
        });
        holder.contentMRL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This area navigates instead of toggling; the title passed is the entity name
                // with a fixed suffix appended.
                ExerciseActivity.launchDetail(context, entity.getId(), entity.getName()+"收藏");
            }
        });
    }

    @Override
    public int getItemCount() {
        return visibleList.size();
    }


    /**
     * Inserts only the direct children of a level-1 or level-2 entity after it; for any other
     * level, nothing is inserted and a zero-length range is notified.
     */
    private void expandItem(int position) {
        int level = visibleList.get(position).getLevel();
        List<CollectionEntity> touchList = new ArrayList<>();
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
     * Walks forward from the next row, removing deeper rows until it reaches one of the same or a
     * higher level, then reports them as one removed range. Example: collapsing A in [A(1), B(2),
     * c1(3), D(1)] removes B and c1, stops at D, and notifies 2 rows starting at index 1.
     */
    public void collapseItem(int position) {
        int level = visibleList.get(position).getLevel();
        int count = 0;
        for (int i=position+1; i<visibleList.size(); i++) {
            if (level == 1) {
                if (visibleList.get(i).getLevel() == 2 || visibleList.get(i).getLevel() == 3) {
                    count++;
                    // Nested level-2 rows are marked collapsed because re-expanding the parent
                    // re-adds only its direct children; a stale true flag would draw a close icon
                    // over no rows.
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
     * Finds the same ids in whichever of the three layouts was inflated.
     */
    static class CollectionHolder extends RecyclerView.ViewHolder {

        public ImageView expandIV;
        public TextView textTV;
        public View headLineV;
        public View lastLineV;
        public View leftLL;
        public View contentMRL;
        public TextView levelTV;
        public TextView numTV;

        public CollectionHolder(View view) {
            super(view);
            expandIV = (ImageView) view.findViewById(R.id.expandIV);
            textTV = (TextView) view.findViewById(R.id.textTV);
            numTV = (TextView) view.findViewById(R.id.numTV);
            headLineV = view.findViewById(R.id.headLineV);
            lastLineV = view.findViewById(R.id.lastLineV);
            leftLL = view.findViewById(R.id.leftLL);
            contentMRL = view.findViewById(R.id.contentMRL);
        }
    }

    public interface CollectionExpandListener {
        public void onExpandChanged(int position);
    }
}
