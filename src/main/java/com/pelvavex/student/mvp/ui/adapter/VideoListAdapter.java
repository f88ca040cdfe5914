/*
 * Lists videos from VideoItemEntity items, each row showing the name, duration, play count and a
 * thumbnail. createItemHolder inflates the row and stores the app's AppComponent and its
 * ImageLoader, which bindItem uses to load the thumbnail through Glide. Tapping a row opens the
 * item's H5 URL in BrowserActivity. A null list gives an empty adapter.
 */
package com.pelvavex.student.mvp.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.jess.arms.widget.imageloader.ImageLoader;
import com.jess.arms.widget.imageloader.glide.GlideImageConfig;
import com.pelvavex.student.R;
import com.pelvavex.student.mvp.model.entity.VideoItemEntity;
import com.pelvavex.student.mvp.ui.activity.BrowserActivity;

import java.util.List;

public class VideoListAdapter extends RecyclerView.Adapter {

    /**
     * May be null; getItemCount then reports zero and bindItem returns early.
     */
    private List<VideoItemEntity> items;
    private com.jess.arms.di.component.AppComponent appComponent;
    private ImageLoader imageLoader;

    public VideoListAdapter (List<VideoItemEntity> items) {
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    public ItemHolder createItemHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_video_item, parent, false);
        // The application context must be a com.jess.arms.base.App for this cast. The component
        // and loader are reassigned on every new holder, and RecyclerView always creates a holder
        // before binding one, so bindItem finds them set.
        appComponent = ((com.jess.arms.base.App) view.getContext().getApplicationContext()).getAppComponent();
        imageLoader = appComponent.imageLoader();
        return new ItemHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((ItemHolder) holder, position);
    }

    public void bindItem(ItemHolder holder, int position) {
        if (items == null || items.size()<0){
            return;
        }
        final VideoItemEntity item = items.get(position);
        holder.mTitle.setText(item.getVideoName());
        // Duration and play count are shown after fixed label prefixes by plain string
        // concatenation.
        String videoSpan = "视频时长："+item.getPeriod();
        holder.mVideoTimeTV.setText(videoSpan);
        String count = "播放次数："+item.getPlayCount();
        holder.mPlayCountTV.setText(count);
        // The first loadImage argument is appManager().getCurrentActivity() when it is non-null, otherwise appComponent.application().
        // The same drawable serves as placeholder and error image.
        imageLoader.loadImage(appComponent.appManager().getCurrentActivity() == null ? appComponent.application() : appComponent.appManager().getCurrentActivity(),
                GlideImageConfig.builder()
                        .url(item.getImgUrl())
                        .imageView(holder.mImageView)
                        .placeholder(R.drawable.ic_exclusive_video)
                        .errorPic(R.drawable.ic_exclusive_video)
                        .build());
        holder.mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Unlike the image load above, this passes appManager().getCurrentActivity() with no fallback.
                BrowserActivity.startWithTitleFlag(appComponent.appManager().getCurrentActivity(), item.getTempH5Url(), true);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    static class ItemHolder extends RecyclerView.ViewHolder {
        /**
         * These ids match the ones VideoListAdapter$ItemHolder_ViewBinding looks up for the same
         * fields.
         */
        @BindView(R.id.contentRL)View mView;
        @BindView(R.id.title)TextView mTitle;
        @BindView(R.id.playCountTV)TextView mPlayCountTV;
        @BindView(R.id.leftIMG)ImageView mImageView;
        @BindView(R.id.videoTimeTV)TextView mVideoTimeTV;

        public ItemHolder(View view) {
            super(view);
            com.jess.arms.utils.ThirdViewUtil.bindTarget(this, view);
        }
    }
}
