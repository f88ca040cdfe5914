/*
 * Shows error-question categories as an expandable list with levels 1 to 3, flattened into
 * visibleItems. Unlike the category tree, each item carries its own children in getList(), and
 * expanding inserts that list directly after the item. A tap on the left part of a row toggles
 * expand or collapse and redraws the icon. A tap on the content part opens the exercise screen for
 * that entry. The level doubles as the view type that chooses the layout.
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
import com.pelvavex.student.mvp.model.entity.ErrorEntity;
import com.pelvavex.student.mvp.ui.activity.ExerciseActivity;

import java.util.ArrayList;
import java.util.List;

public class ErrorListAdapter extends RecyclerView.Adapter<ErrorListAdapter.MistakeViewHolder> {
    private Context context;
    private List<ErrorEntity> data;
    /**
     * Rows now shown, each child directly after its parent; data only seeds it.
     */
    private List<ErrorEntity> visibleItems;

    /**
     * A null list gives an empty visibleItems, so getItemCount always has a list to measure.
     */
    public ErrorListAdapter(Context context, List<ErrorEntity> data) {
        this.context = context;
        this.data = data;
        visibleItems = new ArrayList<>();
        if (this.data != null){
            visibleItems.addAll(this.data);
        }
    }

    /**
     * Resets the rows to the new top-level list and makes no notify call of its own.
     */
    public void setData(List<ErrorEntity> data) {
        visibleItems.clear();
        this.data = data;
        if (this.data != null){
            visibleItems.addAll(this.data);
        }
    }

    @Override
    public ErrorListAdapter.MistakeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createMistakeViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(ErrorListAdapter.MistakeViewHolder holder, int position) {
        bindMistakeViewHolder(holder, position);
    }

    /**
     * Levels 1, 2 and 3 map to the three layouts; 0 is returned by getItemViewType only for an
     * empty list, when no holder is needed.
     */
    public MistakeViewHolder createMistakeViewHolder(ViewGroup parent, int viewType) {
        View itemView = null;
        if (viewType == 1) {
            itemView = LayoutInflater.from(context).inflate(R.layout.item_mistake, parent, false);
        }else if (viewType == 2){
            itemView = LayoutInflater.from(context).inflate(R.layout.item_mistake_second, parent, false);
        }else if (viewType == 3){
            itemView = LayoutInflater.from(context).inflate(R.layout.item_mistake_last, parent, false);
        }
        MistakeViewHolder viewHolder = new MistakeViewHolder(itemView);
        return viewHolder;
    }

    @Override
    public int getItemViewType(int position) {
        if (visibleItems != null && visibleItems.size() > 0){
            return visibleItems.get(position).getLevel();
        }
        return 0;
    }

    /**
     * 显示当前收缩或伸展图标
     */
    private void updateExpandIcon(ErrorListAdapter.MistakeViewHolder holder,boolean expanded, int position) {
        // Levels 1 and 2 choose open, close or "null" icons by expanded state and by whether
        // getList() is null or empty; level 3 always shows the leaf icon. Lines follow the same
        // rule as the category list, with level 1 as the group break.
        int level = visibleItems.get(position).getLevel();
        if (level == 1){
            //如果是第一类就不显示顶部的线
            holder.headLineView.setVisibility(View.INVISIBLE);
            holder.lastLineView.setVisibility(expanded?View.VISIBLE:View.INVISIBLE);
            holder.expandIcon.setImageResource(expanded?R.drawable.ic_first_close:R.drawable.ic_first_open);
            if (visibleItems.get(position).getList() == null || visibleItems.get(position).getList().size() ==0){
                //判断这个节点是否为空，空的话就显示一个未知的图标
                holder.expandIcon.setImageResource(R.drawable.ic_first_null);
            }
        }else if (level ==2){
            holder.headLineView.setVisibility(View.VISIBLE);
            holder.lastLineView.setVisibility(View.VISIBLE);
            // Example: rows [X(1), X1(2), Y(1)]; at position 1 the next row is level 1, so the
            // bottom line is hidden.
            if (position+1<visibleItems.size()){
                //判断下一个item是不是一级
                if (visibleItems.get(position+1).getLevel() == 1){
                    holder.lastLineView.setVisibility(View.INVISIBLE);
                }

            }else {
                holder.lastLineView.setVisibility(View.INVISIBLE);
            }
            holder.expandIcon.setImageResource(expanded?R.drawable.ic_second_close:R.drawable.ic_second_open);
            if (visibleItems.get(position).getList() == null || visibleItems.get(position).getList().size() ==0){
                //判断这个节点是否为空，空的话就显示一个未知的图标
                holder.expandIcon.setImageResource(R.drawable.ic_second_null);
            }
        }else if (level ==3){
            holder.headLineView.setVisibility(View.VISIBLE);
            holder.lastLineView.setVisibility(View.VISIBLE);
            if (position+1<visibleItems.size()){
                //判断下一个item是不是一级
                if (visibleItems.get(position+1).getLevel() == 1){
                    holder.lastLineView.setVisibility(View.INVISIBLE);
                }
            }else {
                holder.lastLineView.setVisibility(View.INVISIBLE);
            }
            holder.expandIcon.setImageResource( R.drawable.ic_last_null);
        }
    }

    public void bindMistakeViewHolder(final ErrorListAdapter.MistakeViewHolder holder, int position) {
        // The entity is captured so both listeners act on the object bound here, even if its
        // position later shifts.
        final ErrorEntity entity = visibleItems.get(position);
        //设置文字
        holder.nameText.setText(entity.getName());
        // Appending "" turns the count into a String; TextView.setText(int) would treat the number
        // as a resource id.
        holder.errorNumText.setText(entity.getTotal()+"");
        final int level = entity.getLevel();

        //显示当前收缩或伸展图标
        updateExpandIcon(holder, entity.isFlag(), position);

        //监听器设置
        holder.leftLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read at click time, since rows inserted or removed above can change the position
                // without rebinding.
                int position = holder.getLayoutPosition();
                //判断是否含有子节点
                if (entity.getList() != null && entity.getList().size() >0 ){
                    boolean flag = entity.isFlag();
                    //判断点击的是哪一级
                    if (level == 1){
                        if (!flag){
                            expandNode(position);
                        }else {
                            collapseNode(position);
                        }
                        // The flag is flipped only after the rows change, because expand and
                        // collapse decide their branch from the old value.
                        entity.setFlag(!flag);
                    }else if (level ==2){
                        if (!flag){
                            expandNode(position);
                        }else {
                            collapseNode(position);
                        }
                        entity.setFlag(!flag);
                    }else {
                        //最后一级只用跳转
                        return;
                    }
                    // Redraws this row's icon at once, because changes to the rows below do not
                    // rebind it.
                    updateExpandIcon(holder, !flag,position);
                }
            }
        });

        //监听器
        holder.contentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Fires at any level, expanded or not, using the entry's id and its name with the
                // 错题 suffix as the title.
                ExerciseActivity.launchByQt(context,entity.getId(),entity.getName()+"错题");
            }
        });
    }

    @Override
    public int getItemCount() {
        return visibleItems.size();
    }

    /**
     * Inserts the given items after position and notifies that exact range.
     */
    public void insertChildren(List<ErrorEntity> result, int position) {
        visibleItems.addAll(position+1,result);
        notifyItemRangeInserted(position+1,result.size());
    }

    /**
     * Both levels 1 and 2 insert the clicked item's own getList() after it; a level 3 row leaves
     * list empty and announces nothing.
     */
    private void expandNode(int position) {
        int level = visibleItems.get(position).getLevel();
        //子节点，待插入的数据
        List<ErrorEntity> list = new ArrayList<>();
        if (level == 1 ){
            //点击的是第一等级
           list = visibleItems.get(position).getList();
           //插入这里的数据
            visibleItems.addAll(position+1,list);
        }else if (level == 2){
            //点击的是第二等级
            list = visibleItems.get(position).getList();
            //插入这里的数据
            visibleItems.addAll(position+1,list);
        }
        notifyItemRangeInserted(position+1,list.size());
    }
    /**
     * Removes the following rows that are deeper than the clicked one and stops at the first that
     * is not. Example: rows [X(1), X1(2), X1a(3), Y(1)]: collapsing 0 removes two rows and
     * notifies the range (1, 2).
     */
    public void collapseNode(int position){
        int level = visibleItems.get(position).getLevel();
        int i = position+1;
        int count =0 ;
        while (i < visibleItems.size()){
            if (level ==1){
                if ( visibleItems.get(i).getLevel() == 2|| visibleItems.get(i).getLevel() == 3){
                    // These objects return on the next expand, since expandNode reinserts the same
                    // getList() entries, so their flag is reset to keep them collapsed.
                    visibleItems.get(i).setFlag(false);
                    visibleItems.remove(i);
                    // remove(i) moves the next row into index i; this decrement cancels the i++
                    // below while count still counts the removal.
                    i--;
                }else {
                    break;
                }
            }else if (level == 2){
                if (visibleItems.get(i).getLevel() == 3){
                    visibleItems.remove(i);
                    i--;
                }else {
                    break;
                }
            }
            i++;
            count++;
        }
        notifyItemRangeRemoved(position+1,count);
    }
    /**
     * Finds the same ids in whichever of the three mistake layouts was inflated.
     */
    static class MistakeViewHolder extends RecyclerView.ViewHolder {
        //第一等级显示的箭头
        public ImageView expandIcon;
        //第一等级显示的各个文本
        public TextView nameText;
        public TextView hintText;
        public TextView errorNumText;

        //第二等级的
        //顶部线，竖线
        public View headLineView;
        //底部的线条
        public View lastLineView;
        //左边显示层级的部分
        public View leftLayout;

        //内容的父布局
        public View contentLayout;

        public MistakeViewHolder(View itemView) {
            super(itemView);

            expandIcon = itemView.findViewById(R.id.expandIV);
            nameText = itemView.findViewById(R.id.textTV);
            errorNumText = itemView.findViewById(R.id.errorNumTV);

            //第二等级
            headLineView = itemView.findViewById(R.id.headLineV);
            lastLineView = itemView.findViewById(R.id.lastLineV);
            leftLayout = itemView.findViewById(R.id.leftLL);

            //内容的父布局
            contentLayout =itemView.findViewById(R.id.contentMRL);
        }


    }

}
