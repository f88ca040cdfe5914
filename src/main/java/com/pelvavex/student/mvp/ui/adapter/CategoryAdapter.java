/*
 * Shows a category tree of up to three levels as one flat RecyclerView list. sourceNodes holds the
 * whole tree, and visibleNodes holds the rows now on screen, in display order, starting with the
 * top-level nodes. Tapping a row that has children either inserts those children right after it
 * (expandNode) or removes the deeper rows that follow it (collapseNode), flips the node's flag and
 * redraws its icon. Each node's level is also its view type, which picks the row layout. setData
 * resets the visible rows to the new top-level nodes and makes no notify call of its own.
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

public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.CategoryViewHolder> {
    /**
     * Used to inflate the row layouts and to format the summary string.
     */
    private Context context;
    NodeListener listener;

    /**
     * Only its top-level entries and their nested getNode() lists are read, and only by expandNode
     * when it looks up children.
     */
    private List<Category_node> sourceNodes;
    /**
     * Each child row sits directly after its parent and any expanded siblings before it, which is
     * the order collapseNode relies on.
     */
    private List<Category_node> visibleNodes;

    /**
     * A null list leaves visibleNodes empty rather than null, so getItemCount can always call
     * size().
     */
    public CategoryAdapter(Context context, List<Category_node> sourceNodes) {
        this.context = context;
        this.sourceNodes = sourceNodes;
        visibleNodes = new ArrayList<>();
        if (sourceNodes != null) visibleNodes.addAll(sourceNodes);
    }

    public void setData(List<Category_node> sourceNodes) {
        visibleNodes.clear();
        this.sourceNodes = sourceNodes;
        if (this.sourceNodes != null) visibleNodes.addAll(sourceNodes);
    }

    @Override
    public CategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createCategoryViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(CategoryViewHolder holder, int position) {
        bindCategoryViewHolder(holder, position);
    }

    /**
     * viewType is the node level from getItemViewType: 0, 1 and 2 each get their own layout, and
     * no other level inflates one.
     */
    public CategoryViewHolder createCategoryViewHolder(ViewGroup parent, int viewType) {
        View itemView = null;
        if (viewType == 0) {
            itemView = LayoutInflater.from(context).inflate(R.layout.item_situation, parent, false);
        } else if (viewType == 1) {
            itemView = LayoutInflater.from(context).inflate(R.layout.item_simulation_second, parent, false);
        } else if (viewType == 2) {
            itemView = LayoutInflater.from(context).inflate(R.layout.item_simulation_last, parent, false);
        }
        return new CategoryViewHolder(itemView);
    }


    @Override
    public int getItemViewType(int position) {
        // An empty list returns 0, which is also the value for a top-level row.
        if (visibleNodes != null && visibleNodes.size() > 0) {
            return visibleNodes.get(position).getLevel();
        }
        return 0;
    }

    /**
     * 显示当前收缩或伸展图标
     */
    private void updateExpandIcon(CategoryViewHolder holder, boolean expanded, int position) {
        // Level 0 rows hide the top connector and show the bottom one only while expanded. Level 1
        // and 2 rows show both lines unless this is the last row or the next row is level 0, so
        // the vertical line ends with its group. Rows with no children get the "null" icon, and
        // level 2 rows always do.
        int level = visibleNodes.get(position).getLevel();
        if (level == 0) {
            //如果是第一类就不显示顶部的线
            holder.headLineView.setVisibility(View.INVISIBLE);
            holder.lastLineView.setVisibility(expanded ? View.VISIBLE : View.INVISIBLE);
            holder.expandIcon.setImageResource(expanded ? R.drawable.ic_first_close : R.drawable.ic_first_open);
            if (!visibleNodes.get(position).hasChild) {
                //判断这个节点是否为空，空的话就显示一个未知的图标
                holder.expandIcon.setImageResource(R.drawable.ic_first_null);
            }
        } else if (level == 1) {
            holder.headLineView.setVisibility(View.VISIBLE);
            holder.lastLineView.setVisibility(View.VISIBLE);
            // Example: rows [A(0), A1(1), B(0)]; at position 1 the next row is level 0, so A1's
            // bottom line is hidden.
            if (position + 1 < visibleNodes.size()) {
                //判断下一个item是不是一级
                if (visibleNodes.get(position + 1).getLevel() == 0) {
                    holder.lastLineView.setVisibility(View.INVISIBLE);
                }

            } else {
                holder.lastLineView.setVisibility(View.INVISIBLE);
            }
            holder.expandIcon.setImageResource(expanded ? R.drawable.ic_second_close : R.drawable.ic_second_open);
            if (!visibleNodes.get(position).hasChild) {
                //判断这个节点是否为空，空的话就显示一个未知的图标
                holder.expandIcon.setImageResource(R.drawable.ic_second_null);
            }
        } else if (level == 2) {
            holder.headLineView.setVisibility(View.VISIBLE);
            holder.lastLineView.setVisibility(View.VISIBLE);
            if (position + 1 < visibleNodes.size()) {
                //判断下一个item是不是一级
                if (visibleNodes.get(position + 1).getLevel() == 0) {
                    holder.lastLineView.setVisibility(View.INVISIBLE);
                }
            } else {
                holder.lastLineView.setVisibility(View.INVISIBLE);
            }
            holder.expandIcon.setImageResource(R.drawable.ic_last_null);
        }
    }

    public void bindCategoryViewHolder(final CategoryViewHolder holder, int position) {
        holder.nameText.setText(visibleNodes.get(position).getName());
        // The summary is formatted with fixed arguments, so every row shows the same text.
        holder.totalText.setText(context.getString(R.string.exercise_situation,15,4,27,17));

        // level is captured here and used by the click handler below, so a holder keeps the level
        // it was last bound with.
        final int level = visibleNodes.get(position).getLevel();

        //显示当前收缩或伸展图标
        updateExpandIcon(holder, visibleNodes.get(position).isFlag(), position);
        //监听器设置
        holder.contentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Position is read again at click time because expanding or collapsing other rows
                // can shift this row without rebinding it.
                int position = holder.getLayoutPosition();
                //判断是否含有子节点
                if (visibleNodes.get(position).hasChild) {
                    boolean flag = visibleNodes.get(position).isFlag();
                    //判断点击的是哪一级
                    if (level == 0) {
                        // A false flag means collapsed. The flag is read before the list changes
                        // and flipped only after it.
                        if (!flag) {
                            expandNode(position);
                        } else {
                            collapseNode(position);
                        }
                        visibleNodes.get(position).setFlag(!flag);
                    } else if (level == 1) {
                        if (!flag) {
                            expandNode(position);
                        } else {
                            collapseNode(position);
                        }
                        visibleNodes.get(position).setFlag(!flag);
                    } else {
                        //最后一级只用跳转
                        return;
                    }
                    // Redraws this row's icon at once, since inserting or removing the rows below
                    // does not rebind this one.
                    updateExpandIcon(holder, !flag, position);
                }
            }
        });
    }


    @Override
    public int getItemCount() {
        return visibleNodes.size();
    }

    /**
     * Inserts a supplied child list right after position and notifies exactly that range.
     */
    public void insertChildren(List<Category_node> result, int position) {
        visibleNodes.addAll(position + 1, result);
        notifyItemRangeInserted(position + 1, result.size());
    }

    /**
     * Finds the clicked node's children in sourceNodes rather than in the visible row itself. For
     * level 0 it matches the id among the top-level nodes. For level 1 it reads the group index
     * from the id, then matches the id among that group's children. Other levels insert nothing.
     */
    private void expandNode(int position) {
        int level = visibleNodes.get(position).getLevel();
        String id = visibleNodes.get(position).getId();

        //子节点，待插入的数据
        List<Category_node> list = new ArrayList<>();
        if (level == 0) {
            for (int i = 0; i < sourceNodes.size(); i++) {//找到点击的在那一组当中
                if (id.equals(sourceNodes.get(i).getId())) {
                    list = sourceNodes.get(i).getNode();
                    visibleNodes.addAll(position + 1, list);
                    break;
                }
            }
        } else if (level == 1) {
            if (id.contains("|")) {
                //先找到他是在目录的那个那个子组下面
                int temp = Integer.parseInt(id.substring(0, id.indexOf("|")));
                list = sourceNodes.get(temp).getNode();
                for (int i = 0; i < list.size(); i++) {
                    if (id.equals(list.get(i).getId())) {
                        list = list.get(i).getNode();
                        visibleNodes.addAll(position + 1, list);
                        break;
                    }
                }
            }
        }
        // With no match at level 0, or a level 1 id without "|", list is still the empty list, so
        // nothing is announced.
        notifyItemRangeInserted(position + 1, list.size());
    }

    /**
     * Removes the run of deeper rows that directly follows position and stops at the first row at
     * the same or a higher level. Example: rows [A(0), A1(1), A1a(2), B(0)]: collapsing 0 removes
     * indexes 1 and 2, count becomes 2 and the loop stops at B.
     */
    public void collapseNode(int position) {
        int level = visibleNodes.get(position).getLevel();
        int i = position + 1;
        int count = 0;
        while (i < visibleNodes.size()) {
            if (level == 0) {
                if (visibleNodes.get(i).getLevel() == 1 || visibleNodes.get(i).getLevel() == 2) {
                    // The same node objects are inserted again by the next expand, so clearing
                    // their flag makes them come back collapsed.
                    visibleNodes.get(i).setFlag(false);
                    visibleNodes.remove(i);
                    // After remove(i) the next row shifts into index i; this decrement and the i++
                    // below keep i in place while count still grows.
                    i--;
                } else {
                    break;
                }
            } else if (level == 1) {
                if (visibleNodes.get(i).getLevel() == 2) {
                    visibleNodes.remove(i);
                    i--;
                } else {
                    break;
                }
            }
            i++;
            count++;
        }
        notifyItemRangeRemoved(position + 1, count);
    }


    /**
     * Looks up the same view ids whichever of the three layouts was inflated.
     */
    static class CategoryViewHolder extends RecyclerView.ViewHolder {
        //第一等级显示的箭头
        public ImageView expandIcon;
        //第一等级显示的各个文本
        public TextView nameText;
        public TextView totalText;
        //顶部线，竖线
        public View headLineView;
        //底部的线条
        public View lastLineView;
        public boolean expanded = false;

        //左边显示层级的部分
        public View leftLayout;
        //内容的父布局
        public View contentLayout;

        public CategoryViewHolder(View itemView) {
            super(itemView);
            expandIcon = itemView.findViewById(R.id.expandIV);
            nameText = itemView.findViewById(R.id.textTV);
            headLineView = itemView.findViewById(R.id.headLineV);
            lastLineView = itemView.findViewById(R.id.lastLineV);
            leftLayout = itemView.findViewById(R.id.leftLL);
            //内容的父布局
            contentLayout = itemView.findViewById(R.id.contentMRL);

            totalText = itemView.findViewById(R.id.totalTV);
        }
    }


    public class NodeState {
        public boolean expanded = false;
        public int depth;
        public String key;
    }

    //回调接口
    public interface NodeListener {
        void onNodeClick(int flag);
    }
}
