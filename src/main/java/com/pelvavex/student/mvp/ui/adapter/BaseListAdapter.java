/*
 * Base for ListView adapters that hold a context and an item list, answering count and item lookup
 * from that list and using each row's position as its id.
 */
package com.pelvavex.student.mvp.ui.adapter;

import android.content.Context;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 抽象的ListView的Adapter类
 *
 * @param <T> 从此adapter对象中取出的数据类型
 */

public abstract class BaseListAdapter<T> extends BaseAdapter {
    protected Context context;
    /** 此adapter对应的List数据对象 */
    protected List<T> items;

    public BaseListAdapter(Context context) {
        this.context = context;
        this.items = new ArrayList<>();
    }

    @Override
    public int getCount() {
        // items is protected, so a subclass may set it to null; the adapter then reports zero
        // rows.
        return items == null ? 0 : items.size();
    }

    @Override
    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

}
