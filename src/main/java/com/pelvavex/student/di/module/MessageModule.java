/*
 * Provides two sets of screen bindings from one module, the ExclusiveTitle view and model and the
 * Message view and model, plus a configured ImagePicker. Each constructor fills only the field for
 * its own view type and leaves the other null. A component must therefore build the module with
 * the constructor that matches the view it injects; the other view provider would return null, and
 * MessageViewProvideFactory.get() would throw.
 */
package com.pelvavex.student.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.pelvavex.student.mvp.contract.ExclusiveTitleContract;
import com.pelvavex.student.mvp.model.ExclusiveTitleModel;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.view.CropImageView;
import com.pelvavex.student.app.utils.GlideImageLoader;
import com.pelvavex.student.mvp.contract.MessageContract;
import com.pelvavex.student.mvp.model.QueryModel;

import dagger.Module;
import dagger.Provides;

@Module
public class MessageModule {
    private ExclusiveTitleContract.ExclusiveTitleView view;

    public MessageModule(ExclusiveTitleContract.ExclusiveTitleView view) {
        this.view = view;
    }

    @Provides
    @ActivityScope
    ExclusiveTitleContract.ExclusiveTitleView provideView() {
        return view;
    }

    @Provides
    @ActivityScope
    ExclusiveTitleContract.ExclusiveTitleModel provideMessageModel(ExclusiveTitleModel model) {
        return model;
    }

    /**
     * Set only by the MessageView constructor; stays null when the module is built with an
     * ExclusiveTitleView.
     */
    private MessageContract.MessageView messageView;

    public MessageModule(MessageContract.MessageView view) {
        this.messageView = view;
    }

    @ActivityScope
    @Provides
    MessageContract.MessageView provideMessageView() {
        return messageView;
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
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());   //设置图片加载器
        imagePicker.setShowCamera(true);
        imagePicker.setCrop(false);
        imagePicker.setSaveRectangle(true);
        imagePicker.setSelectLimit(4);
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);       //裁剪框的形状
        imagePicker.setFocusWidth(800);
        imagePicker.setFocusHeight(800);
        imagePicker.setOutPutX(1000);
        imagePicker.setOutPutY(1000);
        imagePicker.setMultiMode(true);
        return imagePicker;
    }
}
