/*
 * Connects AccountInfoActivity to its layout. It finds the avatar, name and phone views and
 * assigns them to the activity's fields. It then finds the six clickable rows, keeps a reference
 * to each, and gives each a debouncing listener that forwards to the activity's onClick. unbind
 * undoes this exactly once, nulling the three fields and detaching and dropping every row
 * listener; a second call throws. The rows are found with required lookups, so after construction
 * each stored row is non-null, and unbind relies on this when it detaches the listeners without
 * null checks.
 */
package com.pelvavex.student.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvavex.student.R;
import com.pelvavex.student.mvp.ui.view.CircleImageView;

public class AccountInfoActivity_ViewBinding implements Unbinder {
    private AccountInfoActivity target;

    /**
     * Row views are kept only so that unbind can remove their listeners.
     */
    private View headRL;
    private View nameRL;
    private View modifyPasswordRL;
    private View changePhoneRL;
    private View logoutRL;
    private View infoRL;

    @UiThread
    public AccountInfoActivity_ViewBinding(AccountInfoActivity target) {
        // The decor view is the root of the whole window, so the lookups search the activity's
        // full layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AccountInfoActivity_ViewBinding(final AccountInfoActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup fails at once if the id is missing or the view has another type, so
        // a layout change surfaces here rather than as a null field later.
        target.mHeadCIV = Utils.findRequiredViewAsType(source, R.id.headCIV, "field 'mHeadCIV'", CircleImageView.class);
        target.mNameTV = Utils.findRequiredViewAsType(source, R.id.nameTV, "field 'mNameTV'", TextView.class);
        target.mPhoneTV = Utils.findRequiredViewAsType(source, R.id.phoneTV, "field 'mPhoneTV'", TextView.class);
        view = Utils.findRequiredView(source, R.id.headRL, "method 'onClick'");
        headRL = view;
        // Debouncing drops a rapid second tap that arrives before the first is handled, so one
        // quick double tap opens one dialog or screen, not two.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.nameRL, "method 'onClick'");
        nameRL = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.modifyPasswordRL, "method 'onClick'");
        modifyPasswordRL = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.changePhoneRL, "method 'onClick'");
        changePhoneRL = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.logoutRL, "method 'onClick'");
        logoutRL = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.infoRL, "method 'onClick'");
        infoRL = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AccountInfoActivity target = this.target;
        // Clearing the target first makes a repeated unbind throw rather than run against fields
        // that are already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mHeadCIV = null;
        target.mNameTV = null;
        target.mPhoneTV = null;

        // Detaching the listeners releases the views' references to the activity, so the bound
        // views no longer keep it reachable.
        headRL.setOnClickListener(null);
        headRL = null;
        nameRL.setOnClickListener(null);
        nameRL = null;
        modifyPasswordRL.setOnClickListener(null);
        modifyPasswordRL = null;
        changePhoneRL.setOnClickListener(null);
        changePhoneRL = null;
        logoutRL.setOnClickListener(null);
        logoutRL = null;
        infoRL.setOnClickListener(null);
        infoRL = null;
    }
}
