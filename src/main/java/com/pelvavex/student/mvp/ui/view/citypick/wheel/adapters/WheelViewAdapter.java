package com.pelvavex.student.mvp.ui.view.citypick.wheel.adapters;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

/**
 * 显示文字的适配器.
 *
 */
public interface WheelViewAdapter {
	/**
	 * Gets items count
	 * 
	 * @return the count of wheel items
	 */
	int getItemsCount();

	/**
	 * 为wheel获取数据
	 * 
	 * @param index
	 *            the item index
	 * @param cachedView
	 *            缓存的view 如果可以的话
	 * @param parent
	 *            parent view
	 * @return wheel item 的view
	 */
	View getItem(int index, View cachedView, ViewGroup parent);

	/**
	 * 获取空view.
	 * 
	 * @param cachedView
	 *            缓存的view 如果可以的话
	 * @param parent
	 *            parent view
	 * @return 空view
	 */
	View getEmptyItem(View cachedView, ViewGroup parent);

	/**
	 * 注册一个观察者
	 * 
	 * @param observer
	 */
	void registerDataSetObserver(DataSetObserver observer);

	/**
	 * 取消注册一个观察者
	 * 
	 * @param observer
	 */
	void unregisterDataSetObserver(DataSetObserver observer);
}
