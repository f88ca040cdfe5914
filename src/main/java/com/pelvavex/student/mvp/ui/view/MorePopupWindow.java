/*
 * Shows a drop-down menu for one exercise question, offering collect, share, font size and, for
 * some exercise types, delete. showPopupWindow builds the popup and wires its rows to onClick,
 * which sends collect and delete to the hosting ExerciseActivity, opens the share panel, or steps
 * the stored font size. Font changes are saved through FontSizeManager, the size row is refreshed,
 * and a FontSizeEvent is posted on the default EventBus for its subscribers.
 */
package com.pelvavex.student.mvp.ui.view;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.pelvavex.student.R;
import com.pelvavex.student.app.PopupActionListener;
import com.pelvavex.student.app.event.FontSizeEvent;
import com.pelvavex.student.app.setting.FontSizeManager;
import com.pelvavex.student.app.utils.ClickUtils;
import com.pelvavex.student.app.utils.ToastUtils;
import com.pelvavex.student.mvp.model.entity.SubjectEntity;
import com.pelvavex.student.mvp.ui.activity.ExerciseActivity;
import com.umeng.share.ShareConfig;
import com.umeng.share.ShareEntity;
import com.umeng.share.ShareListener;

import org.simple.eventbus.EventBus;

public class MorePopupWindow implements OnClickListener, PopupActionListener {

    private Activity mActivity;
    private PopupWindow mPopWindow;

    private TextView tv_font_small;
    private TextView tv_font_middle;
    private TextView tv_font_large;
    private SubjectEntity subjectEntity;

    /**
     * activity must be an ExerciseActivity, since the collect and delete rows cast it to call
     * back; subjectEntity is the question these actions apply to.
     */
    public MorePopupWindow(Activity activity, SubjectEntity subjectEntity, int exerciseType) {
        mActivity = activity;
        this.subjectEntity = subjectEntity;
        this.exerciseType = exerciseType;
    }

    /**
     * Controls the optional rows: 4 shows the delete row, 3 hides the collect row, and other
     * values keep the layout's own visibility.
     */
    private int exerciseType;

