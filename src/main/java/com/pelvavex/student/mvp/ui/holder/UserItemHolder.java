package com.pelvavex.student.mvp.ui.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.jess.arms.b.a.a_2;
import com.jess.arms.base.b_2;
import com.jess.arms.base.h;
import com.jess.arms.widget.imageloader.ImageLoader;
import com.jess.arms.widget.imageloader.glide.GlideImageConfig;
import com.pelvavex.student.R;
import com.pelvavex.student.mvp.model.entity.User;

import io.reactivex.Observable;

public class UserItemHolder extends h<User> {

    @BindView(R.id.iv_avatar)
    ImageView mAvater;
    @BindView(R.id.tv_name)
    TextView mName;


    private a_2 appComponent;
    private ImageLoader imageLoader;

    public UserItemHolder(View itemView) {
        super(itemView);
        // The application must be a b_2, or this cast throws.
        appComponent = ((b_2) itemView.getContext().getApplicationContext()).a();
        imageLoader = appComponent.e();
    }

    @Override
    public void a(User user, int position) {
        // Observable.just rejects a null login with NullPointerException. With no scheduler, the
        // name is set synchronously, before the image load starts.
        Observable.just(user.getLogin())
                .subscribe(UserNameConsumer.create(this));

        // No placeholder or error image is given, unlike the class-room row.
        imageLoader.loadImage(appComponent.h()
                .b() == null ? appComponent.a() : appComponent.h()
                .b(), GlideImageConfig
                .builder()
                .url(user.getAvatarUrl())
                .imageView(mAvater)
                .build());
    }

    @Override
    protected void a() {
        imageLoader.clear(appComponent.a(), GlideImageConfig.builder()
                .imageViews(mAvater)
                .build());
    }
}
