/*
 * Lists contact rows, each showing a title, an avatar, the latest message text and time, and an
 * unread-count badge. A row whose type is 4 uses one title, avatar and fallback text; any other
 * type uses the other set. setItems replaces the contents of the adapter's own list. A row click
 * opens the message list activity for that row's type, using the activity held here.
 */
package com.pelvavex.student.mvp.ui.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.jess.arms.utils.ThirdViewUtil;
import com.pelvavex.student.R;
import com.pelvavex.student.app.utils.DateUtils;
import com.pelvavex.student.mvp.model.entity.HiEntity;
import com.pelvavex.student.mvp.ui.activity.HIMessageListActivity;

import java.util.ArrayList;
import java.util.List;

import q.rorbin.badgeview.Badge;
import q.rorbin.badgeview.QBadgeView;

public class HiAdapter extends RecyclerView.Adapter<HiAdapter.HiItemHolder> {
    /**
     * Owned by the adapter and never null; setItems copies into it rather than keeping the
     * caller's list.
     */
    private List<HiEntity.DefaultListEntity> items = new ArrayList<>();
    private Activity activity;

    public HiAdapter(Activity activity) {
        this.activity = activity;
    }

    /**
     * Clears the list, then adds all of data; a null data throws. No change notification is sent
     * from here.
     */
    public void setItems(List<HiEntity.DefaultListEntity> data) {
        items.clear();
        items.addAll(data);
    }

    @Override
    public HiItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_hi_list, parent, false);
        return new HiItemHolder(itemView);
    }

    @Override
    public void onBindViewHolder(HiItemHolder holder, final int position) {
        final HiEntity.DefaultListEntity entity = items.get(position);
        // Only type 4 takes this branch; every other type value, including unknown ones, falls
        // into the else branch.
        if (entity.type == 4) {
            holder.tvTitle.setText("学管师");
            holder.ivAvatar.setImageResource(R.drawable.ic_hi_study_user);
            // The fallback text is used when there is no message or its info is null or empty.
            if (entity.message != null && !TextUtils.isEmpty(entity.message.info)) {
                holder.tvContent.setText(entity.message.info);
            } else {
                holder.tvContent.setText("您的专属学习管理师");
            }
        } else {
            holder.tvTitle.setText("班主任");
            holder.ivAvatar.setImageResource(R.drawable.ic_hi_teacher_user);
            if (entity.message != null && !TextUtils.isEmpty(entity.message.info)) {
                holder.tvContent.setText(entity.message.info);
            } else {
                holder.tvContent.setText("全权负责管理您的学习和生活");
            }
        }

        // Only a positive createTime is shown. It is divided by 1000 before formatting, so for
        // example 5000 is passed on as 5.
        if (entity.message != null && entity.message.createTime > 0) {
            holder.tvDate.setText(DateUtils.formatUnixSeconds(entity.message.createTime / 1000));
        } else {
            // Clearing matters because holders are reused; without it a recycled row would keep
            // the previous row's date.
            holder.tvDate.setText("");
        }

        // The badge object was made once per holder in its constructor, so binding only updates
        // its number.
        holder.badge.setBadgeNumber(entity.number);

        holder.contentMRL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The item is looked up again at click time using the position captured at bind
                // time.
                HIMessageListActivity.start(activity, items.get(position).type);
            }
        });
    }

    @Override
    public int getItemViewType(int position) {
        // Returns the default view type, so every row shares one type and one layout.
        return super.getItemViewType(position);
    }

    @Override
    public int getItemCount() {
        if (items == null)
            return 0;
        return items.size();
    }

    static class HiItemHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_avatar)
        ImageView ivAvatar;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_date)
        TextView tvDate;
        @BindView(R.id.tv_content)
        TextView tvContent;

        @BindView(R.id.contentMRL)
        View contentMRL;

        /**
         * Created in the constructor and attached to the avatar; each holder owns exactly one
         * badge.
         */
        Badge badge;

        public HiItemHolder(View itemView) {
            super(itemView);
            // Must run before the badge setup, because bindTarget(ivAvatar) needs ivAvatar to be
            // assigned already.
            ThirdViewUtil.bindTarget(this, itemView);
            // number badge attached to the top-end corner of the avatar
            badge = new QBadgeView(itemView.getContext())
                    .setBadgeGravity(Gravity.END | Gravity.TOP)
                    .bindTarget(ivAvatar)
                    .setGravityOffset(2.0F, 3.0F, true)
                    .setBadgePadding(4.0F, true)
                    .setBadgeTextSize(10.0F, true);
        }
    }
}
