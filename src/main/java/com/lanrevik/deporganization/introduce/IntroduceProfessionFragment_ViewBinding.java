/*
 * Attaches the fragment's rvProfession field to the RecyclerView with id rv_profession under the
 * given root view, and clears it again in unbind.
 */
package com.lanrevik.deporganization.introduce;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beier.deporganization.R;

public class IntroduceProfessionFragment_ViewBinding implements Unbinder {
    private IntroduceProfessionFragment target;

    @UiThread
    public IntroduceProfessionFragment_ViewBinding(IntroduceProfessionFragment target, View source) {
        this.target = target;

        // Throws if that id is absent or the view is not a RecyclerView.
        target.rvProfession = Utils.findRequiredViewAsType(source, R.id.rv_profession, "field 'rvProfession'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        IntroduceProfessionFragment target = this.target;
        // Unbinding twice throws, as the first call nulls the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvProfession = null;
    }
}
