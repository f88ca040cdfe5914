/*
 * Builds and shows app dialogs in three shapes: a message or image box, a box with up to four
 * labeled buttons, and a loading spinner with optional text. Builder collects text, listeners and
 * flags, create() picks and fills a layout, and show() replaces the dialog held in the static
 * mDialog, so at most one dialog shown through show() is on screen at a time. The static helpers
 * each make a fresh Builder, keep it in sBuilder and call show(). closeDialog, dialogIsShowing and
 * the dismiss() override all work on that shared static state, so they act on the latest dialog
 * rather than on a particular instance.
 */
package com.pelvavex.student.mvp.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.AnimationDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelvavex.student.R;

/**
 * 自定义Dialog，支持短消息/图片，按钮，加载动画的Dialog
 */
public class CustomDialog extends Dialog {

    /**
     * Most recent dialog returned by Builder.show(); show() dismisses it before replacing it, and
     * closeDialog and dialogIsShowing read it. It is null before the first show() and after a
     * successful closeDialog.
     */
    private static CustomDialog mDialog;

    /**
     * create() uses this constructor, so each built dialog records its context in sContext;
     * closeDialog later dismisses only when the caller passes an equal context.
     */
    public CustomDialog(Context context, int theme) {
        super(context, theme);
        sContext = context;
    }

    /**
     * Leaves sContext unchanged, so closeDialog keeps matching against the context of the last
     * themed dialog.
     */
    public CustomDialog(Context context) {
        super(context);
    }

    /**
     * The builder of the latest static show helper. dismiss() calls stopAnim on it when it is
     * set.
     */
    private static Builder sBuilder;
    /**
     * Context of the most recently constructed themed dialog; closeDialog clears it together with
     * mDialog and sBuilder.
     */
    private static Context sContext;

    /**
     * Collects the dialog's settings through chained setters, each returning this. Nothing is
     * built until create() or show() runs, so setter order does not matter, except that a later
     * call to the same setter overwrites the earlier one.
     */
    public static class Builder {
        /**
         * 动画播放
         */
        private AnimationDrawable mAnimationDrawable;
        /**
         * dialog 内容
         */
        private String message;
        /**
         * positive anyway just like 确定
         */
        private String positiveButtonText;
        /**
         * usual as 取消
         */
        private String negativeButtonText = null;
        /**
         * usual as 下次再说
         */
        private String neutralButtonText;
        /**
         * DialogInterface的lister
         */
        private OnClickListener positiveButtonClickListener, negativeButtonClickListener, neutralButtonClickListener, mediumButtonClickListener;
        /**
         * dialogs content
         */
        private View contentView;
        /**
         * context
         */
        private final Context context;

        /**
         * time tick
         */
        private int timeTick;
        /**
         * if show loading animation
         */
        private boolean isProgress;
        /**
         * if the dialog can be cancelled
         */
        private boolean enabled;
        /**
         * medium button text
         */
        private String mediumButtonText;
        /**
         * image resource id
         */
        private int drawableId;

        /**
         * Defaults give a cancelable, non-progress dialog; -1 marks drawableId and timeTick as
         * unset, and create() checks drawableId against exactly that value.
         */
        public Builder(Context context) {
            isProgress = false;
            enabled = true;
            drawableId = -1;
            timeTick = -1;
            this.context = context;
        }


        /**
         * Builds a new dialog and shows it in place of the one held in mDialog. Example: a loading
         * dialog is on screen and showTextAlertDialog is called; this dismisses the spinner first,
         * so the two never stay up together.
         */
        public CustomDialog show() {
            // Only a previous dialog still on screen is dismissed; one already closed is simply
            // replaced in mDialog.
            if (mDialog != null) {
                boolean showing = mDialog.isShowing();
                if (showing) {
                    mDialog.dismiss();
                }

            }
            // create() builds through the themed constructor, which also updates sContext to this
            // builder's context.
            mDialog = create();
            mDialog.show();
            if (timeTick != -1) {
            }
            return mDialog;
        }


        /**
         * Set the Dialog message from String
         *
         * @return
         */
        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        /**
         * Set the Dialog message from resource
         *
         * @param message
         * @return
         */
        public Builder setMessage(int message) {
            // getText returns a CharSequence, and the cast to String needs a plain string
            // resource; a styled resource would fail the cast.
            this.message = (String) context.getText(message);
            return this;
        }


