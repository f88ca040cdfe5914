/*
 * Defines a model that uploads a list of image-picker ImageItem objects, and a view that receives
 * the upload result as an int code and a message.
 */
package com.pelvavex.student.mvp.contract;

import com.lzy.imagepicker.bean.ImageItem;
import com.pelvavex.student.mvp.model.entity.BaseJson;

import io.reactivex.Observable;

import java.util.ArrayList;

public interface ImageUploadContract {

    interface ImageUploadModel extends com.jess.arms.mvp.IModel {

        Observable<BaseJson> uploadImages(ArrayList<ImageItem> images);
    }

    interface ImageUploadView extends com.jess.arms.mvp.IView {

        void showUploadResult(int code, String msg);
    }
}
