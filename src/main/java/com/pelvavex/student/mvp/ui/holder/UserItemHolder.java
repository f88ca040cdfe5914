/*
 * List row holder for a User. The constructor takes the image loader from the application's
 * component. setData shows the login name through UserNameConsumer and loads the avatar, and
 * onRelease clears the avatar's image request.
 */
package com.pelvavex.student.mvp.ui.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.base.App;
import com.jess.arms.base.BaseHolder;
import com.jess.arms.widget.imageloader.ImageLoader;
import com.jess.arms.widget.imageloader.glide.GlideImageConfig;
import com.pelvavex.student.R;
import com.pelvavex.student.mvp.model.entity.User;

import io.reactivex.Observable;

public class UserItemHolder extends BaseHolder<User> {

    @BindView(R.id.iv_avatar)
    ImageView mAvater;
    @BindView(R.id.tv_name)
    TextView mName;


    private AppComponent appComponent;
    private ImageLoader imageLoader;

    public UserItemHolder(View itemView) {
        super(itemView);
        // The application must be a App, or this cast throws.
        appComponent = ((App) itemView.getContext().getApplicationContext()).getAppComponent();
        imageLoader = appComponent.imageLoader();
    }

    @Override
    public void setData(User user, int position) {
        // With no scheduler given, just emits the login synchronously during subscribe, so the
        // name is set before the image load starts.
        Observable.just(user.getLogin())
                .subscribe(UserNameConsumer.create(this));

        // Uses the current activity as context when there is one, else the application.
        imageLoader.loadImage(appComponent.appManager()
                .getCurrentActivity() == null ? appComponent.application() : appComponent.appManager()
                .getCurrentActivity(), GlideImageConfig
                .builder()
                .url(user.getAvatarUrl())
                .imageView(mAvater)
                .build());
    }

    @Override
    protected void onRelease() {
        // Clears by image view, so only this holder's avatar load is affected.
        imageLoader.clear(appComponent.application(), GlideImageConfig.builder()
                .imageViews(mAvater)
                .build());
    }
}
