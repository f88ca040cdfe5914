package com.pelvavex.student.di.module;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.view.CropImageView;
import com.jess.arms.di.scope.ActivityScope;
import com.pelvavex.student.app.utils.GlideImageLoader;
import com.pelvavex.student.mvp.contract.PermissionContract;
import com.pelvavex.student.mvp.model.ResourceModel;
import dagger.Module;
import dagger.Provides;

/**
 * Pairs the PermissionContract view with ResourceModel and also provides a configured ImagePicker,
 * all under activity scope.
 */
@Module
public class AvatarPickerModule {
    private PermissionContract.PermissionView view;

    public AvatarPickerModule(PermissionContract.PermissionView view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    PermissionContract.PermissionView provideView() {
        return view;
    }

    @ActivityScope
    @Provides
    PermissionContract.PermissionModel provideBinding(ResourceModel model) {
        return model;
    }

    // Configures the shared ImagePicker instance with a circular crop frame
    @ActivityScope
    @Provides
    ImagePicker provideImagePicker() {
        // Configures the object from getInstance(); MessageModule configures one the same way with
        // a rectangle crop and different values.
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());   //设置图片加载器
        imagePicker.c(true);
        // b(true) here and a(false) below are the reverse of MessageModule's calls; keep the
        // difference when editing either.
        imagePicker.b(true);
        imagePicker.d(true);
        imagePicker.a(1);
        imagePicker.setStyle(CropImageView.Style.CIRCLE);       //裁剪框的形状
        imagePicker.d(600);
        imagePicker.e(600);
        imagePicker.b(600);
        imagePicker.c(600);
        imagePicker.a(false);
        return imagePicker;
    }
}
