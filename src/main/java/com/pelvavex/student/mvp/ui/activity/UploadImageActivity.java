/*
 * Lets the student gather a set of images and upload them. The grid adapter shows imageItems, and
 * its clicks come back through onItemClick, which opens either the picker or the preview for a
 * result. onActivityResult then replaces the contents of imageItems with what that screen
 * returned. The upload button passes the whole list to ImageUploadPresenter, which reports back
 * through showUploadResult. The button is enabled only while imageItems is non-empty, and this is
 * refreshed after setup and after every accepted result.
 */
package com.pelvavex.student.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.ui.ImagePreviewDelActivity;
import com.pelvavex.student.R;
import com.pelvavex.student.app.utils.ToastUtils;
import com.pelvavex.student.component.DaggerUploadImageComponent;
import com.pelvavex.student.di.module.ImagePickerModule;
import com.pelvavex.student.mvp.contract.ImageUploadContract;
import com.pelvavex.student.mvp.presenter.ImageUploadPresenter;
import com.pelvavex.student.mvp.ui.adapter.ImagePickerAdapter;
import com.pelvavex.student.mvp.ui.view.CommonTitleBar;
import com.pelvavex.student.mvp.ui.view.LoadingDialog;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * 上传图片
 * Picks images with the image picker (configured by ImagePickerModule) and uploads the ones not yet
 * on the server. It gets no extras.
 */
public class UploadImageActivity extends BaseActivity<ImageUploadPresenter> implements ImageUploadContract.ImageUploadView, ImagePickerAdapter.OnImageClickListener {
    /**
     * onActivityResult accepts the picker's items only when they come back under this request
     * code.
     */
    public static final int REQUEST_CODE_PICK_IMAGE = 100;
    /**
     * The preview can delete images, and its result under this code is the list that remains.
     */
    public static final int REQUEST_CODE_PREVIEW_IMAGE = 101;
    /**
     * The adapter reports this position for its "add" cell; any other position opens the preview.
     */
    public static final int REQUEST_NONE_ITEM = -1;
    /**
     * Passed to both the adapter and the GridLayoutManager, so the two agree on the column count.
     */
    public static final int SPAN_COUNT = 4;

    /**
     * Filled by inject() in setupActivityComponent.
     */
    @Inject
    ImagePicker imagePicker;

    @BindView(R.id.commonTB)
    CommonTitleBar mCommonTB;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.sureBTN)
    Button mSureBTN;

    private ImagePickerAdapter imageAdapter;
    /**
     * The one list this screen owns. The adapter and the presenter get this same object, and
     * results are copied into it rather than assigned over it, so everyone keeps seeing the same
     * list.
     */
    private ArrayList<ImageItem> imageItems = new ArrayList<>();

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerUploadImageComponent.builder()
                .appComponent(appComponent)
                .uploadImageModule(new ImagePickerModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_upload_image;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mCommonTB.setTitleText("上传图片");
        mCommonTB.setDelegate(new CommonTitleBar.Delegate() {
            @Override
            public void onClickLeftCtv() {
                onBackPressed();
            }

            @Override
            public void onClickTitleCtv() {

            }

            @Override
            public void onClickRightCtv() {

            }

            @Override
            public void onClickRightSecondaryCtv() {

            }
        });
        // The adapter gets the same list instance and the column count.
        imageAdapter = new ImagePickerAdapter(this, imageItems, SPAN_COUNT);
        imageAdapter.setOnItemClickListener(this);
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, SPAN_COUNT));
        mRecyclerView.setAdapter(imageAdapter);
        // The list is empty at this point, so the button starts out disabled.
        updateSubmitButtonState();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Stays null for any other pairing of request and result code, such as a cancelled picker,
        // so the current list is kept.
        ArrayList<ImageItem> images = null;
        // The picker answers 1004 with the picked items, the preview 1005 with the items left.
        if (resultCode == 1004 && data != null && requestCode == REQUEST_CODE_PICK_IMAGE) {
            images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
        } else if (resultCode == 1005 && data != null && requestCode == REQUEST_CODE_PREVIEW_IMAGE) {
            images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_image_items");
        }
        if (images != null) {
            // Clearing and then adding keeps the same list object while fully replacing its
            // contents. Example: if the preview returns 2 of 3 images, the list now holds exactly
            // those 2.
            imageItems.clear();
            imageItems.addAll(images);
            // The adapter is told again so the grid redraws with the new contents.
            imageAdapter.setImages(imageItems);
            updateSubmitButtonState();
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        // -1 is the add cell; every other value is an index into the images.
        if (position == REQUEST_NONE_ITEM) {
            Intent intent = new Intent(this, ImageGridActivity.class);
            // The picker starts from the current selection.
            intent.putExtra("IMAGES", imageItems);
            startActivityForResult(intent, REQUEST_CODE_PICK_IMAGE);
        } else {
            Intent intentPreview = new Intent(this, ImagePreviewDelActivity.class);
            // The preview gets the adapter's list and the tapped index, and it answers under
            // REQUEST_CODE_PREVIEW_IMAGE.
            intentPreview.putExtra("extra_image_items", (ArrayList<ImageItem>) imageAdapter.getImages());
            intentPreview.putExtra("selected_image_position", position);
            intentPreview.putExtra("extra_from_items", true);
            startActivityForResult(intentPreview, REQUEST_CODE_PREVIEW_IMAGE);
        }
    }

    @OnClick({R.id.sureBTN})
    public void onClick(View v) {
        // The whole list is sent. The button is enabled only while the list is non-empty, so a
        // click here carries at least one image.
        mPresenter.uploadImages(imageItems);
    }

    /**
     * The presenter reports failures only (code -3 with the server's message).
     */
    @Override
    public void showUploadResult(int code, String msg) {
        // code is not checked: every call shows a toast, with a fixed failure text when msg is
        // empty.
        showMessage(TextUtils.isEmpty(msg) ? "上传失败" : msg);
    }

    private void updateSubmitButtonState() {
        // Example: 0 images disables the button, and 1 or more enables it.
        mSureBTN.setEnabled(!imageItems.isEmpty());
    }

    @Override
    public void showLoading() {
        LoadingDialog.showLoading(this, null);
    }

    @Override
    public void hideLoading() {
        LoadingDialog.dismissLoading(this);
    }

    @Override
    public void showMessage(@NonNull String message) {
        ToastUtils.showToast(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }
}
