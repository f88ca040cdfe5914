/*
 * Shows a drop-down popup for one exercise question with actions to collect, share or delete it
 * and to step the font size. show builds a new PopupWindow on each call and routes the action rows
 * to this object's onClick. Collect and delete pass the question back to the hosting
 * ExerciseActivity and close the popup, and share opens a share panel. The font buttons store a
 * new size, refresh the buttons and post an ExerciseActionLabels event, while fromType decides
 * which rows are visible.
 */
package com.pelvavex.student.mvp.ui.view;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.pelvavex.student.R;
import com.pelvavex.student.app.AppConstants;
import com.pelvavex.student.app.event.ExerciseActionLabels;
import com.pelvavex.student.app.manager.FontSizeSettings;
import com.pelvavex.student.app.utils.RapidClickGuard;
import com.pelvavex.student.app.utils.ToastUtils;
import com.pelvavex.student.mvp.model.entity.SubjectEntity;
import com.pelvavex.student.mvp.ui.activity.ExerciseActivity;
import com.umeng.share.ShareConfig;
import com.umeng.share.ShareEntity;
import com.umeng.share.ShareListener;

import org.simple.eventbus.EventBus;

public class MoreMenuPopup implements View.OnClickListener, AppConstants {
    private Activity activity;
    private PopupWindow morePopup;

    private SubjectEntity subject;

    private TextView fontSmallView;
    private TextView fontMiddleView;
    private TextView fontLargeView;
    /**
     * Checked in show: 4 makes the delete row visible and 3 hides the collect row; any other value
     * leaves both rows as inflated.
     */
    private int fromType;

    public MoreMenuPopup(Activity activity, SubjectEntity subject, int fromType) {
        this.activity = activity;
        this.subject = subject;
        this.fromType = fromType;
    }

    public void show(View parent) {
        View contentView = LayoutInflater.from(activity).inflate(R.layout.pop_more_layout, null);

        // The popup is focusable, with a background and outside touch enabled, so it can be closed
        // by tapping outside it.
        morePopup = new PopupWindow(contentView,
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT, true);
        morePopup.setContentView(contentView);
        morePopup.setBackgroundDrawable(new BitmapDrawable());
        morePopup.setOutsideTouchable(true);
        //findView
        View ll_collect = contentView.findViewById(R.id.ll_collect);
        ImageView iv_collect = (ImageView) contentView.findViewById(R.id.iv_collect);
        TextView tv_collect = (TextView) contentView.findViewById(R.id.tv_collect);
        View ll_share = contentView.findViewById(R.id.ll_share);
        fontSmallView = (TextView) contentView.findViewById(R.id.tv_font_small);
        fontMiddleView = (TextView) contentView.findViewById(R.id.tv_font_middle);
        fontLargeView = (TextView) contentView.findViewById(R.id.tv_font_large);
        View ll_delete = contentView.findViewById(R.id.ll_delete);
        //是否收藏
        if (subject.isCollect == 1) {
            iv_collect.setImageResource(R.drawable.ic_promptbar_collection_selected);
            tv_collect.setTextColor(activity.getResources().getColor(R.color.text_blue));
            tv_collect.setText("已收藏");
        } else {
            iv_collect.setImageResource(R.drawable.ic_promptbar_collection);
            tv_collect.setTextColor(activity.getResources().getColor(R.color.exercise_text_color));
            tv_collect.setText("收藏本题");
        }
        //绑定监听
        ll_collect.setOnClickListener(this);
        ll_share.setOnClickListener(this);
        fontSmallView.setOnClickListener(this);
        fontLargeView.setOnClickListener(this);
        ll_delete.setOnClickListener(this);
        if (fromType == 4) {
            ll_delete.setVisibility(View.VISIBLE);
        } else if (fromType == 3) {
            ll_collect.setVisibility(View.GONE);
        }
        //load
        updateFontButtons();
        // The popup is anchored under parent and shifted up by 55 pixels.
        morePopup.showAsDropDown(parent, 0, -55);
    }

