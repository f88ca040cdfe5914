/*
 * Builds a confirmation dialog that shows the current time and, when a positive handout count is
 * given, a formatted handout line. Builder.create inflates the layout, fills it and wires the OK
 * button to dismiss. The caller shows the returned dialog.
 */
package com.pelvavex.student.mvp.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jess.arms.utils.ArmsUtils;
import com.pelvavex.student.R;

import java.text.SimpleDateFormat;
import java.util.Date;

public class SignSuccessDialog extends Dialog {
    public SignSuccessDialog(@NonNull Context context) {
        super(context);
    }

    public SignSuccessDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
    }


    public static class Builder {
        private Context context;
        /**
         * Numeric text: create parses it with Integer.parseInt, so any non-empty value must be a
         * decimal integer or create throws NumberFormatException.
         */
        private String handout;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setHandout(String handout) {
            this.handout = handout;
            return this;
        }

        public SignSuccessDialog create() {
            LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            final SignSuccessDialog dialog = new SignSuccessDialog(context, R.style.verifyDialog);
            View layout = mInflater.inflate(R.layout.dialog_sign_success, null);
            dialog.addContentView(layout, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            // Tapping outside does not close it; the OK button dismisses it.
            dialog.setCanceledOnTouchOutside(false);
            // A value of "5" shows the line with 5 as the format argument; null, empty, "0" or
            // negative values hide the line.
            if (!TextUtils.isEmpty(handout) && Integer.parseInt(handout) > 0) {
                TextView handoutTV = (TextView) layout.findViewById(R.id.handoutTV);
                handoutTV.setText(String.format(ArmsUtils.getString(context, R.string.text_handout), handout));
            } else {
                layout.findViewById(R.id.handoutTV).setVisibility(View.GONE);
            }
            // Hours and minutes in 24-hour form, taken from the device clock when create runs,
            // such as 14:05.
            SimpleDateFormat format = new SimpleDateFormat("HH:mm");
            TextView timeTV=(TextView)layout.findViewById(R.id.timeTV);
            timeTV.setText(format.format(new Date(System.currentTimeMillis())));
            layout.findViewById(R.id.okTV).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            dialog.setContentView(layout);
            return dialog;
        }
    }

}
