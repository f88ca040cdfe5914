/*
 * Shows a three-level tree of exam categories as a flat RecyclerView list that expands and
 * collapses in place. visibleList holds the rows now on screen in tree order, each child right
 * after its parent. Each entity's level (1, 2 or 3) serves as the view type and picks both the
 * layout and the styling of the connector lines and arrow. Tapping the left area of a level-1 or
 * level-2 row inserts its direct children or removes its descendants, and toggles the entity's
 * flag, which keeps the expanded state across rebinds. Tapping the content area opens
 * ExerciseActivity for that node.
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
import com.pelvavex.student.mvp.model.entity.HomeExamEntity;
import com.pelvavex.student.mvp.ui.activity.ExerciseActivity;
import com.umeng.socialize.utils.Log;

import java.util.ArrayList;
import java.util.List;

public class HomeExamAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<HomeExamEntity> sourceList;
    /**
     * Rows currently displayed. The list starts as a copy of the top-level entries and grows or
     * shrinks as nodes expand and collapse; every position used by the helper methods indexes into
     * it.
     */
    private List<HomeExamEntity> visibleList;
    OnCollapseListener collapseListener;
    private int exerciseType;

    public HomeExamAdapter(Context context, List<HomeExamEntity> sourceList, int exerciseType) {
        this.context = context;
        this.sourceList = sourceList;
        this.exerciseType = exerciseType;
        visibleList = new ArrayList<>();
        if (sourceList != null) {
            visibleList.addAll(sourceList);
        }
    }

    /**
     * Resets the display to the given top-level rows and drops any expanded children; a null list
     * leaves it empty. No change notification is sent here, so the caller has to notify the
     * adapter.
     */
    public void replaceData(List<HomeExamEntity> list) {
        visibleList.clear();
        sourceList = list;
        if (sourceList != null) {
            visibleList.addAll(sourceList);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHomeExamHolder((HomeExamViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public HomeExamViewHolder createHolder(ViewGroup parent, int viewType) {
        View contentView = null;
        // The view type equals the row's level, so each depth gets its own layout; only levels 1
        // to 3 are mapped.
        if (viewType == 1) {
            contentView = LayoutInflater.from(context).inflate(R.layout.layout_list_item, parent, false);
        } else if (viewType == 2) {
            contentView = LayoutInflater.from(context).inflate(R.layout.layout_list_second_item, parent, false);
        } else if (viewType == 3) {
            contentView = LayoutInflater.from(context).inflate(R.layout.layout_list_last_item, parent, false);
        }
        return new HomeExamViewHolder(contentView);
    }

    @Override
    public int getItemViewType(int position) {
        // The level doubles as the view type; 0 is returned only when the list is empty.
        int type = 0;
        if (visibleList != null && visibleList.size() > 0) {
            Log.e("level:" + visibleList.get(position).getLevel());
            type = visibleList.get(position).getLevel();
        }
        return type;
    }

    /**
     * Level-1 rows have no line above and show the line below only while expanded. Level-2 and
     * level-3 rows show both lines but hide the lower one when the next row is level 1 or there is
     * no next row, so the connector ends with its group. For example, in rows [A1, B2, C2, D1], C2
     * at index 2 loses its lower line because index 3 is level 1. Rows without children get the
     * empty-arrow icon.
     */
    private void updateExpandIcon(HomeExamViewHolder holder, boolean expand, int position) {
        int level = visibleList.get(position).getLevel();
        if (level == 1) {
            holder.headLine.setVisibility(View.INVISIBLE);
            holder.lastLine.setVisibility(expand ? View.VISIBLE : View.INVISIBLE);
            holder.arrowImage.setImageResource(expand ? R.drawable.ic_first_close : R.drawable.ic_first_open);
            if (visibleList.get(position).getList() == null || visibleList.get(position).getList().size() == 0) {
                holder.arrowImage.setImageResource(R.drawable.ic_first_null);
            }
        } else if (level == 2) {

            holder.headLine.setVisibility(View.VISIBLE);
            holder.lastLine.setVisibility(View.VISIBLE);

            if (position + 1 < visibleList.size()) {
                if (visibleList.get(position + 1).getLevel() == 1) {
                    holder.lastLine.setVisibility(View.INVISIBLE);
                }
            } else {
                holder.lastLine.setVisibility(View.INVISIBLE);
            }

            holder.arrowImage.setImageResource(expand ? R.drawable.ic_second_close : R.drawable.ic_second_open);
            if (visibleList.get(position).getList() == null || visibleList.get(position).getList().size() == 0) {
                holder.arrowImage.setImageResource(R.drawable.ic_second_null);
            }
        } else if (level == 3) {

            holder.headLine.setVisibility(View.VISIBLE);
            holder.lastLine.setVisibility(View.VISIBLE);

            if (position + 1 < visibleList.size()) {
                if (visibleList.get(position + 1).getLevel() == 1) {
                    holder.lastLine.setVisibility(View.INVISIBLE);
                }
            } else {
                holder.lastLine.setVisibility(View.INVISIBLE);
            }

            holder.arrowImage.setImageResource(R.drawable.ic_last_null);
        }
    }

    /**
     * Expansion state is read from the entity flag rather than the holder, because holders are
     * recycled across positions.
     */
    public void bindHomeExamHolder(final HomeExamViewHolder holder, int position) {
        final HomeExamEntity item = visibleList.get(position);
        holder.nameText.setText(item.getName());
        holder.totalText.setText(item.getCompletedNumber() + "/" + item.getTotalNumber());
        final int level = item.getLevel();
        final boolean expand = item.isFlag();
        holder.continueText.setVisibility(item.getLastUncompleted() == 0 ? View.GONE : View.VISIBLE);
        updateExpandIcon(holder, expand, position);
        holder.leftLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time, since rows inserted or removed above may
                // have shifted it since binding.
                int position = holder.getLayoutPosition();

                // Nodes without children cannot expand, so a tap on them changes nothing.
                if (item.getList() == null || item.getList().size() <= 0) {
                    return;
                }
                boolean expand = item.isFlag();
                if (level == 1) {
                    if (!expand) {
                        expandItem(position);
                    } else {
                        collapseItem(position);
                    }
                    item.setFlag(!expand);
                } else if (level == 2) {

                    if (!expand) {
                        expandItem(position);
                    } else {
                        collapseItem(position);
                    }
                    item.setFlag(!expand);
                } else {
                    return;
                }
                // Redraws this row with the new state directly, because only the inserted or
                // removed range was notified, not this row.
                updateExpandIcon(holder, !expand, position);
            }
        });

        holder.contentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A non-zero lastUncompleted value resumes that unfinished item through
                // launchByType4; otherwise a new exercise starts for this node's id and level.
                // Both calls put the node name inside the title string.
                if (item.getLastUncompleted() != 0) {
                    ExerciseActivity.launchByType4(context, item.getLastUncompleted(), "专项智能练习（" + item.getName() + "）", exerciseType);
                } else {
                    ExerciseActivity.launchByLevel(context, item.getId(),item.getLevel(), "专项智能练习（" + item.getName() + "）", exerciseType);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return visibleList.size();
    }

    /**
     * Inserts rows right after position and notifies that exact range, so position must be the
     * parent's current index.
     */
    public void insertChildren(List<HomeExamEntity> list, int position) {
        visibleList.addAll(position + 1, list);
        notifyItemRangeInserted(position + 1, list.size());
    }

    /**
     * 展开数据（二级展开三级）
     */
    private void expandItem(int position) {
        // Inserts only direct children. Expanding a level-1 node shows its level-2 rows, and their
        // level-3 rows appear only when each of them is expanded. For any other level nothing is
        // inserted and a zero-length range is notified.
        HomeExamEntity itemEntity = visibleList.get(position);
        int level = itemEntity.getLevel();
        List<HomeExamEntity> list = new ArrayList<>();
        if (level == 1 || level == 2) {//直接加载二级，需要时在加载三级
            list = visibleList.get(position).getList();
            visibleList.addAll(position + 1, list);
        }
        notifyItemRangeInserted(position + 1, list.size());
    }

    /**
     * 收起数据
     */
    public void collapseItem(int position) {

        int level = visibleList.get(position).getLevel();
        int count = 0;

        // Removes the run of deeper rows that follows position. Removing at i shifts later rows
        // down, so i-- keeps the scan on the next row. Example: in rows [A1, B2, c3, c3, D2, E1],
        // collapsing A at 0 removes B, both c rows and D, stops at E, and notifies removal of 4
        // rows from position 1.
        for (int i = position + 1; i < visibleList.size(); i++) {
            if (level == 1) {
                if (visibleList.get(i).getLevel() == 2 || visibleList.get(i).getLevel() == 3) {
                    // Descendants of a collapsed level-1 node are reset to collapsed, so reopening
                    // the parent shows them closed, which matches expandItem inserting only direct
                    // children.
                    visibleList.get(i).setFlag(false);
                    visibleList.remove(i);
                    count++;
                    i--;
                    continue;
                }
                break;
            }
            if (level == 2) {
                if (visibleList.get(i).getLevel() == 3) {
                    visibleList.remove(i);
                    i--;
                    count++;
                    continue;
                }
                break;
            }
            count++;
        }
        notifyItemRangeRemoved(position + 1, count);
    }


    public interface OnCollapseListener {
        public void onCollapse(int childCount);
    }

    /**
     * Looks up the row views once per inflated layout; the same ids are looked up in all three
     * level layouts.
     */
    static class HomeExamViewHolder extends RecyclerView.ViewHolder {
        public boolean expanded = false;

        public ImageView arrowImage;
        public TextView nameText;
        public TextView totalText;
        public TextView continueText;
        public TextView badgeText;
        public View headLine;
        public View lastLine;
        public View leftLayout;
        public View contentLayout;

        public HomeExamViewHolder(View itemView) {
            super(itemView);
            this.arrowImage = (ImageView) itemView.findViewById(R.id.expandIV);
            this.nameText = (TextView) itemView.findViewById(R.id.textTV);
            this.totalText = (TextView) itemView.findViewById(R.id.totalTV);
            this.continueText = (TextView) itemView.findViewById(R.id.continueTV);

            headLine = itemView.findViewById(R.id.headLineV);
            lastLine = itemView.findViewById(R.id.lastLineV);

            leftLayout = itemView.findViewById(R.id.leftLL);
            contentLayout = itemView.findViewById(R.id.contentMRL);
        }
    }
}
