/*
 * Lists messages, each with a type tag, a date and its text, and opens HIMessageDetailActivity
 * with the message that was tapped. The overrides forward to createItemHolder and bindItemHolder,
 * and every row is a HiItemHolder inflated from item_hi_message_list. The Activity given to the
 * constructor serves as the context for the detail Intent, while colours and icons come from the
 * row view's context.
 */
package com.pelvavex.student.mvp.ui.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.pelvavex.student.R;
import com.pelvavex.student.app.utils.DateUtils;
import com.pelvavex.student.mvp.model.entity.HiMessageEntity;
import com.pelvavex.student.mvp.ui.activity.HIMessageDetailActivity;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class HIMessageAdapter extends RecyclerView.Adapter {
    /**
     * Context for the detail Intent, held for as long as the adapter lives.
     */
    private Activity activity;
    private List<HiMessageEntity.MessageEntity> messages;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItemHolder((HiItemHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    public HIMessageAdapter(Activity activity, List<HiMessageEntity.MessageEntity> items) {
        this.activity = activity;
        this.messages = items;
    }

    public HiItemHolder createItemHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_hi_message_list, parent, false);
        HiItemHolder holder = new HiItemHolder(view);
        return holder;
    }

    public void bindItemHolder(HiItemHolder holder, int position) {
        if (messages == null || messages.size() < 0) {
            return;
        }
        final HiMessageEntity.MessageEntity message = messages.get(position);
        // A messageType of 1 gets the red tag with the ic_hi_notice icon; every other value gets
        // the titlebar colour with ic_hi_inform.
        if (message.messageType == 1) {
            holder.tagTv.setText("公告");
            holder.tagTv.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.red));
            Drawable drawable = holder.itemView.getContext().getResources().getDrawable(R.drawable.ic_hi_notice);
            // setCompoundDrawables draws with the drawable's own bounds, so those bounds are set
            // first. Both sides use the same scaled size of 64, which gives a square icon.
            drawable.setBounds(0, 0, AutoUtils.getPercentWidthSize(64), AutoUtils.getPercentWidthSize(64));
            holder.tagTv.setCompoundDrawables(drawable, null, null, null);
        } else {
            holder.tagTv.setText("通知");
            holder.tagTv.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.titlebar_bg_color));
            Drawable drawable = holder.itemView.getContext().getResources().getDrawable(R.drawable.ic_hi_inform);
            drawable.setBounds(0, 0, AutoUtils.getPercentWidthSize(64), AutoUtils.getPercentWidthSize(64));
            holder.tagTv.setCompoundDrawables(drawable, null, null, null);
        }
        // createTime is divided by 1000 with integer division before formatting, so the remainder
        // is dropped: 5500 becomes 5.
        holder.tvDate.setText(DateUtils.formatUnixSeconds(message.createTime / 1000L));
        holder.tvContent.setText(message.info);
        holder.contentMRL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, HIMessageDetailActivity.class);
                // The whole entity goes into the Intent under the key exra_listBean, and it can
                // only be read back with that exact spelling.
                intent.putExtra("exra_listBean", message);
                com.jess.arms.utils.ArmsUtils.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return messages == null ? 0 : messages.size();
    }

    static class HiItemHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tagTv)
        TextView tagTv;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.tv_date)
        TextView tvDate;
        @BindView(R.id.contentMRL)
        View contentMRL;

        public HiItemHolder(View itemView) {
            super(itemView);
            // bindTarget receives this holder and its row view; the @BindView fields have to be
            // set before bindItemHolder reads them.
            com.jess.arms.utils.ThirdViewUtil.bindTarget(this, itemView);
        }
    }
}