    /**
     * Both buttons are re-enabled first, then whichever limit has been reached is disabled: at 42
     * or less only the smaller button, at 66 or more only the larger one. Starting from 45,
     * pressing smaller gives 42 and greys that button out, and the middle view shows 42.
     */
    private void updateFontButtons() {
        fontSmallView.setEnabled(true);
        fontLargeView.setEnabled(true);
        int fontSize = FontSizeSettings.getFontSize();
        if (fontSize <= 42) {
            fontSmallView.setEnabled(false);
        } else if (fontSize >= 66) {
            fontLargeView.setEnabled(false);
        }
        fontMiddleView.setText(fontSize + "");
    }

    /**
     * Nulling the field means the next show builds a fresh popup; calling dismiss when the popup
     * was never shown does nothing.
     */
    public void dismiss() {
        if (morePopup != null && morePopup.isShowing()) {
            morePopup.dismiss();
        }
        morePopup = null;
    }

    @Override
    public void onClick(View view) {
        // Collect, share and delete ignore any click that RapidClickGuard reports as a double
        // click; the font steps are not guarded.
        switch (view.getId()) {
            // Collect and delete cast the host to ExerciseActivity, so the popup must be opened
            // from that activity.
            case R.id.ll_collect:
                if (!RapidClickGuard.isDoubleClick()) {
                    ((ExerciseActivity) activity).toggleCollect(subject);
                    dismiss();
                }
                break;
            case R.id.ll_share:
                if (!RapidClickGuard.isDoubleClick()) {
                    // The share content is fixed link, image and placeholder text, not taken from
                    // the question. shareListener reports the outcome with toasts.
                    ShareEntity shareEntity = new ShareEntity();
                    shareEntity.url = "http://www.portal.example/";
                    shareEntity.thumbUrl = "https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1503057617856&di=b725417493d65fa3240de4b5b61bdeef&imgtype=0&src=http%3A%2F%2Fimg9.3lian.com%2Fc1%2Fvector%2F10%2F01%2F155.jpg";
                    shareEntity.imageUrl = "https://gss1.bdstatic.com/9vo3dSag_xI4khGkpoWK1HF6hhy/baike/c0%3Dbaike180%2C5%2C5%2C180%2C60/sign=ca5abb5b7bf0f736ccf344536b3cd87c/29381f30e924b899c83ff41c6d061d950a7bf697.jpg";
                    shareEntity.text = "分享的文本";
                    shareEntity.title = "链接标题";
                    shareEntity.description = "链接描述内容";
                    new ShareConfig().open(activity, shareEntity, shareListener);
                }
                break;
            case R.id.tv_font_small:
                // The size changes in steps of 3 and is passed on unclamped; the limits hold only
                // because the buttons are disabled at 42 and 66.
                changeFontSize(FontSizeSettings.getFontSize() - 3);
                break;
            case R.id.tv_font_large:
                changeFontSize(FontSizeSettings.getFontSize() + 3);
                break;
            case R.id.ll_delete:
                if (!RapidClickGuard.isDoubleClick()) {
                    ((ExerciseActivity) activity).deleteQuestion(subject);
                    dismiss();
                }
                break;
        }
    }

    /**
     * The size is saved first so that updateFontButtons reads the new value. An event labelled as
     * a font-size change is then posted so subscribers can re-render.
     */
    private void changeFontSize(int size) {
        FontSizeSettings.setFontSize(size);
        updateFontButtons();
        ExerciseActionLabels actionLabels = new ExerciseActionLabels();
        actionLabels.label = "改变字体大小";
        EventBus.getDefault().post(actionLabels);
    }

    /**
     * Each callback only shows a toast for start, success, error or cancel; the platform and error
     * arguments are not used.
     */
    private ShareListener shareListener = new ShareListener() {
        @Override public void onStart(String platform) {
            ToastUtils.showToast("分享中");
        }

        @Override public void onResult(String platform) {
            ToastUtils.showToast("分享成功");
        }

        @Override public void onError(String platform, Throwable t) {
            ToastUtils.showToast("分享失败");
        }

        @Override public void onCancel(String platform) {
            ToastUtils.showToast("分享取消");
        }
    };
}
