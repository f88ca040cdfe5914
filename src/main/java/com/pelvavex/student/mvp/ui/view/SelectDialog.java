/*
 * Shows a list dialog in which the caller supplies item strings and an OnItemSelectedListener, and
 * optionally a title, a cancel button or per-row icons. The static show helpers build the dialog
 * with the transparent frame style and show it unless the activity is finishing. onCreate inflates
 * the layout, sizes and places the window, then initViews binds an ItemAdapter to the list.
 * Tapping a row reports its position to the listener and dismisses; the cancel button and the
 * background area also dismiss.
 */
package com.pelvavex.student.mvp.ui.view;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.pelvavex.student.R;

import java.util.ArrayList;
import java.util.List;

public class SelectDialog extends Dialog implements View.OnClickListener, AdapterView.OnItemClickListener {
    private Activity activity;
    private List<String> items;
    private OnItemSelectedListener listener;
    private OnCancelClickListener cancelListener;

    private String title;
    /**
     * Defaults to true; only the constructor that takes showCancel can hide the cancel button.
     */
    private boolean showCancel = true;
    /**
     * When non-null and non-empty, rows switch to the icon layout, and the list then needs an
     * entry for every item position.
     */
    private List<Integer> iconList;
    private Button cancelButton;
    private TextView titleView;

    /**
     * This is the only constructor that stops outside taps from cancelling. It and the next
     * constructor are the only ways to set cancelListener.
     */
    public SelectDialog(Activity activity, int theme, OnItemSelectedListener listener, OnCancelClickListener cancelClickListener, List<String> items) {
        super(activity, theme);

        this.activity = activity;
        this.listener = listener;
        this.cancelListener = cancelClickListener;

        this.items = items;

        setCanceledOnTouchOutside(false);

        // requestWindowFeature has to run before content is set, which happens later in onCreate.
        // Constructors that skip this call keep the title feature the theme gives.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

    }