        /**
         * Any id other than -1 is set on the dialogIV image view in create(), whichever layout is
         * chosen.
         */
        public Builder setDrawable(int message) {
            this.drawableId = message;
            return this;
        }

        /**
         * Set the Dialog Content view
         *
         * @param contentView the dialog content
         * @return
         */
        public Builder setContentView(View contentView) {
            this.contentView = contentView;
            return this;
        }

        /**
         * set time tick
         *
         * @param tick
         * @return
         */
        public Builder setTimeTick(int tick) {
            timeTick = tick;
            return this;
        }

        /**
         * if loading State
         *
         * @param progress
         * @return
         */
        public Builder setIsProgress(boolean progress) {
            // With no button text this switches create() to the spinner view and starts its
            // animation; with any button text it does not change the layout, and stopAnim then
            // finds no animation to stop.
            isProgress = progress;
            return this;
        }

        /**
         * Set the positive button resource and it's listener
         *
         * @param positiveButtonText
         * @return
         */
        public Builder setPositiveButton(int positiveButtonText, OnClickListener listener) {
            this.positiveButtonText = (String) context.getText(positiveButtonText);
            this.positiveButtonClickListener = listener;
            return this;
        }

        /**
         * set if the dialog can be cancelled
         *
         * @param enabled
         * @return
         */
        public Builder setCancelable(boolean enabled) {
            // Takes effect only when no neutral button text is set: then false makes the dialog
            // non-cancelable and dims the screen behind it. The single-button helpers set neutral
            // text, so they stay cancelable whatever this value is.
            this.enabled = enabled;
            return this;
        }

        /**
         * Set the positive button text and it's listener
         *
         * @param positiveButtonText
         * @return
         */
        public Builder setPositiveButton(String positiveButtonText, OnClickListener listener) {
            this.positiveButtonText = positiveButtonText;
            this.positiveButtonClickListener = listener;
            return this;
        }


        /**
         * Set the medium button resource and it's listener
         *
         * @param mediumButtonText
         * @return
         */
        public Builder setMediumButton(int mediumButtonText, OnClickListener listener) {
            this.mediumButtonText = (String) context.getText(mediumButtonText);
            this.mediumButtonClickListener = listener;
            return this;
        }

        /**
         * Set the medium button text and it's listener
         *
         * @param mediumButtonText
         * @return
         */
        public Builder setMediumButton(String mediumButtonText, OnClickListener listener) {
            this.mediumButtonText = mediumButtonText;
            this.mediumButtonClickListener = listener;
            return this;
        }

        /**
         * Set the negative button resource
         *
         * @param negativeButtonText
         * @return
         */
        public Builder setNegativeButton(int negativeButtonText) {
            this.negativeButtonText = (String) context.getText(negativeButtonText);
            return this;
        }

        /**
         * Set the negative button resource and it's listener
         *
         * @param negativeButtonText
         * @return
         */
        public Builder setNegativeButton(int negativeButtonText, OnClickListener listener) {
            this.negativeButtonText = (String) context.getText(negativeButtonText);
            this.negativeButtonClickListener = listener;
            return this;
        }

        /**
         * Set the negative button text
         *
         * @param negativeButtonText
         * @return
         */
        public Builder setNegativeButton(String negativeButtonText) {
            this.negativeButtonText = negativeButtonText;
            return this;
        }

        /**
         * Set the neutral button resource and its listener
         *
         * @param neutralButtonText
         * @return
         */
        public Builder setNeutralButton(int neutralButtonText,
                                        OnClickListener listener) {
            this.neutralButtonText = (String) context
                    .getText(neutralButtonText);
            this.neutralButtonClickListener = listener;
            return this;
        }

        /**
         * Set the neutral button text and its listener
         *
         * @param neutralButtonText
         * @return
         */
        public Builder setNeutralButton(String neutralButtonText,
                                        OnClickListener listener) {
            this.neutralButtonText = neutralButtonText;
            this.neutralButtonClickListener = listener;
            return this;
        }

        /**
         * 停止动画播放
         */
        public void stopAnim() {
            // mAnimationDrawable is set only by create() in progress mode, so before create() or
            // for a button dialog this does nothing.
            if (isProgress && mAnimationDrawable != null) {
                mAnimationDrawable.stop();
                return;
            }
        }

