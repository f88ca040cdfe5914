/*
 * Binds a list of User entries to rows of the training_item layout through DefaultAdapter.
 */
package com.pelvavex.student.mvp.ui.adapter;

import android.view.View;

import com.jess.arms.base.BaseHolder;
import com.jess.arms.base.DefaultAdapter;
import com.pelvavex.student.R;
import com.pelvavex.student.mvp.model.entity.User;
import com.pelvavex.student.mvp.ui.holder.UserItemHolder;

import java.util.List;

public class UserAdapter extends DefaultAdapter<User> {

    public UserAdapter(List<User> infos) {
        super(infos);
    }

    @Override
    public BaseHolder<User> getHolder(View v, int viewType) {
        return new UserItemHolder(v);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.training_item;
    }
}
