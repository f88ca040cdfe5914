/*
 * Builds a rounded-corner alert dialog through a fluent Builder. The setters only record the
 * title, message, content, colours and button texts with their listeners; create inflates the
 * layout and applies them. Empty content hides its view, and a missing button text hides that
 * button; with neither button, the whole button row is hidden. Button listeners receive the built
 * dialog and the matching DialogInterface constant. The click handlers only forward to those
 * listeners, so closing the dialog is up to them.
 */
package com.pelvavex.student.mvp.ui.view.b;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelvavex.student.R;

public class CustomDialog extends Dialog {

    public CustomDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public CustomDialog(Context context) {
        super(context);
    }

    /**
     * Settings can be given in any order, and no view is touched until create, so the last call to
     * each setter wins.
     */
    public static class Builder {
        private Context context;
        private String title;
        private CharSequence message;
        private CharSequence content;
        /**
         * Zero means no colour was set, so create keeps the layout's own colour; a colour value
         * equal to 0 (fully transparent black) is treated the same as unset.
         */
        private int messageColor;
        private int contentColor;
        private String positiveText;
        private String negativeText;
        private OnClickListener positiveListener;
        private OnClickListener negativeListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setMessage(CharSequence message) {
            this.message = message;
            return this;
        }

        public Builder setMessageRes(int resId) {
            this.message = (String) context.getText(resId);
            return this;
        }

        /**
         * Color.parseColor throws IllegalArgumentException for strings it does not recognise, such
         * as text without a leading # that is not a known colour name.
         */
        public Builder setMessageColor(String hex) {
            this.messageColor = Color.parseColor(hex);
            return this;
        }

        public Builder setMessageColorRes(int resId) {
            this.messageColor = context.getResources().getColor(resId);
            return this;
        }

        public Builder setContent(CharSequence content) {
            this.content = content;
            return this;
        }

        public Builder setContentRes(int resId) {
            this.content = (String) context.getText(resId);
            return this;
        }

        public Builder setContentColor(String hex) {
            this.contentColor = Color.parseColor(hex);
            return this;
        }

        public Builder setContentColorRes(int resId) {
            this.contentColor = context.getResources().getColor(resId);
            return this;
        }

        public Builder setTitleRes(int resId) {
            this.title = (String) context.getText(resId);
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setPositiveButtonRes(int resId, OnClickListener listener) {
            this.positiveText = (String) context.getText(resId);
            positiveListener = listener;
            return this;
        }

        public Builder setPositiveButton(String text, OnClickListener listener) {
            this.positiveText = text;
            positiveListener = listener;
            return this;
        }

        public Builder setNegativeButtonRes(int resId, OnClickListener listener) {
            this.negativeText = (String) context.getText(resId);
            negativeListener = listener;
            return this;
        }

        public Builder setNegativeButton(String text, OnClickListener listener) {
            this.negativeText = text;
            negativeListener = listener;
            return this;
        }

        public CustomDialog create() {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(
                    Context.LAYOUT_INFLATER_SERVICE);

            final CustomDialog dialog = new CustomDialog(context, R.style.verifyDialog);
            View layout = inflater.inflate(R.layout.dialog_round_corner, null);
            // Adds the inflated layout at full width and content height.
            dialog.addContentView(layout, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.FILL_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            // An empty or null title leaves the layout's title view with whatever text it already
            // has.
            if (!TextUtils.isEmpty(title)) {
                ((TextView) layout.findViewById(R.id.title)).setText(title);
            }
            // A message colour is applied only when a message is shown and the colour is non-zero.
            if (!TextUtils.isEmpty(message)) {
                ((TextView) layout.findViewById(R.id.tv_message)).setText(message);
                if (messageColor != 0) {
                    ((TextView) layout.findViewById(R.id.tv_message)).setTextColor(messageColor);
                }
            }
            // Unlike an empty message, empty content hides its view entirely, so it takes up no
            // space.
            if (!TextUtils.isEmpty(content)) {
                ((TextView) layout.findViewById(R.id.tv_content)).setText(content);
                if (contentColor != 0) {
                    ((TextView) layout.findViewById(R.id.tv_content)).setTextColor(contentColor);
                }
            } else {
                ((TextView) layout.findViewById(R.id.tv_content)).setVisibility(View.GONE);
            }
            // set the confirm button
            if (positiveText != null) {
                TextView btnPositive = (TextView) layout.findViewById(R.id.positiveButton);
                btnPositive.setText(positiveText);
                // With only a positive button, the divider between the buttons is hidden and the
                // button takes the background that rounds the bottom corners, so it fills the row
                // alone.
                if (negativeText == null) {
                    layout.findViewById(R.id.view_line).setVisibility(View.GONE);
                    btnPositive.setBackgroundResource(R.drawable.selector_btn_dialog_bottom_radius);
                }
                // Without a listener the button is still shown, but clicking it does nothing, not
                // even closing the dialog.
                if (positiveListener != null) {
                    ((TextView) layout.findViewById(R.id.positiveButton)).setOnClickListener(
                            new View.OnClickListener() {
                                public void onClick(View v) {
                                    // The final dialog local is captured so the listener gets the
                                    // same instance that create returns.
                                    positiveListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
                                }
                            });
                }
            } else {
                layout.findViewById(R.id.positiveButton).setVisibility(View.GONE);
            }
            // set the cancel button
            if (negativeText != null) {
                ((TextView) layout.findViewById(R.id.negativeButton)).setText(negativeText);
                // As with the positive button, a negative text with no listener shows a button
                // that does nothing on click.
                if (negativeListener != null) {
                    ((TextView) layout.findViewById(R.id.negativeButton)).setOnClickListener(
                            new View.OnClickListener() {
                                public void onClick(View v) {
                                    negativeListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
                                }
                            });
                }
            } else {
                layout.findViewById(R.id.negativeButton).setVisibility(View.GONE);
            }
            // For example, a Builder given only a title and a message ends here with both buttons
            // gone and their container hidden.
            if (positiveText == null && negativeText == null) {
                layout.findViewById(R.id.positiveButtonLayout).setVisibility(View.GONE);
            }
            dialog.setContentView(layout);
            return dialog;
        }
    }
}