        /**
         * Create the custom dialog
         */
        public CustomDialog create() {
            // Chooses the layout by whether any button text was set, then fills it in this order:
            // layout choice, content attach, cancel and dim flags, message, image. It returns an
            // unshown dialog.
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Built through the themed constructor, which records context in sContext for
            // closeDialog.
            final CustomDialog dialog = new CustomDialog(context, R.style.ThemeDialogNoTitleBar);
            View layout = null;
            // There are two cases. Any button, the neutral one included, inflates
            // alink_alert_dialog. No button text at all takes the custom_dialog path.
            if (neutralButtonText != null || mediumButtonText != null || positiveButtonText != null || negativeButtonText != null) {
                layout = inflater.inflate(R.layout.alink_alert_dialog, null);

            } else {
                // no neutral button
                layout = inflater.inflate(R.layout.custom_dialog, null);
                // Spinner mode hides the image and text views; the text view becomes visible again
                // further down when a message is set. Example: showLoadingDialog(context) passes a
                // null message, so only the spinner shows, while a non-null message shows spinner
                // plus text.
                if (isProgress) {

                    layout.findViewById(R.id.dialogIV).setVisibility(View.GONE);
                    ImageView dialogPB = (ImageView) layout.findViewById(R.id.dialogPB);
                    layout.findViewById(R.id.dialogTV).setVisibility(View.GONE);
                    dialogPB.setVisibility(View.VISIBLE);
                    // The dialogPB image must hold an AnimationDrawable for this cast; keeping it
                    // in mAnimationDrawable lets stopAnim halt it when the dialog is dismissed.
                    mAnimationDrawable = (AnimationDrawable) dialogPB.getDrawable();
                    mAnimationDrawable.start();


                } else {
                    // Plain message mode: the image view stays visible and is filled below only
                    // when drawableId is not -1.
                    layout.findViewById(R.id.dialogIV).setVisibility(View.VISIBLE);
                    layout.findViewById(R.id.dialogPB).setVisibility(View.GONE);
                }
            }

            if (layout != null) {
                // The inflated layout has no parent, so it gets explicit full-width,
                // content-height params when attached.
                ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                dialog.addContentView(layout, params);
            }
            // Example: showPairButtonAlertDialog with can=false has no neutral text, so it becomes
            // non-cancelable with a 0.7 dim; a single-button dialog sets neutral text and skips
            // this whatever enabled is.
            if (neutralButtonText == null && !enabled) {
                dialog.setCancelable(false);
                Window window = dialog.getWindow();
                WindowManager.LayoutParams windowParams = window.getAttributes();
                // FLAG_DIM_BEHIND switches the dim on; dimAmount runs from 0 (none) to 1 (fully
                // dark), so 0.7 darkens the content behind strongly.
                windowParams.dimAmount = 0.7f;
                windowParams.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
                window.setAttributes(windowParams);
            }
            if (positiveButtonText != null) {
            }
            if (negativeButtonText != null) {
            }
            if (mediumButtonText != null) {
            }
            // set the message
            if (message != null) {
                ((TextView) layout.findViewById(R.id.dialogTV)).setText(message);
                ((TextView) layout.findViewById(R.id.dialogTV)).setVisibility(View.VISIBLE);
            } else if (contentView != null) {
            }
            // Runs for both layouts; the -1 default leaves whatever image the layout itself
            // defines.
            if (drawableId != -1)
                ((ImageView) layout.findViewById(R.id.dialogIV)).setImageResource(drawableId);

            if (timeTick > 0) {

            }
            dialog.setContentView(layout);
            // The dialog is returned unshown: show() shows it and stores it in mDialog, while a
            // direct create() caller must show it and it is not tracked in mDialog.
            return dialog;
        }
    }


    /**
     * Single-button helpers use the neutral slot, so create() inflates the button layout and skips
     * the cancel branch; the dialog keeps Dialog's default cancelable state.
     */
    public static CustomDialog showSingleButtonAlertDaialog(Context context, int textId,
                                                            int neutralButtonText, OnClickListener listener) {
        sBuilder = new Builder(context);
        sBuilder.setMessage(textId);
        sBuilder.setNeutralButton(neutralButtonText, listener);
        return sBuilder.show();
    }

    /**
     * Same as the resource version, but the message and button label are taken as given strings.
     */
    public static CustomDialog showSingleButtonAlertDaialog(Context context, String text,
                                                            String neutralButtonText, OnClickListener listener) {
        sBuilder = new Builder(context);
        sBuilder.setMessage(text);
        sBuilder.setNeutralButton(neutralButtonText, listener);
        return sBuilder.show();
    }


