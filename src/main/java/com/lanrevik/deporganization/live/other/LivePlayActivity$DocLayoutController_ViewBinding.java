/*
 * Binds a document controller's DocView field to the live_doc view inside the given layout. unbind
 * clears that field once and throws if it is called again.
 */
package com.lanrevik.deporganization.live.other;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beier.deporganization.R;
import com.bokecc.sdk.mobile.live.widget.DocView;

public class LivePlayActivity$DocLayoutController_ViewBinding implements Unbinder {

    private LivePlayActivity.DocLayoutController target;

    @UiThread
    public LivePlayActivity$DocLayoutController_ViewBinding(LivePlayActivity.DocLayoutController target, View source) {
        this.target = target;

        target.mDocView = Utils.findRequiredViewAsType(source, R.id.live_doc, "field 'mDocView'", DocView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LivePlayActivity.DocLayoutController target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first marks this binding as spent, so a repeated unbind hits the check
        // above.
        this.target = null;

        target.mDocView = null;
    }
}
