/*
 * Shows picked images in a RecyclerView and, while fewer than maxCount are shown, a trailing add
 * tile backed by a blank ImageItem. setImages rebuilds the list with or without that placeholder,
 * and getImages returns it without the placeholder. Each row's click is forwarded to the listener
 * with the row's position, or -1 for the add tile.
 */
package com.pelvavex.student.mvp.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.lzy.imagepicker.bean.ImageItem;
import com.pelvavex.student.R;

import java.util.ArrayList;
import java.util.List;

public class ImagePickerAdapter extends RecyclerView.Adapter {

    private int maxCount;//图片的最大数量
    private LayoutInflater layoutInflater;
    private List<ImageItem> images;//当前需要显示的所有的图片数据
    private OnImageClickListener itemClickListener;
    private Context context;
    /**
     * True when the last element of images is the add-tile placeholder.
     */
    private boolean showAddButton;


    //回调接口 监听图片点击
    public interface OnImageClickListener {
        void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(OnImageClickListener l) {
        this.itemClickListener = l;
    }

    public void setImages(List<ImageItem> images) {
        // The input is copied, so the placeholder never reaches the caller's list. With maxCount
        // 9, 3 images give 4 rows, the last being the add tile, while 9 images give 9 rows and no
        // tile.
        this.images = new ArrayList<>(images);
        if (getItemCount() < maxCount) {
            this.images.add(new ImageItem());
            showAddButton = true;
        } else {
            showAddButton = false;
        }
        notifyDataSetChanged();
    }

    public List<ImageItem> getImages() {
        // The placeholder is cut off into a new list; without a placeholder the internal list
        // itself is returned.
        return showAddButton ? new ArrayList<>(images.subList(0, images.size() - 1)) : images;
    }

    public ImagePickerAdapter(Context context, List<ImageItem> images, int maxCount) {
        this.context = context;
        // maxCount must be set before setImages, which compares the row count against it.
        this.maxCount = maxCount;
        layoutInflater = LayoutInflater.from(context);
        setImages(images);
    }

    @Override
    public AddImageViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
        return createItemViewHolder(viewGroup, type);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItemViewHolder((AddImageViewHolder) holder, position);
    }

    public AddImageViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return new AddImageViewHolder(layoutInflater.inflate(R.layout.item_add_image, parent, false));
    }

    public void bindItemViewHolder(AddImageViewHolder holder, int position) {
        holder.bind(position);
    }


    public int getItemCount() {
        return images.size();
    }

    /**
     * 内部类进行viewHolder的绑定
     */
    public class AddImageViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private ImageView imageView;
        private int position;

        public AddImageViewHolder(View itemView) {
            super(itemView);
            imageView = (ImageView) itemView.findViewById(R.id.iv_img);
        }

        public void bind(int position) {
            itemView.setOnClickListener(this);
            ImageItem item = images.get(position);
            // The last row is the add tile only while showAddButton is set; its position is stored
            // as -1 so the listener can tell it apart from an image.
            if (showAddButton && position == getItemCount() - 1) {
                imageView.setImageResource(R.drawable.selector_image_add);
                this.position = -1;
            } else {
                // Images are loaded through the ImagePicker singleton's loader, which takes an
                // Activity, so context must be one.
                com.lzy.imagepicker.ImagePicker.getInstance().getImageLoader().displayImage((Activity) context, item.path, imageView, 0, 0);
                this.position = position;
            }
        }

        @Override
        public void onClick(View v) {
            if (itemClickListener != null) {
                itemClickListener.onItemClick(v, position);
            }
        }
    }
}
