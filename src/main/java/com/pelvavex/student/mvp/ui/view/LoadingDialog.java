/*
 * Shows a dark rounded box with a spinner and one line of text as a dialog, keeping one per
 * Context in a static map. show creates or reuses the dialog for that context, sets the text and
 * shows it if hidden; dismiss removes the entry and closes the dialog. All the alias methods route
 * into these two. showConfirmDialog builds a separate AlertDialog that the map does not track.
 */
package com.pelvavex.student.mvp.ui.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * 加载中对话框：转圈和一行提示文字。每个页面（Context）至多一个，show 再次调用时只更新文字
 */
public class LoadingDialog extends Dialog {

    private static final String DEFAULT_MESSAGE = "加载中...";
    /**
     * Keys are held weakly and values through weak references, so a finished screen and its dialog
     * can be collected. A cleared reference counts as no dialog.
     */
    private static final Map<Context, WeakReference<LoadingDialog>> dialogs = new WeakHashMap<>();

    private TextView messageView;

    private LoadingDialog(Context context) {
        super(context);
        // Must come before setContentView, which the constructor calls below.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        float density = context.getResources().getDisplayMetrics().density;

        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        int padding = (int) (20 * density);
        box.setPadding(padding, padding, padding, padding);
        box.setMinimumWidth((int) (120 * density));
        GradientDrawable background = new GradientDrawable();
        // 0xCC is the alpha byte, so the box is about 80% opaque black.
        background.setColor(0xCC000000);
        background.setCornerRadius(8 * density);
        box.setBackground(background);

        ProgressBar progressBar = new ProgressBar(context);
        box.addView(progressBar, new LinearLayout.LayoutParams((int) (40 * density), (int) (40 * density)));

        messageView = new TextView(context);
        messageView.setTextColor(Color.WHITE);
        messageView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        messageView.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        textParams.topMargin = (int) (12 * density);
        box.addView(messageView, textParams);

        setContentView(box);
        if (getWindow() != null) {
            // A transparent window background leaves only the rounded box visible, without the
            // dialog's default frame.
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // Touches outside do not close it. Cancelable is left unchanged, so Back still can.
        setCanceledOnTouchOutside(false);
    }

    private void setMessage(String message) {
        // A null or empty message falls back to the default text, so reusing a dialog with null
        // clears earlier text.
        messageView.setText(TextUtils.isEmpty(message) ? DEFAULT_MESSAGE : message);
    }

    public static void show(Context context) {
        show(context, null);
    }

    /**
     * Shows the dialog over the given screen; a null or empty message shows "加载中...". Nothing
     * is shown over a screen that is finishing.
     */
    public static void show(Context context, String message) {
        if (context == null) {
            return;
        }
        // The check applies only when the context is itself an Activity, not a wrapper around one.
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        WeakReference<LoadingDialog> ref = dialogs.get(context);
        LoadingDialog dialog = ref != null ? ref.get() : null;
        // A missing entry or a collected dialog both lead to a new dialog, which replaces the
        // entry.
        if (dialog == null) {
            dialog = new LoadingDialog(context);
            dialogs.put(context, new WeakReference<>(dialog));
        }
        dialog.setMessage(message);
        // A second show while visible only updates the text and never stacks another dialog.
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    /**
     * Same as show(context, message).
     */
    public static void showLoading(Context context, String message) {
        show(context, message);
    }

    /**
     * Same as show(context, message).
     */
    public static void showWithMessage(Context context, String message) {
        show(context, message);
    }

    /**
     * Same as show(context, message).
     */
    public static void showWithText(Context context, String message) {
        show(context, message);
    }

    /**
     * Closes the dialog of this screen, if one is open.
     */
    public static void dismiss(Context context) {
        if (context == null) {
            return;
        }
        // The entry is removed even when the dialog is already hidden, so the next show builds a
        // fresh dialog.
        WeakReference<LoadingDialog> ref = dialogs.remove(context);
        LoadingDialog dialog = ref != null ? ref.get() : null;
        if (dialog != null && dialog.isShowing()) {
            try {
                dialog.dismiss();
            } catch (IllegalArgumentException e) {
                // the window is already gone with its activity
            }
        }
    }

    /**
     * Same as dismiss(context).
     */
    public static void hide(Context context) {
        dismiss(context);
    }

    /**
     * Same as dismiss(context).
     */
    public static void hideLoading(Context context) {
        dismiss(context);
    }

    /**
     * Same as dismiss(context).
     */
    public static void dismissLoading(Context context) {
        dismiss(context);
    }

    /**
     * A message with a confirm button that runs onConfirm and a cancel button that only closes.
     */
    public static void showConfirmDialog(Context context, String message, String confirmText,
                                         DialogInterface.OnClickListener onConfirm, String cancelText) {
        // The returned dialog is not stored in the map, so dismiss(context) does not close it.
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton(confirmText, onConfirm)
                .setNegativeButton(cancelText, null)
                .show();
    }
}