    /**
     * Also stores tick in the builder through setTimeTick before showing.
     */
    public static CustomDialog showSingleButtonAlertDaialog(Context context, int textId,
                                                            int neutralButtonText, OnClickListener listener, int tick) {
        sBuilder = new Builder(context);
        sBuilder.setMessage(textId);
        sBuilder.setNeutralButton(neutralButtonText, listener);
        sBuilder.setTimeTick(tick);
        return sBuilder.show();
    }


    /**
     * Sets only the negative label, so the negative button has no listener of its own; the message
     * comes from a resource id.
     */
    public static CustomDialog showPairButtonAlertDialog(Context context, int message,
                                                         int positiveBtnTextResId, DialogInterface.OnClickListener listener,
                                                         int negativeBtnTextResId) {
        sBuilder = new Builder(context);
        sBuilder.setMessage(message);
        sBuilder.setPositiveButton(positiveBtnTextResId, listener);
        sBuilder.setNegativeButton(negativeBtnTextResId);
        return sBuilder.show();
    }


    /**
     * Same pair dialog with the message given as text; the button labels still come from resource
     * ids.
     */
    public static CustomDialog showPairButtonAlertDialog(Context context, String message,
                                                         int positiveBtnTextResId, DialogInterface.OnClickListener listener,
                                                         int negativeBtnTextResId) {
        sBuilder = new Builder(context);
        sBuilder.setMessage(message);
        sBuilder.setPositiveButton(positiveBtnTextResId, listener);
        sBuilder.setNegativeButton(negativeBtnTextResId);
        return sBuilder.show();
    }

    /**
     * 创建一个确认取消双按钮的Dialog
     *
     * @param context
     * @param message
     * @param positiveBtnTextResId
     * @param listener
     * @return
     */
    public static CustomDialog showPairButtonAlertDialog(Context context, int message,
                                                         int positiveBtnTextResId, DialogInterface.OnClickListener listener,
                                                         int negativeBtnTextResId, DialogInterface.OnClickListener lis) {
        // Unlike the shorter overload, the negative button here gets its own listener lis.
        sBuilder = new Builder(context);
        sBuilder.setMessage(message);
        sBuilder.setPositiveButton(positiveBtnTextResId, listener);
        sBuilder.setNegativeButton(negativeBtnTextResId, lis);
        return sBuilder.show();
    }

    /**
     * 创建一个确认取消双按钮的Dialog
     *
     * @param context
     * @param message
     * @param positiveBtnTextResId
     * @param listener
     * @return
     */
    public static CustomDialog showPairButtonAlertDialog(Context context, String message,
                                                         String positiveBtnTextResId, DialogInterface.OnClickListener listener,
                                                         String negativeBtnTextResId) {
        // All texts are taken as given strings; the negative button has no listener.
        sBuilder = new Builder(context);
        sBuilder.setMessage(message);
        sBuilder.setPositiveButton(positiveBtnTextResId, listener);
        sBuilder.setNegativeButton(negativeBtnTextResId);
        return sBuilder.show();
    }


    public static CustomDialog showPairButtonAlertDialog(Context context, int message,
                                                         int positiveBtnTextResId, DialogInterface.OnClickListener listener,
                                                         int negativeBtnTextResId, OnClickListener lis, boolean can) {
        // can=false makes the dialog non-cancelable and dimmed, since no neutral text is set here;
        // can=true gives the same dialog as the overload without it.
        sBuilder = new Builder(context);
        sBuilder.setMessage(message);
        sBuilder.setPositiveButton(positiveBtnTextResId, listener);
        sBuilder.setNegativeButton(negativeBtnTextResId, lis);
        sBuilder.setCancelable(can);
        return sBuilder.show();
    }

    /**
     * 创建一个三按钮的Dialog
     *
     * @param context
     * @param message
     * @param positiveBtnTextResId
     * @param listener
     * @return
     */
    public static CustomDialog showThreeButtonAlertDialog(Context context, int message,
                                                          int positiveBtnTextResId, DialogInterface.OnClickListener listener,
                                                          int mediumButtonText, DialogInterface.OnClickListener lis,
                                                          int negativeButton) {
        // Positive and medium buttons get listeners, the negative one only its label.
        sBuilder = new Builder(context);
        sBuilder.setMessage(message);
        sBuilder.setPositiveButton(positiveBtnTextResId, listener);
        sBuilder.setMediumButton(mediumButtonText, lis);
        sBuilder.setNegativeButton(negativeButton);
        return sBuilder.show();
    }