    public SelectDialog(Activity activity, int theme, OnItemSelectedListener listener, OnCancelClickListener cancelClickListener, List<String> items, String title) {
        super(activity, theme);

        this.activity = activity;
        this.listener = listener;
        this.cancelListener = cancelClickListener;

        this.items = items;
        this.title = title;
        setCanceledOnTouchOutside(true);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    public SelectDialog(Activity activity, int theme, OnItemSelectedListener listener, List<String> items) {
        super(activity, theme);

        this.activity = activity;
        this.listener = listener;
        this.items = items;
        setCanceledOnTouchOutside(true);

    }

    public SelectDialog(Activity activity, int theme, OnItemSelectedListener listener, List<String> items, String title, boolean showCancel) {
        super(activity, theme);

        this.activity = activity;
        this.listener = listener;
        this.items = items;
        this.title = title;
        this.showCancel = showCancel;
        setCanceledOnTouchOutside(true);
        requestWindowFeature(Window.FEATURE_NO_TITLE);

    }

    public SelectDialog(Activity activity, int theme, OnItemSelectedListener listener,
                        List<String> items, List<Integer> iconList) {
        super(activity, theme);

        this.activity = activity;
        this.listener = listener;
        this.items = items;
        this.iconList = iconList;
        setCanceledOnTouchOutside(true);

    }

    /**
     * 显示支付方式对话框
     */
    public static SelectDialog showPayDialog(Activity activity, OnItemSelectedListener listener) {
        // Items and icons are parallel lists: position 0 is the first payment option with the
        // first icon, and position 1 is the second.
        List<String> items = new ArrayList<String>();
        items.add("支付宝支付");
        items.add("微信支付");
        List<Integer> icons = new ArrayList<>();
        icons.add(R.drawable.ic_pay_ali);
        icons.add(R.drawable.ic_pay_wechat);
        SelectDialog dialog = new SelectDialog(activity, R.style.transparentFrameWindowStyle, listener, items, icons);
        // When the activity is finishing, show is skipped but the dialog is still returned, so
        // callers always get a reference.
        if (!activity.isFinishing()) {
            dialog.show();
        }
        return dialog;
    }

    /**
     * 显示列表对话框
     */
    public static SelectDialog showListDialog(Activity activity, OnItemSelectedListener listener, List<String> items) {

        SelectDialog dialog = new SelectDialog(activity, R.style.transparentFrameWindowStyle, listener, items);
        if (!activity.isFinishing()) {
            dialog.show();
        }
        return dialog;
    }

    /**
     * 显示带标题的对话框
     */
    public static SelectDialog showTitledDialog(Activity activity, OnItemSelectedListener listener,
                                                List<String> items, String title, boolean showCancel) {

        SelectDialog dialog = new SelectDialog(activity, R.style.transparentFrameWindowStyle, listener, items, title, showCancel);
        if (!activity.isFinishing()) {
            dialog.show();
        }
        return dialog;
    }

    /**
     * 设置显示动画
     */
    @Override
    protected void onCreate(Bundle paramBundle) {
        super.onCreate(paramBundle);
        setContentView(getLayoutInflater().inflate(R.layout.view_dialog_select, null), new
                ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        Window mWindow = getWindow();
        // Show and hide animations come from the DialogShowAnim style.
        mWindow.setWindowAnimations(R.style.DialogShowAnim);
        WindowManager.LayoutParams lp = mWindow.getAttributes();
        lp.x = 0; // 新位置X坐标
        // x is 0 and y is the display height in pixels; the window spans the full width and wraps
        // its content height, and onWindowAttributesChanged applies the edited attributes.
        lp.y = activity.getWindowManager().getDefaultDisplay().getHeight();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT; // 宽度
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT; // 高度
        onWindowAttributesChanged(lp);

        initViews();
    }

    /**
     * 加载view
     */
    private void initViews() {
        ItemAdapter adapter = new ItemAdapter(items);
        ListView listview = (ListView) findViewById(R.id.dialog_list);
        listview.setOnItemClickListener(this);
        listview.setAdapter(adapter);
        cancelButton = (Button) findViewById(R.id.mBtn_Cancel);
        titleView = (TextView) findViewById(R.id.mTv_Title);

        // Tapping the background container dismisses whatever setCanceledOnTouchOutside says and
        // does not call cancelListener.
        findViewById(R.id.bgLL).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        if (showCancel) {
            // Cancel calls cancelListener if one was given, then dismisses.
            cancelButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (cancelListener != null) {
                        cancelListener.onCancelClick(view);
                    }
                    dismiss();
                }
            });
        } else {
            cancelButton.setVisibility(View.GONE);
        }
        // A null or empty title hides the title view.
        if (!TextUtils.isEmpty(title) && titleView != null) {
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(title);
        } else {
            titleView.setVisibility(View.GONE);
        }
    }

    /**
     * 关闭弹窗
     */
    @Override
    public void onClick(View arg0) {
        dismiss();
    }

    @Override
    public void onItemClick(AdapterView<?> adapterview, View view, int position, long id) {
        // The listener must be non-null and runs before dismiss. It receives the row position, and
        // the id equals the position because getItemId returns it.
        listener.onItemSelected(adapterview, view, position, id);
        dismiss();
    }

    public static class ItemViewHolder {
        public TextView titleText;
        public TextView contentText;
        public ImageView iconView;
        public View contentLayout;
    }

    /**
     * Adapter over the same item list; the holder field only keeps the holder of the row currently
     * being bound.
     */
    private class ItemAdapter extends BaseAdapter {
        private List<String> items;

        private ItemViewHolder holder;

        private LayoutInflater inflater;

        public ItemAdapter(List<String> items) {
            this.items = items;

            inflater = activity.getLayoutInflater();
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // New rows are inflated once and their views looked up into a holder stored as the
            // tag; recycled rows reuse that tag without further lookups.
            if (convertView == null) {
                holder = new ItemViewHolder();
                convertView = inflater.inflate(R.layout.item_dialog_view_select, null);
                holder.titleText = (TextView) convertView.findViewById(R.id.dialog_item_bt);

                holder.contentText = (TextView) convertView.findViewById(R.id.cententTV);
                holder.iconView = (ImageView) convertView.findViewById(R.id.contentIV);
                holder.contentLayout = convertView.findViewById(R.id.contentLL);
                convertView.setTag(holder);
            } else {
                holder = (ItemViewHolder) convertView.getTag();
            }
            // With icons, the row shows the content layout with text and icon and hides the plain
            // title; without icons it does the reverse. Both visibilities are set each time, so a
            // recycled row never keeps the wrong layout.
            if (iconList != null && iconList.size() > 0) {
                holder.contentLayout.setVisibility(View.VISIBLE);
                holder.titleText.setVisibility(View.GONE);
                holder.contentText.setText(items.get(position));
                holder.iconView.setImageResource(iconList.get(position));
            } else {
                holder.contentLayout.setVisibility(View.GONE);
                holder.titleText.setVisibility(View.VISIBLE);
                holder.titleText.setText(items.get(position));
            }
            return convertView;
        }
    }

    public interface OnCancelClickListener {
        public void onCancelClick(View v);
    }

    public interface OnItemSelectedListener {
        void onItemSelected(AdapterView<?> parent, View view, int position, long id);
    }
}
