/*
 * Lists ClassRoomEntity items through the framework's DefaultAdapter; every view type uses the
 * same layout and the same ClassRoomItemHolder, so rows differ only in the data bound to them.
 */
package com.pelvavex.student.mvp.ui.adapter;

import android.view.View;

import com.pelvavex.student.R;
import com.pelvavex.student.mvp.model.entity.ClassRoomEntity;
import com.pelvavex.student.mvp.ui.holder.ClassRoomItemHolder;

import java.util.List;

public class ClassRoomAdapter extends com.jess.arms.base.DefaultAdapter<ClassRoomEntity> {

    public ClassRoomAdapter(List<ClassRoomEntity> infos) {
        super(infos);
    }

    @Override
    public com.jess.arms.base.BaseHolder<ClassRoomEntity> getHolder(View v, int viewType) {
        return new ClassRoomItemHolder(v);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.layout_classroom_item;
    }
}