    public static CustomDialog showThreeButtonAlertDialog(Context context, String message,
                                                          String positiveBtnTextResId, DialogInterface.OnClickListener listener,
                                                          String mediumButtonText, OnClickListener lis, String negativeButton) {
        sBuilder = new Builder(context);
        sBuilder.setMessage(message);
        sBuilder.setPositiveButton(positiveBtnTextResId, listener);
        sBuilder.setMediumButton(mediumButtonText, lis);
        sBuilder.setNegativeButton(negativeButton);
        return sBuilder.show();
    }

    /**
     * 创建一个显示文本信息的dialog
     */
    public static CustomDialog showTextAlertDialog(Context context, int message) {
        // No button text, so create() takes the custom_dialog path with the image view visible and
        // drawableId still -1, leaving the layout's own image.
        sBuilder = new Builder(context);
        sBuilder.setMessage(message);
        return sBuilder.show();
    }

    /**
     * Same as the text-only version, with imageId set on the image view.
     */
    public static CustomDialog showTextAlertDialog(Context context, int message, int imageId) {
        sBuilder = new Builder(context);
        sBuilder.setMessage(message);
        sBuilder.setDrawable(imageId);
        return sBuilder.show();
    }


    public static CustomDialog showTextAlertDialog(Context context, String message, int imageId) {
        sBuilder = new Builder(context);
        sBuilder.setMessage(message);
        sBuilder.setDrawable(imageId);
        return sBuilder.show();
    }

    /**
     * 创建一个显示文本信息的dialog
     */
    public static CustomDialog showTextAlertDialog(Context context, String message) {
        sBuilder = new Builder(context);
        sBuilder.setMessage(message);
        return sBuilder.show();
    }

    /**
     * 展示一个圆盘Progress的Dialog
     */
    public static CustomDialog showLoadingDialog(Context context) {

        // A null message keeps the text view hidden, leaving only the spinner.
        return showLoadingDialog(context, null);
    }

    /**
     * 展示一个圆盘Progress的Dialog
     */
    public static CustomDialog showLoadingDialog(Context context, String message) {
        // isProgress together with the absence of any button text selects the spinner layout; a
        // null message is treated as no text.
        sBuilder = new Builder(context);
        sBuilder.setMessage(message);
        sBuilder.setIsProgress(true);
        return sBuilder.show();
    }

    /**
     * 展示一个圆盘Progress的Dialog
     */
    public static CustomDialog showLoadingDialog(Context context, int msgId) {
        sBuilder = new Builder(context);
        sBuilder.setMessage(msgId);
        sBuilder.setIsProgress(true);
        return sBuilder.show();
    }

    /**
     * 关闭展示的各类Dialog
     */
    public static boolean closeDialog(Context context) {
        // Closes only when a dialog is showing and the caller's context equals the one recorded at
        // construction. Example: a loading dialog opened from activity A, then closeDialog(B)
        // returns false and leaves it up, while closeDialog(A) dismisses it and returns true.
        if (mDialog != null && mDialog.isShowing() && context.equals(sContext)) {
            // dismiss() runs before sBuilder is cleared, so the override can still stop the
            // spinner animation through it.
            mDialog.dismiss();
            // With all three statics cleared, closeDialog and dialogIsShowing report false until
            // the next show().
            mDialog = null;
            sContext = null;
            sBuilder = null;
            return true;
        }
        return false;
    }

    /**
     * 对话框是否显示
     *
     * @return
     */
    public static boolean dialogIsShowing() {
        // False when no dialog has been shown or closeDialog cleared it; otherwise it reflects the
        // latest dialog's own isShowing().
        boolean b = false;
        if (mDialog != null) {
            b = mDialog.isShowing();
        }
        return b;
    }

    @Override
    public void dismiss() {
        // sBuilder is null before any static helper has run and after closeDialog; the dialog
        // still dismisses normally in that case.
        if (sBuilder != null) {
            sBuilder.stopAnim();
        }
        // Runs after the animation stop, so the spinner is halted before the window goes away.
        super.dismiss();
    }
}
