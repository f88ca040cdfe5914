package com.pelvavex.student.di.module;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.view.CropImageView;
import com.jess.arms.di.scope.ActivityScope;
import com.pelvavex.student.app.utils.GlideImageLoader;
import com.pelvavex.student.mvp.contract.MessageContract;
import com.pelvavex.student.mvp.model.QueryModel;
import dagger.Module;
import dagger.Provides;

/**
 * Provides the message view, QueryModel as the MessageModel contract, and a configured
 * ImagePicker, all under activity scope.
 */
@Module
public class MessageModule {
    private MessageContract.MessageView view;

    public MessageModule(MessageContract.MessageView view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    MessageContract.MessageView provideView() {
        return view;
    }

    @ActivityScope
    @Provides
    MessageContract.MessageModel provideBinding(QueryModel model) {
        return model;
    }

    // Configures the shared ImagePicker instance for this screen
    @ActivityScope
    @Provides
    ImagePicker provideImagePicker() {
        // All settings below are applied to the object from getInstance() before it is returned.
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());   //设置图片加载器
        imagePicker.c(true);
        imagePicker.b(false);
        imagePicker.d(true);
        imagePicker.a(4);
        // AvatarPickerModule uses a circle and 600 for the four numbers that follow; the two
        // configurations are maintained separately.
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);       //裁剪框的形状
        imagePicker.d(800);
        imagePicker.e(800);
        imagePicker.b(1000);
        imagePicker.c(1000);
        imagePicker.a(true);
        return imagePicker;
    }

}
