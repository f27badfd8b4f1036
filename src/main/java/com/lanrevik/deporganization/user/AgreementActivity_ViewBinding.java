/*
 * Butter Knife binder that assigns the agreement TextView from the inflated view and clears it on
 * unbind.
 */
package com.lanrevik.deporganization.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beier.deporganization.R;

public class AgreementActivity_ViewBinding implements Unbinder {
    private AgreementActivity target;

    @UiThread
    public AgreementActivity_ViewBinding(AgreementActivity target, View source) {
        this.target = target;

        target.tvAgreement = Utils.findRequiredViewAsType(source, R.id.tv_agreement, "field 'tvAgreement'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AgreementActivity target = this.target;
        // Nulling target first makes unbind single-use, so a repeated call throws instead of
        // clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvAgreement = null;
    }
}
