/*
 * Vertical, centred stack of an icon, a title and a content text, built in code in the constructor
 * from the ResultInfoLayout styleable attributes. Each part is set to GONE when it has nothing to
 * show, so an absent part takes no space and its own top margin goes with it. The setters let
 * callers change the parts later under the same rule.
 */
package com.pelvavex.student.mvp.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelvavex.student.R;

/**
 * 结果提示布局：图标、标题和说明文字自上而下居中排列。空文字的行不显示
 */
public class ResultInfoLayout extends LinearLayout {

    private ImageView iconIV;
    private TextView titleTV;
    private TextView contentTV;

    public ResultInfoLayout(Context context) {
        this(context, null);
    }

    public ResultInfoLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ResultInfoLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        float density = getResources().getDisplayMetrics().density;

        // Icon, title and content may each be missing from the XML; a missing value comes back
        // null and hides its view.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ResultInfoLayout);
        Drawable icon = a.getDrawable(R.styleable.ResultInfoLayout_ril_icon);
        String title = a.getString(R.styleable.ResultInfoLayout_ril_title);
        String content = a.getString(R.styleable.ResultInfoLayout_ril_content);
        // Recycled right after reading, since the TypedArray is not used again.
        a.recycle();

        iconIV = new ImageView(context);
        iconIV.setImageDrawable(icon);
        iconIV.setVisibility(icon == null ? GONE : VISIBLE);
        addView(iconIV, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        titleTV = new TextView(context);
        titleTV.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        titleTV.setTextColor(0xFF333333);
        titleTV.setGravity(Gravity.CENTER);
        LayoutParams titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // 12 dp between icon and title; if the icon is hidden, this margin still sits above the
        // title.
        titleParams.topMargin = (int) (12 * density);
        addView(titleTV, titleParams);

        contentTV = new TextView(context);
        contentTV.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        contentTV.setTextColor(0xFF888888);
        contentTV.setGravity(Gravity.CENTER);
        LayoutParams contentParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        contentParams.topMargin = (int) (6 * density);
        addView(contentTV, contentParams);

        // Routed through the setters so XML values follow the same hide-when-empty rule as later
        // calls.
        setTitle(title);
        setContent(content);
    }

    public void setIconIV(@DrawableRes int resId) {
        iconIV.setImageResource(resId);
        // A resource id of 0 hides the icon.
        iconIV.setVisibility(resId == 0 ? GONE : VISIBLE);
    }

    public void setTitle(String title) {
        titleTV.setText(title);
        // Null and empty strings both hide the title.
        titleTV.setVisibility(TextUtils.isEmpty(title) ? GONE : VISIBLE);
    }

    public void setContent(String content) {
        contentTV.setText(content);
        contentTV.setVisibility(TextUtils.isEmpty(content) ? GONE : VISIBLE);
    }
}
