/*
 * Shows a sample two-level expandable list in a RecyclerView built from fixed data: ten roots,
 * plus one shared list of first-level items and one of second-level items. Tapping a row's title
 * inserts the next level's item list below it, or removes the deeper rows that follow it.
 * rootItems is edited in place and is the single list behind every position. Each change is
 * reported as a range notification rather than a full refresh.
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

import java.util.ArrayList;
import java.util.List;

public class ExpandableItemAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<ListItem> rootItems;
    private List<ListItem> level1Items;
    private List<ListItem> level2Items;

    /**
     * The same six level 1 and five level 2 ListItem objects are inserted under every parent that
     * expands, so their expanded flags are shared between those rows.
     */
    public ExpandableItemAdapter(Context context) {
        super();
        rootItems = new ArrayList<ListItem>();
        level1Items = new ArrayList<ListItem>();
        level2Items = new ArrayList<ListItem>();
        this.context = context;

        new ExpandableItemAdapter.ListItem();

        for (int i = 0; i < 10; i++) {
            ListItem item = new ExpandableItemAdapter.ListItem();
            item.text = "父级列表：" + i;
            item.level = 0;
            item.expanded = false;
            rootItems.add(item);
        }

        for (int i = 0; i < 6; i++) {
            ListItem item = new ExpandableItemAdapter.ListItem();
            item.text = "子11列表：" + i;
            item.level = 1;
            item.expanded = false;
            level1Items.add(item);
        }

        for (int i = 0; i < 5; i++) {
            ListItem item = new ExpandableItemAdapter.ListItem();
            item.text = "子22列表：" + i;
            item.level = 2;
            item.expanded = false;
            level2Items.add(item);
        }
    }

    @Override
    public ImageTextViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
        return createItemViewHolder(viewGroup, type);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        bindItemViewHolder((ImageTextViewHolder) viewHolder, position);
    }

    public ImageTextViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.layout_list_item, parent, false);
        return new ImageTextViewHolder(v);
    }

    /**
     * Always the default type, so every row uses layout_list_item.
     */
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    //绑定数据
    public void bindItemViewHolder(final ImageTextViewHolder holder, final int position) {
        // The text comes from rootItems, which also holds the inserted child rows.
        holder.titleView.setText(rootItems.get(position).text);
        holder.titleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the row's current adapter position, read when the click happens, and
                // it indexes rootItems.
                int position = holder.getAdapterPosition();
                // NO_POSITION means the row is being removed or is not yet laid out, so the tap is
                // ignored.
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                int level = rootItems.get(position).level;
                boolean expanded = rootItems.get(position).expanded;

                // Level 2 rows match neither branch and do nothing on tap.
                if (level == 0) {
                    if (!expanded) {//展开
                        insertItems(level1Items, position);
                    } else {//闭合
                        collapseChildren(position, 0);
                    }
                    // The flag flips after the list change, so the next tap on this row does the
                    // opposite.
                    rootItems.get(position).expanded = !expanded;
                } else if (level == 1) {
                    if (!expanded) {
                        insertItems(level2Items, position);
                    } else {
                        collapseChildren(position, 1);
                    }

                    rootItems.get(position).expanded = !expanded;
                }
            }
        });
    }

    public int getItemCount() {
        return rootItems.size();
    }

    //移除数据
    public void removeItem(int position) {
        rootItems.remove(position);
        notifyItemRemoved(position);
    }

    // 移除数据
    public void removeItemRange(int position, int count) {
        // Each removal shifts the later rows up, so removing at position count times takes the
        // whole run; position 2 with count 3 removes what were rows 2, 3 and 4.
        for (int i = 0; i < count; i++) {
            rootItems.remove(position);
        }
        notifyItemRangeRemoved(position, count);
    }

    //插入children数据
    public void insertItems(List<ListItem> items, int position) {
        // position is the parent row; the given item objects themselves, not copies, are inserted
        // right after it.
        rootItems.addAll(position + 1, items);
        notifyItemRangeInserted(position + 1, items.size());
    }

    //收缩折叠
    public void collapseChildren(int position, int level) {
        int nextPosition = position + 1;
        int count = 0;
        // Removal keeps nextPosition on the same index, so count ends as the number of rows
        // removed. A level 0 parent removes all following level 1 and 2 rows up to the next root,
        // and a level 1 parent removes only the following level 2 rows. Removed items keep their
        // expanded flag.
        while (nextPosition < rootItems.size()) {
            int innerLevel = level;
            if (innerLevel == 0) {
                if (rootItems.get(nextPosition).level == 1 || rootItems.get(nextPosition).level == 2) {
                    rootItems.remove(nextPosition);
                    nextPosition--;
                } else {
                    break;
                }

            } else if (innerLevel == 1) {
                if (rootItems.get(nextPosition).level == 2) {
                    rootItems.remove(nextPosition);
                    nextPosition--;
                } else {
                    break;
                }
            }
            nextPosition++;
            count++;
        }
        notifyItemRangeRemoved(position + 1, count);
    }

    public interface ItemRemoveListener {
        public void onItemRemoved(int position);
    }

    /**
     * One row's data: its text, its depth (0 for roots, then 1 and 2) and whether its children are
     * shown.
     */
    public class ListItem {
        public String text;
        public int level;
        //是否展开
        public boolean expanded;

        public ListItem() {
            expanded = false;
        }
    }

    ItemRemoveListener itemRemoveListener;

    //内部类
    static class ImageTextViewHolder extends RecyclerView.ViewHolder {
        public ImageView iconView;
        public TextView titleView;
        public boolean checked;

        /**
         * Finds the icon and title views in layout_list_item.
         */
        public ImageTextViewHolder(View itemView) {
            super(itemView);
            checked = false;
            iconView = (ImageView) itemView.findViewById(R.id.image);
            titleView = (TextView) itemView.findViewById(R.id.text);
        }
    }
}
