/*
 * Uploads picked images in one multipart request. Each ImageItem becomes a file-backed RequestBody
 * typed by the item's mime type. The body is stored under a key that also carries the file name,
 * and the whole map is passed to the exam service's upload call.
 */
package com.pelvavex.student.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.lzy.imagepicker.bean.ImageItem;
import com.pelvavex.student.mvp.contract.ImageUploadContract;
import com.pelvavex.student.mvp.model.api.service.ExamApi;
import com.pelvavex.student.mvp.model.entity.BaseJson;

import io.reactivex.Observable;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

@com.jess.arms.di.scope.ActivityScope
public class ImageUploadModel extends com.jess.arms.mvp.BaseModel
        implements ImageUploadContract.ImageUploadModel {

    private Gson gson;
    private Application application;

    @Inject
    public ImageUploadModel(com.jess.arms.integration.IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.gson = gson;
        this.application = application;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    @Override
    public Observable<BaseJson> uploadImages(ArrayList<ImageItem> imageItems) {
        // A HashMap keeps no order, so the parts may be sent in any order. An empty list yields an
        // empty map and still makes the call.
        Map<String, RequestBody> params = new HashMap<>();
        // Keys are numbered from 1. The first item named a.jpg gives the key
        // file1";filename="a.jpg and the second starts with file2, so two items with the same name
        // never share a key.
        for (int i = 0; i < imageItems.size(); i++) {
            ImageItem imageItem = imageItems.get(i);
            // The body reads this path when the request is written, not here, so a missing file
            // fails only at send time.
            File file = new File(imageItem.path);
            // 键中拼入 filename，使该 multipart 部分带上文件名
            params.put("file" + (i + 1) + "\";filename=\"" + imageItem.name, RequestBody.create(MediaType.parse(imageItem.mimeType), file));
        }
        return mRepositoryManager.obtainRetrofitService(ExamApi.class).uploadFile(params);
    }

}
