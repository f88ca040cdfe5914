/*
 * A full-screen image viewer. It reads a URL from the "picUrl" intent extra and loads it with
 * Glide into a zoomable PhotoView. The progress bar is hidden once the load succeeds or fails. The
 * screen closes on a tap on the image, a click on the rl_content container, or the back key.
 */
package com.pelvavex.student.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.base.BaseActivity;
import com.pelvavex.student.R;
import com.pelvavex.student.app.PelvavexApplication;
import com.pelvavex.student.app.utils.ToastUtils;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

public class ImageViewSmoothActivity extends BaseActivity {
    @BindView(R.id.img)
    PhotoView img;
    @BindView(R.id.progress)
    ProgressBar progress;
    /**
     * Set only in onCreate, from the "picUrl" extra.
     */
    private String picUrl;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
    }

    /**
     * Returns 0 because onCreate sets the layout itself and binds the views with ButterKnife.
     */
    @Override
    public int initView(Bundle savedInstanceState) {
        return 0;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_picture);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        picUrl = intent.getStringExtra("picUrl");
        // With a null or empty URL nothing is loaded, so the progress bar stays visible until the
        // user closes the screen.
        if (!TextUtils.isEmpty(picUrl)) {
            // Glide is given the application rather than this activity, so the request follows the
            // application's lifecycle, not the screen's.
            Glide.with(PelvavexApplication.getInstance()).load(picUrl)
                    .listener(new RequestListener<String, GlideDrawable>() {
                        @Override
                        public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                            progress.setVisibility(View.GONE);
                            ToastUtils.showToast("图片加载失败");
                            // Returning false lets Glide carry on with its own handling after the
                            // toast that the image failed to load.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                            progress.setVisibility(View.GONE);
                            // Returning false lets Glide put the drawable into the PhotoView as
                            // usual.
                            return false;
                        }
                    })
                    .diskCacheStrategy(DiskCacheStrategy.RESULT)
                    .into(img);
        }

        img.setOnViewTapListener(new PhotoViewAttacher.OnViewTapListener() {
            @Override
            public void onViewTap(View view, float x, float y) {
                finish();
            }
        });
    }

    @OnClick(R.id.rl_content)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_content:
                finish();
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                finish();
                break;
        }
        return true;
    }
}
