/*
 * Shows a RecyclerView list that mixes heading rows with entry rows, and each entry's itemType
 * decides which kind it gets. getItemViewType turns itemType into an ITEM_TYPE ordinal.
 * onCreateViewHolder inflates the layout and holder for that ordinal, and onBindViewHolder chooses
 * its branch by the holder's class. Entry rows load an avatar through the injected ImageLoader. A
 * tap on an entry row opens EditEvaluateActivity with the entry's id and qnType plus the classId
 * given to the constructor.
 */
package com.pelvavex.student.mvp.ui.adapter;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jess.arms.widget.imageloader.ImageLoader;
import com.jess.arms.widget.imageloader.glide.GlideImageConfig;
import com.pelvavex.student.R;
import com.pelvavex.student.app.AppConstants;
import com.pelvavex.student.app.PelvavexApplication;
import com.pelvavex.student.app.utils.OssUrlUtils;
import com.pelvavex.student.mvp.model.entity.EvaluateEntity;
import com.pelvavex.student.mvp.ui.activity.EditEvaluateActivity;
import com.pelvavex.student.mvp.ui.view.CircleImageView;

import java.util.List;

public class EvaluateAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements AppConstants {
    /**
     * The list is held by reference, not copied. A null list is shown as zero rows.
     */
    private List<EvaluateEntity.ListEntity> items;
    private ImageLoader imageLoader;
    private EvaluateAdapter.OnItemClickListener listener;
    /**
     * Passed unchanged to every EditEvaluateActivity that a content row launches.
     */
    private long classId;

    public EvaluateAdapter(List<EvaluateEntity.ListEntity> items, long classId, ImageLoader imageLoader) {
        this.items = items;
        this.classId = classId;
        this.imageLoader = imageLoader;
    }

    public void setListener(EvaluateAdapter.OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        // Only the two ordinals that getItemViewType returns are handled here; any other viewType
        // would leave holder null.
        if (viewType == ITEM_TYPE.ITEM_TYPE_TITLE.ordinal()) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_evaluate_title, parent, false);
            holder = new EvaluateAdapter.TitleHolder(view);
        } else if (viewType == ITEM_TYPE.ITEM_TYPE_CONTENT.ordinal()) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_evaluate_content, parent, false);
            holder = new EvaluateAdapter.ContentHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        final EvaluateEntity.ListEntity entry = items.get(position);
        if (holder instanceof EvaluateAdapter.TitleHolder) {
            EvaluateAdapter.TitleHolder viewHolder = (EvaluateAdapter.TitleHolder) holder;
            viewHolder.evaluateName.setText(entry.name);
        } else if (holder instanceof EvaluateAdapter.ContentHolder) {
            EvaluateAdapter.ContentHolder viewHolder = (EvaluateAdapter.ContentHolder) holder;
            viewHolder.name.setText(entry.name);
            // The presigned URL is built from the entry's bucket name, its object key and the
            // avatar view's current width, which is 0 until the view has been laid out. A failed
            // load shows ic_teacher_avatar instead.
            imageLoader.loadImage(PelvavexApplication.getInstance(), GlideImageConfig.builder().url(OssUrlUtils.getPresignedUrl(entry.bucketName, entry.objectKey, viewHolder.avatar.getWidth())).imageView(viewHolder.avatar).errorPic(R.drawable.ic_teacher_avatar).build());
            // A new listener is set on every bind, so a recycled holder launches for the entry it
            // shows now, not for an earlier one.
            viewHolder.evaluateButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(holder.itemView.getContext(), EditEvaluateActivity.class);
                    intent.putExtra("teacherId", entry.id);
                    intent.putExtra("qnType", entry.qnType);
                    intent.putExtra("classId", classId);
                    com.jess.arms.utils.ArmsUtils.startActivity(intent);
                }
            });
        }
    }

    /**
     * Only the ordinals are used as view types, so the order of the constants sets their numbers:
     * TITLE is 0 and CONTENT is 1.
     */
    public enum ITEM_TYPE {
        ITEM_TYPE_TITLE,
        ITEM_TYPE_CONTENT,
    }

    public class ContentHolder extends RecyclerView.ViewHolder {
        public CircleImageView avatar;
        public TextView name;
        public View evaluateButton;

        public ContentHolder(View itemView) {
            super(itemView);
            avatar = (CircleImageView) itemView.findViewById(R.id.avatarIV);
            name = (TextView) itemView.findViewById(R.id.nameTV);
            evaluateButton = itemView.findViewById(R.id.evaluateBtn);
        }
    }

    public class TitleHolder extends RecyclerView.ViewHolder {
        public TextView evaluateName;

        public TitleHolder(View itemView) {
            super(itemView);
            evaluateName = (TextView) itemView.findViewById(R.id.evaluateNameTV);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // An itemType of 1 gives a heading row (ordinal 0); any other value, such as 0 or 2, gives
        // a content row (ordinal 1).
        int viewType = items.get(position).itemType == 1 ? ITEM_TYPE.ITEM_TYPE_TITLE.ordinal() : ITEM_TYPE.ITEM_TYPE_CONTENT.ordinal();
        return viewType;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
