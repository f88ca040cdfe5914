/*
 * List row holder for a ClassRoomEntity. The constructor pulls the image loader from the
 * application's component. setData fills the title and description and loads the entity's image
 * into the left image view. It also makes the content area open CourseListActivity for that
 * entity. onRelease clears the image request for the row's image view.
 */
package com.pelvavex.student.mvp.ui.holder;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.base.App;
import com.jess.arms.base.BaseHolder;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.widget.imageloader.ImageLoader;
import com.jess.arms.widget.imageloader.glide.GlideImageConfig;
import com.pelvavex.student.R;
import com.pelvavex.student.mvp.model.entity.ClassRoomEntity;
import com.pelvavex.student.mvp.ui.activity.CourseListActivity;

public class ClassRoomItemHolder extends BaseHolder<ClassRoomEntity> {

    /**
     * The whole content area; its click listener is replaced on every setData call.
     */
    @BindView(R.id.contentRL)
    View mView;
    @BindView(R.id.leftIMG)
    ImageView mImageView;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.contentTV)
    TextView mContentTV;


    private AppComponent appComponent;
    private ImageLoader imageLoader;

    public ClassRoomItemHolder(View itemView) {
        super(itemView);
        // The application must be a App. Any other Application class makes this cast throw
        // ClassCastException.
        appComponent = ((App) itemView.getContext().getApplicationContext()).getAppComponent();
        imageLoader = appComponent.imageLoader();
    }

    @Override
    public void setData(ClassRoomEntity entity, int position) {
        mTitle.setText(entity.getVideoName());
        // TextUtils.isEmpty also covers null. With no description, the text view is cleared.
        if (!TextUtils.isEmpty(entity.getDescription())){
            mContentTV.setText(entity.getDescription());
        } else {
            mContentTV.setText("");
        }

        // Prefer the current activity as the image context, fall back to the application
        imageLoader.loadImage(appComponent.appManager()
                .getCurrentActivity() == null ? appComponent.application() : appComponent.appManager()
                .getCurrentActivity(), GlideImageConfig
                .builder()
                .url(entity.getImgUrl())
                .imageView(mImageView)
                .placeholder(R.drawable.ic_exclusive_video)
                .errorPic(R.drawable.ic_exclusive_video)
                .build());

        // A new listener is set on each bind and captures the entity passed in, so a reused row
        // opens the entity it last showed.
        mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // The intent's context is the current activity looked up at click time, not at
                // bind time.
                intent.setClass(appComponent.appManager() .getCurrentActivity(), CourseListActivity.class);
                // The id is turned into text by concatenation, so a numeric id of 42 is sent as
                // "42".
                intent.putExtra("intent_content_key",entity.getId()+"");
                intent.putExtra("intent_title_key",entity.getVideoName());
                intent.putExtra("intent_enter_type",1);
                ArmsUtils.startActivity(intent);
            }
        });
    }

    @Override
    protected void onRelease() {
        // Clearing uses the application context, which stays available even when no activity is
        // current.
        imageLoader.clear(appComponent.application(), GlideImageConfig.builder()
                .imageViews(mImageView)
                .build());
    }
}
