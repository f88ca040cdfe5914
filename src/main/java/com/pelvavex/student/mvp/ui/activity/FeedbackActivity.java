/*
 * Lets the user type feedback text and attach images shown in a four-column grid, then hands the
 * text to the injected MessagePresenter. The submit button is enabled only while the text field is
 * non-empty, re-checked after every edit through contentWatcher. Taps on grid cells open either
 * the image picker or the image preview screen for a result. Each returned list replaces the
 * contents of imageItems, which the adapter shares. The presenter reports the outcome through
 * showMessages, and a result of 1 closes the screen.
 */
package com.pelvavex.student.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.TextInputEditText;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.ui.ImagePreviewDelActivity;
import com.pelvavex.student.R;
import com.pelvavex.student.component.DaggerFeedbackComponent;
import com.pelvavex.student.di.module.MessageModule;
import com.pelvavex.student.mvp.contract.MessageContract;
import com.pelvavex.student.mvp.presenter.MessagePresenter;
import com.pelvavex.student.mvp.ui.adapter.ImagePickerAdapter;
import com.pelvavex.student.mvp.ui.view.LoadingDialog;
import com.pelvavex.student.mvp.ui.view.ResultInfoLayout;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * 意见反馈
 */

public class FeedbackActivity extends com.jess.arms.base.BaseActivity<MessagePresenter> implements MessageContract.MessageView, ImagePickerAdapter.OnImageClickListener {

