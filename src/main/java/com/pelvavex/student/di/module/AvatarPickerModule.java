/*
 * Supplies one screen's dependencies: the permission view given to the constructor, ResourceModel
 * exposed as the PermissionModel contract, and an ImagePicker set up to pick a single photo and
 * crop it to a circle. No provider builds anything new per call; each returns what it was given or
 * configures the library's single picker instance.
 */
package com.pelvavex.student.di.module;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.view.CropImageView;
import com.jess.arms.di.scope.ActivityScope;
import com.pelvavex.student.app.utils.GlideImageLoader;
import com.pelvavex.student.mvp.contract.PermissionContract;
import com.pelvavex.student.mvp.model.ResourceModel;
import dagger.Module;
import dagger.Provides;

@Module
public class AvatarPickerModule {
    private PermissionContract.PermissionView view;

    /**
     * Nothing checks the view for null here, so a null view is kept and returned as is by
     * provideView.
     */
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
        // getInstance hands back one shared picker, so every setting below stays on it for later
        // users until some other provider sets it again.
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());   //设置图片加载器
        imagePicker.setShowCamera(true);
        // setCrop(true) here and setMultiMode(false) below are the reverse of MessageModule's calls; keep the
        // difference when editing either.
        imagePicker.setCrop(true);
        imagePicker.setSaveRectangle(true);
        // A limit of 1 together with multi mode off means the picker hands back at most one image.
        imagePicker.setSelectLimit(1);
        imagePicker.setStyle(CropImageView.Style.CIRCLE);       //裁剪框的形状
        // Focus and output sizes are equal, so a 600 by 600 crop frame is saved as a 600 by 600
        // image with no rescaling.
        imagePicker.setFocusWidth(600);
        imagePicker.setFocusHeight(600);
        imagePicker.setOutPutX(600);
        imagePicker.setOutPutY(600);
        imagePicker.setMultiMode(false);
        return imagePicker;
    }
}
