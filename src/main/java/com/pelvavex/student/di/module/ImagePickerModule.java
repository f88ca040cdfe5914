/*
 * Supplies an activity-scoped Dagger graph with the ImageUploadContract view given to the
 * constructor, an ImageUploadModel as the contract's model, and an ImagePicker set up for
 * multi-select with the camera shown.
 */
package com.pelvavex.student.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.lzy.imagepicker.ImagePicker;
import com.pelvavex.student.app.utils.GlideImageLoader;
import com.pelvavex.student.mvp.contract.ImageUploadContract;
import com.pelvavex.student.mvp.model.ImageUploadModel;
import dagger.Module;
import dagger.Provides;

@Module
public class ImagePickerModule {

    private ImageUploadContract.ImageUploadView view;

    public ImagePickerModule(ImageUploadContract.ImageUploadView view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    ImageUploadContract.ImageUploadView provideView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    ImageUploadContract.ImageUploadModel provideModel(ImageUploadModel model) {
        // Upcast only; ImageUploadModel must implement the contract's model interface for this to
        // compile.
        return model;
    }


    /**
     * 初始化ImagePicker
     */

    @ActivityScope
    @Provides
    ImagePicker provideImagePicker() {
        // The settings below change whatever object getInstance returns, so they reach every other
        // holder of that same instance.
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());   //设置图片加载器
        imagePicker.setShowCamera(true);
        imagePicker.setCrop(false);
        imagePicker.setSaveRectangle(true);
        // Caps a multi-mode selection at 4 images.
        imagePicker.setSelectLimit(4);
        imagePicker.setMultiMode(true);
        return imagePicker;
    }

}