    @Inject
    com.lzy.imagepicker.ImagePicker imagePicker;

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.resultRIL)
    ResultInfoLayout mResultInfoLayout;
    @BindView(R.id.contentTET)
    TextInputEditText mContentTET;
    @BindView(R.id.sureBTN)
    Button mSureBTN;

    /**
     * Built in initData over imageItems; the positions it passes to onItemClick decide whether the
     * picker or the preview screen opens.
     */
    private ImagePickerAdapter imageAdapter;

    //    图片选择与预览的请求码
    public static final int REQUEST_CODE_PICK_IMAGE = 100;
    /**
     * Each request code is matched in onActivityResult with its own result code and extra key, so
     * a pick result and a preview result are never read with the wrong key.
     */
    public static final int REQUEST_CODE_PREVIEW_IMAGE = 101;

    /**
     * onItemClick treats this position as a request to pick new images; any other position is used
     * as the index of an existing image to preview.
     */
    public static final int REQUEST_NONE_ITEM = -1;

    /**
     * 选择的图片
     */
    ArrayList<ImageItem> selectedImages = null;
    //    每行显示的图片数
    public static final int SPAN_COUNT = 4;
    //    存放图片对象的数组
    private ArrayList<ImageItem> imageItems;

    @Override
    public void setupActivityComponent(com.jess.arms.di.component.AppComponent appComponent) {
        // Builds the component with a MessageModule wrapping this view and injects the annotated
        // fields, such as imagePicker and the presenter.
        DaggerFeedbackComponent
                .newBuilder()
                .appComponent(appComponent)
                .feedbackModule(new MessageModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle bundle) {
        return R.layout.activity_feedback;
    }

    @Override
    public void initData(Bundle bundle) {

        // imageItems is the same list object the adapter receives, so onActivityResult refills it
        // in place rather than replacing the reference.
        imageItems = new ArrayList<>();
        imageAdapter = new ImagePickerAdapter(this, imageItems, SPAN_COUNT);
        imageAdapter.setOnItemClickListener(this);
        com.jess.arms.utils.ArmsUtils.configRecyclerView(mRecyclerView, new GridLayoutManager(this, SPAN_COUNT));
        mRecyclerView.setAdapter(imageAdapter);

        // Sets the button from the text already in the field before the watcher is attached; an
        // empty field at start leaves the button disabled.
        updateSubmitButtonState();

        mContentTET.addTextChangedListener(contentWatcher);
    }

    /**
     * Only afterTextChanged does work, so the button state is recomputed once per edit, after the
     * text has changed.
     */
    private TextWatcher contentWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            updateSubmitButtonState();
        }
    };

    /**
     * Result code 1004 is accepted only for a pick request and 1005 only for a preview request. In
     * both cases, null data or a missing list leaves the current images unchanged. The returned
     * list is also kept in selectedImages so the next picker launch receives it.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 1004) {
            if (data != null && requestCode == REQUEST_CODE_PICK_IMAGE) {
                // The picker's selection arrives under "extra_result_items" and replaces all
                // current images rather than being appended to them.
                selectedImages = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                if (selectedImages != null) {
                    imageItems.clear();
                    imageItems.addAll(selectedImages);
                    imageAdapter.setImages(imageItems);
                }
            }
        } else if (resultCode == 1005) {
            if (data != null && requestCode == REQUEST_CODE_PREVIEW_IMAGE) {
                // The preview screen returns its list under "extra_image_items", the same key used
                // to send the list to it in onItemClick.
                selectedImages = (ArrayList<ImageItem>) data.getSerializableExtra("extra_image_items");
                if (selectedImages != null) {
                    imageItems.clear();
                    imageItems.addAll(selectedImages);
                    imageAdapter.setImages(imageItems);
                }
            }
        }
    }

    @Override
    public void showLoading() {
        LoadingDialog.showLoading(this, null);
    }

    @Override
    public void hideLoading() {
        LoadingDialog.hideLoading(this);
    }

    @Override
    public void showMessage(@NonNull String message) {
        // checkNotNull throws on a null message, so no snackbar is shown for one.
        com.jess.arms.utils.Preconditions.checkNotNull(message);
        com.jess.arms.utils.ArmsUtils.snackbarText(message);

    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        com.jess.arms.utils.Preconditions.checkNotNull(intent);
        com.jess.arms.utils.ArmsUtils.startActivity(intent);

    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void onItemClick(View view, int position) {
        switch (position) {
            case REQUEST_NONE_ITEM:
                Intent intent = new Intent(FeedbackActivity.this, ImageGridActivity.class);
                // Passes the last returned selection, which is null until a result has arrived.
                intent.putExtra("IMAGES", selectedImages);
                startActivityForResult(intent, REQUEST_CODE_PICK_IMAGE);
                break;
            default:
                Intent intentPreview = new Intent(FeedbackActivity.this, ImagePreviewDelActivity.class);
                // Sends the adapter's whole list with the tapped index, so the preview opens on
                // the tapped image; the cast requires getImages to return an ArrayList.
                intentPreview.putExtra("extra_image_items", (ArrayList<ImageItem>) imageAdapter.getImages());
                intentPreview.putExtra("selected_image_position", position);
                intentPreview.putExtra("extra_from_items", true);
                startActivityForResult(intentPreview, REQUEST_CODE_PREVIEW_IMAGE);
                break;
        }
    }

    @OnClick({R.id.sureBTN})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.sureBTN:
                // Only the text is passed to the presenter; the button cannot be clicked while the
                // field is empty, because updateSubmitButtonState disables it.
                mPresenter.submit(mContentTET.getText().toString());
                break;
        }
    }

    @Override
    public void showMessages(int result, String tips) {

        // Result 1 shows a fixed success toast and finishes the screen; any other value shows the
        // tips text and keeps the screen open.
        switch (result) {
            case 1:
                com.jess.arms.utils.ArmsUtils.makeTextLong(this, "反馈成功！");
                finish();
                break;
            default:
                com.jess.arms.utils.ArmsUtils.makeText(this, tips);
                break;
        }

    }


    /**
     * 检查按钮状态
     */
    private void updateSubmitButtonState() {
        // TextUtils.isEmpty only checks length, so whitespace-only text such as " " still enables
        // the button.
        if (TextUtils.isEmpty(mContentTET.getText().toString())) {
            mSureBTN.setEnabled(false);
        } else {
            mSureBTN.setEnabled(true);
        }
    }
}
