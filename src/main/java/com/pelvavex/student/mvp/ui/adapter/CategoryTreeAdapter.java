/*
 * Shows a category tree of up to three levels in a RecyclerView by keeping a flat list of the rows
 * now shown, next to the root list it was built from. Tapping a row's left area expands or
 * collapses it: expansion splices the node's children from allNodes into visibleNodes right after
 * the row, collapse removes the deeper rows that follow it, and each change is reported to the
 * RecyclerView as a range notification. The node's level picks the row layout and how the
 * connecting lines and icon are drawn, and each node's flag holds whether it is expanded.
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
import com.pelvavex.student.mvp.model.entity.Category_node;

import java.util.ArrayList;
import java.util.List;

public class CategoryTreeAdapter extends RecyclerView.Adapter {
    NodeToggleListener nodeToggleListener;
    private Context context;
    private List<Category_node> allNodes;//所有节点的数据
    private List<Category_node> visibleNodes;//展开的节点的数据

    /**
     * visibleNodes starts as a separate copy of the root list, so the splicing done on expand and
     * collapse never changes allNodes itself.
     */
    public CategoryTreeAdapter(Context context, List<Category_node> allNodes) {
        super();
        this.context = context;
        this.allNodes = allNodes;
        visibleNodes = new ArrayList<>();
        if (this.allNodes != null) {
            visibleNodes.addAll(this.allNodes);
        }
    }

    /**
     * Resets the shown rows to the roots of the new list but sends no change notification, so the
     * caller must call notifyDataSetChanged for the list to redraw; flags already set on the nodes
     * are kept.
     */
    public void setData(List<Category_node> allNodes) {
        visibleNodes.clear();
        this.allNodes = allNodes;
        if (this.allNodes != null) {
            visibleNodes.addAll(this.allNodes);
        }
    }

    @Override
    public CategoryViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
        return createNodeViewHolder(viewGroup, type);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        bindNodeViewHolder((CategoryViewHolder) viewHolder, position);
    }

    //创建节点数据
    public CategoryViewHolder createNodeViewHolder(ViewGroup parent, int viewType) {
        View v = null;
        // viewType is the node's level as returned by getItemViewType: 0 takes the top-level
        // layout, 1 the second-level layout and 2 the last-level layout.
        if (viewType == 0) {
            v = LayoutInflater.from(context).inflate(R.layout.layout_list_item, parent, false);
        } else if (viewType == 1) {
            v = LayoutInflater.from(context).inflate(R.layout.layout_list_second_item, parent, false);
        } else if (viewType == 2) {
            v = LayoutInflater.from(context).inflate(R.layout.layout_list_last_item, parent, false);
        }
        return new CategoryViewHolder(v);
    }

    @Override
    public int getItemViewType(int position) {
        // An empty list yields type 0; otherwise the node's level is the view type, which
        // createNodeViewHolder uses to pick the layout.
        if (visibleNodes == null || visibleNodes.size() <= 0) return 0;
        return visibleNodes.get(position).getLevel();
    }

    //更新展开按钮
    private void updateExpandIcon(CategoryViewHolder holder, boolean expanded, int position) {
        // expanded is passed in rather than read from the node so the click handler can redraw the
        // row with its new state; at levels 0 and 1 a node without children always gets the empty
        // icon, whatever expanded says.
        int level = visibleNodes.get(position).getLevel();
        if (level == 0) {//顶级节点
            //根节点不需要头部连接线
            holder.headLine.setVisibility(View.INVISIBLE);
            //展开显示长的链接线
            holder.lastLine.setVisibility(expanded ? View.VISIBLE : View.INVISIBLE);
            //展开更新图标
            holder.expandIcon.setImageResource(expanded ? R.drawable.ic_first_close : R.drawable.ic_first_open);
            //没有子节点
            if (!visibleNodes.get(position).hasChild) {
                holder.expandIcon.setImageResource(R.drawable.ic_first_null);
            }
        } else if (level == 1) {//二级节点
            holder.headLine.setVisibility(View.VISIBLE);
            holder.lastLine.setVisibility(View.VISIBLE);
            // The lower connecting line is hidden when this is the last row or the next row is a
            // root, so the line stops at the last shown row of a top-level group; for rows root,
            // child, root it is hidden on the child.
            if ((position + 1) < visibleNodes.size()) {
                if (visibleNodes.get(position + 1).getLevel() == 0) {
                    holder.lastLine.setVisibility(View.INVISIBLE);
                }
            } else {
                holder.lastLine.setVisibility(View.INVISIBLE);
            }
            holder.expandIcon.setImageResource(expanded ? R.drawable.ic_second_close : R.drawable.ic_second_open);
            //没有子节点
            if (!visibleNodes.get(position).hasChild) {
                holder.expandIcon.setImageResource(R.drawable.ic_second_null);
            }
        } else if (level == 2) {
            // Level 2 rows follow the same line rule as level 1 and always get the empty icon,
            // since they are never expanded.
            holder.headLine.setVisibility(View.VISIBLE);
            holder.lastLine.setVisibility(View.VISIBLE);
            if ((position + 1) < visibleNodes.size()) {
                if (visibleNodes.get(position + 1).getLevel() == 0) {
                    holder.lastLine.setVisibility(View.INVISIBLE);
                }
            } else {
                holder.lastLine.setVisibility(View.INVISIBLE);
            }
            holder.expandIcon.setImageResource(R.drawable.ic_last_null);
        }
    }

    //绑定节点和数据
    public void bindNodeViewHolder(final CategoryViewHolder holder, int position) {
        holder.titleText.setText(visibleNodes.get(position).getName());
        final int level = visibleNodes.get(position).getLevel();
        // The row is drawn from the node's stored flag, so a recycled holder shows the state of
        // whichever node it is now bound to.
        updateExpandIcon(holder, visibleNodes.get(position).isFlag(), position);
        //点击展开按钮
        holder.leftArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at tap time because rows above may have been inserted or
                // removed since this holder was bound; level, however, is the value captured at
                // bind time.
                int adapterPosition = holder.getLayoutPosition();
                if (visibleNodes.get(adapterPosition).hasChild) {
                    boolean expanded = visibleNodes.get(adapterPosition).isFlag();
                    if (level == 0) {
                        if (!expanded) {//展开
                            expandNode(adapterPosition);
                        } else {//闭合
                            collapseNode(adapterPosition);
                        }
                        visibleNodes.get(adapterPosition).setFlag(!expanded);

                    } else if (level == 1) {
                        if (!expanded) {
                            expandNode(adapterPosition);
                        } else {
                            collapseNode(adapterPosition);
                        }
                        visibleNodes.get(adapterPosition).setFlag(!expanded);
                    } else {
                        // Level 2 nodes never expand, even when hasChild is set; returning here
                        // also skips the icon update.
                        return;
                    }
                    //更新图标
                    updateExpandIcon(holder, !expanded, adapterPosition);
                }
            }
        });

        //点击内容区域
        holder.contentArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    /**
     * Counts only the rows now shown, not every node in the tree.
     */
    public int getItemCount() {
        return visibleNodes.size();
    }

    //插入children节点
    public void insertChildren(List<Category_node> items, int position) {
        // This changes visibleNodes, as expandNode and collapseNode do.
        visibleNodes.addAll(position + 1, items);
        // position is the parent's row and the children go in right after it; unlike the tap path,
        // the parent's flag is left unchanged.
        notifyItemRangeInserted(position + 1, items.size());
    }

    //展开节点
    private void expandNode(int position) {
        //点击的对象的level
        int level = visibleNodes.get(position).getLevel();
        //点击的对象的id
        String id = visibleNodes.get(position).getId();
        //要展开的对象的list
        List<Category_node> childrenList = new ArrayList<>();

        // A root is found by matching its id in allNodes, and its direct children from getNode are
        // spliced in after the tapped row.
        if (level == 0) {
            for (int i = 0; i < allNodes.size(); i++) {
                if (id.equals(allNodes.get(i).getId())) {
                    childrenList = allNodes.get(i).getNode();
                    visibleNodes.addAll(position + 1, childrenList);
                    break;
                }
            }
        } else if (level == 1) {
            // A second-level id carries its root's index in allNodes before the first '|', so
            // "3|7" gives index 3; the matching child of that root is then found by id and its own
            // children are inserted. An id without '|' inserts nothing.
            if (id.contains("|")) {
                int start = id.indexOf("|");
                int parentNodePosition = Integer.parseInt(id.substring(0, start));

                childrenList = allNodes.get(parentNodePosition).getNode();
                for (int i = 0; i < childrenList.size(); i++) {
                    if (id.equals(childrenList.get(i).getId())) {
                        childrenList = childrenList.get(i).getNode();
                        visibleNodes.addAll(position + 1, childrenList);
                        break;
                    }

                }
            }
        }

        notifyItemRangeInserted(position + 1, childrenList.size());
    }

    //收缩节点
    public void collapseNode(int position) {
        // Removes the consecutive rows after position that are deeper than this node and stops at
        // the first row that is not.
        int level = visibleNodes.get(position).getLevel();

        //展开的个数
        int count = 0;
        int nextPosition = position + 1;

        // After each removal nextPosition is stepped back and then forward again, so it stays on
        // the same index, which now holds the next row, and count ends as the number of rows
        // removed. With rows A(0), b(1), c(2), D(0), collapsing A removes b and c, gives count 2
        // and stops at D.
        while (nextPosition < visibleNodes.size()) {
            if (level == 0) {
                if (visibleNodes.get(nextPosition).getLevel() == 1 || visibleNodes.get(nextPosition).getLevel() == 2) {
                    // Removed descendants are marked collapsed, so re-expanding the root shows its
                    // second-level children folded.
                    visibleNodes.get(nextPosition).setFlag(false);
                    visibleNodes.remove(nextPosition);
                    nextPosition--;
                } else {
                    break;
                }
            } else if (level == 1) {
                // A second-level node removes only the level 2 rows under it; their flags are not
                // reset because level 2 nodes never expand.
                if (visibleNodes.get(nextPosition).getLevel() == 2) {
                    visibleNodes.remove(nextPosition);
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

    public interface NodeToggleListener {
        public void onNodeToggled(int position);
    }

    /**
     * 内部类的ViewHolder
     */
    static class CategoryViewHolder extends RecyclerView.ViewHolder {

        public ImageView expandIcon;
        public TextView hintText;
        public boolean expanded;
        public TextView titleText;
        public View headLine;
        public View lastLine;
        //左边部分
        public View leftArea;
        //内容区域
        public View contentArea;

        /**
         * Finds the row's views by id in whichever of the three layouts was inflated.
         */
        public CategoryViewHolder(View itemView) {
            super(itemView);
            expanded = false;
            expandIcon = (ImageView) itemView.findViewById(R.id.expandIV);
            titleText = (TextView) itemView.findViewById(R.id.textTV);
            headLine = itemView.findViewById(R.id.headLineV);
            lastLine = itemView.findViewById(R.id.lastLineV);
            leftArea = itemView.findViewById(R.id.leftLL);
            contentArea = itemView.findViewById(R.id.contentMRL);
        }
    }

}
