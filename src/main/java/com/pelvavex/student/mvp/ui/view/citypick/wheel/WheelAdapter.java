package com.pelvavex.student.mvp.ui.view.citypick.wheel;

/**
 * wheel所需数据.
 *
 */
public interface WheelAdapter {

	/**
	 * 为wheel获取数据
	 *
	 * @return the wheel数据
	 */
	String getItem(int index);

	/**
	 * @return wheel的item数
	 */
	int getItemsCount();

	/**
	 * @return 最大item长度 (用于 initializing layout)
	 */
	int getMaximumLength();
}