    /**
     * 展示popupWindow的方法
     *
     * @param anchor
     */
    public void showPopupWindow(View anchor) {
        // Each call inflates a fresh view and popup, so the collect state and font label reflect
        // the entity and the stored size at that moment. The final true argument makes the popup
        // focusable.
        View mPopView = LayoutInflater.from(mActivity).inflate(R.layout.pop_more_layout, null);
        mPopWindow = new PopupWindow(mPopView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // 设置显示的View
        mPopWindow.setContentView(mPopView);
        // 设置背景，为了响应back按钮，点击外部区域可以关闭这个PopWin
        mPopWindow.setBackgroundDrawable(new BitmapDrawable());
        // 设置OutsideTouchable为true,否则无法响应点击事件，也就无法dimiss这个PopWin了
        mPopWindow.setOutsideTouchable(true);
        View ll_collect = mPopView.findViewById(R.id.ll_collect);
        ImageView iv_collect = (ImageView) mPopView.findViewById(R.id.iv_collect);
        TextView tv_collect = (TextView) mPopView.findViewById(R.id.tv_collect);
        View ll_share = mPopView.findViewById(R.id.ll_share);
        tv_font_small = (TextView) mPopView.findViewById(R.id.tv_font_small);
        tv_font_middle = (TextView) mPopView.findViewById(R.id.tv_font_middle);
        tv_font_large = (TextView) mPopView.findViewById(R.id.tv_font_large);
        View ll_delete = mPopView.findViewById(R.id.ll_delete);
        // Only isCollect equal to 1 counts as collected; any other value shows the uncollected
        // icon, color and label.
        if (subjectEntity.isCollect == 1) {
            iv_collect.setImageResource(R.drawable.ic_promptbar_collection_selected);
            tv_collect.setTextColor(mActivity.getResources().getColor(R.color.text_blue));
            tv_collect.setText("已收藏");
        } else {
            iv_collect.setImageResource(R.drawable.ic_promptbar_collection);
            tv_collect.setTextColor(mActivity.getResources().getColor(R.color.exercise_text_color));
            tv_collect.setText("收藏本题");
        }
        // The middle font label gets no listener; it only displays the current size.
        ll_collect.setOnClickListener(this);
        ll_share.setOnClickListener(this);
        tv_font_small.setOnClickListener(this);
        tv_font_large.setOnClickListener(this);
        ll_delete.setOnClickListener(this);
        //判断不同的练习形式,是否显示删除考试题状态
        if (exerciseType == 4) {
            ll_delete.setVisibility(View.VISIBLE);
        } else if (exerciseType == 3) {
            ll_collect.setVisibility(View.GONE);
        }
        // Runs before showing, so the font buttons' enabled state matches the stored size.
        initFontLayout();
        // The -55 pixel y offset moves the popup up from its default place just below the anchor.
        mPopWindow.showAsDropDown(anchor, 0, -55);
    }

    //初始化字体大小布局
    private void initFontLayout() {
        // Both buttons are re-enabled first, so one disabled at a limit comes back once the size
        // moves away. Example: at 42 the smaller button is off; one step up to 45 turns it back
        // on.
        tv_font_small.setEnabled(true);
        tv_font_large.setEnabled(true);
        int fontSize = FontSizeManager.getFontSize();
        if (fontSize <= 42) {
            tv_font_small.setEnabled(false);
        } else if (fontSize >= 66) {
            tv_font_large.setEnabled(false);
        }
        tv_font_middle.setText("" + fontSize);
    }

    /**
     * Clears mPopWindow even when it was not showing, so a second call finds null and does
     * nothing.
     */
    public void dismissPopupWindow() {
        if (mPopWindow != null && mPopWindow.isShowing()) {
            mPopWindow.dismiss();
        }
        mPopWindow = null;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_collect:
                // Skipped when ClickUtils.isFastClick() reports true, so a quick repeat tap does
                // not collect twice; the popup closes after the activity call.
                if (!ClickUtils.isFastClick()) {
                    ((ExerciseActivity) mActivity).collectSubject(subjectEntity);
                    dismissPopupWindow();
                }
                break;
            case R.id.ll_share:
                if (!ClickUtils.isFastClick()) {
                    ShareEntity shareEntity = new ShareEntity();
                    shareEntity.url = "http://www.share-site.example/";
                    shareEntity.thumbUrl = "https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1503057617856&di=b725417493d65fa3240de4b5b61bdeef&imgtype=0&src=http%3A%2F%2Fimg9.3lian.com%2Fc1%2Fvector%2F10%2F01%2F155.jpg";
                    shareEntity.imageUrl = "https://gss1.bdstatic.com/9vo3dSag_xI4khGkpoWK1HF6hhy/baike/c0%3Dbaike180%2C5%2C5%2C180%2C60/sign=ca5abb5b7bf0f736ccf344536b3cd87c/29381f30e924b899c83ff41c6d061d950a7bf697.jpg";
                    shareEntity.text = "分享的文本";
                    shareEntity.title = "链接标题";
                    shareEntity.description = "链接描述内容";

                    ShareConfig shareConfig = new ShareConfig();
                    // The popup stays open while sharing; progress and outcome show only as toasts
                    // from shareListener.
                    shareConfig.open(mActivity, shareEntity, shareListener);
                }

                break;
            case R.id.tv_font_small:
                // Font buttons step by 3, have no fast-click guard and keep the popup open.
                // Example: from 48, taps on the smaller button give 45 and then 42, where the
                // button is disabled and receives no further taps.
                exchageFontSize(FontSizeManager.getFontSize() - 3);
                break;
            case R.id.tv_font_large:
                exchageFontSize(FontSizeManager.getFontSize() + 3);
                break;
            case R.id.ll_delete:
                if (!ClickUtils.isFastClick()) {
                    ((ExerciseActivity) mActivity).deleteSubject(subjectEntity);
                    dismissPopupWindow();
                }
                break;
        }
    }

    /**
     * 改变字体大小
     *
     * @param fontSize
     */
    private void exchageFontSize(int fontSize) {
        // Saves the size first, then refreshes the row from FontSizeManager, then posts the event,
        // so subscribers that read FontSizeManager see the stored value.
        FontSizeManager.setFontSize(fontSize);
        initFontLayout();
        FontSizeEvent fontSizeEvent = new FontSizeEvent();
        fontSizeEvent.message = "改变字体大小";
        EventBus.getDefault().post(fontSizeEvent);
    }

    /**
     * Maps each share callback to a short toast; the platform argument is not used.
     */
    private ShareListener shareListener = new ShareListener() {
        @Override
        public void onStart(String sharePlatform) {
            ToastUtils.show("分享中");
        }

        @Override
        public void onResult(String sharePlatform) {
            ToastUtils.show("分享成功");

        }

        @Override
        public void onError(String sharePlatform, Throwable t) {
            ToastUtils.show("分享失败");

        }

        @Override
        public void onCancel(String sharePlatform) {
            ToastUtils.show("分享取消");

        }
    };
}
