/*
 * Binds an intro controller's title TextView and content LinearLayout from the given layout by ID,
 * and each lookup throws if its view is missing. unbind clears both fields and the stored target,
 * and a second call throws IllegalStateException.
 */
package com.lanrevik.deporganization.live.other;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beier.deporganization.R;

public class LivePlayActivity$IntroLayoutController_ViewBinding implements Unbinder {

    private LivePlayActivity.IntroLayoutController target;


    @UiThread
    public LivePlayActivity$IntroLayoutController_ViewBinding(LivePlayActivity.IntroLayoutController target, View source) {
        this.target = target;

        // Both fields must be bound before populateIntro writes the room name and description into
        // them.
        target.title = Utils.findRequiredViewAsType(source, R.id.tv_intro_title, "field 'title'", TextView.class);
        target.content_layer = Utils.findRequiredViewAsType(source, R.id.content_layer, "field 'content_layer'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LivePlayActivity.IntroLayoutController target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.content_layer = null;

    }
}
