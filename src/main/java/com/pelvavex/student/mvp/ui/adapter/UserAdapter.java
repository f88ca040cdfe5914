package com.pelvavex.student.mvp.ui.adapter;

import android.view.View;

import com.jess.arms.base.h;
import com.jess.arms.base.j;
import com.pelvavex.student.R;
import com.pelvavex.student.mvp.model.entity.User;
import com.pelvavex.student.mvp.ui.holder.UserItemHolder;

import java.util.List;

public class UserAdapter extends j<User> {

    public UserAdapter(List<User> infos) {
        super(infos);
    }

    /**
     * Every viewType gets a UserItemHolder.
     */
    @Override
    public h<User> a(View v, int viewType) {
        return new UserItemHolder(v);
    }

    /**
     * Returns the same layout for every viewType.
     */
    @Override
    public int b(int viewType) {
        return R.layout.training_item;
    }
}
