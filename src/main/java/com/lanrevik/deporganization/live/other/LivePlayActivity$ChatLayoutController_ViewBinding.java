/*
 * Connects a chat panel controller to the views of an inflated chat layout through ButterKnife.
 * The constructor looks up each view by resource ID, stores the typed views on the controller, and
 * attaches debounced click listeners that call the controller's emoji, openCustomer, openWx and
 * sendMsg methods. unbind undoes all of this by clearing the controller's fields and every
 * listener, and it may run only once per binding.
 */
package com.lanrevik.deporganization.live.other;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beier.deporganization.R;

public class LivePlayActivity$ChatLayoutController_ViewBinding implements Unbinder {
    /**
     * Holds the bound controller until unbind runs. Setting it to null is how a second unbind call
     * is detected.
     */
    private LivePlayActivity.ChatLayoutController target;

    /**
     * The clickable views are kept here, apart from the controller's fields, so unbind can still
     * remove their listeners after it has cleared the controller's references.
     */
    private View customerMsgView;

    private View emojiView;

    private View sendView;

    private View customerWxView;

    @UiThread
    public LivePlayActivity$ChatLayoutController_ViewBinding(final LivePlayActivity.ChatLayoutController target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws an IllegalStateException naming the field when the ID is
        // absent from source, so every bound view must exist in the chat layout.
        target.mChatList = Utils.findRequiredViewAsType(source, R.id.chat_container, "field 'mChatList'", RecyclerView.class);
        target.mChatLayout = Utils.findRequiredViewAsType(source, R.id.id_push_chat_layout, "field 'mChatLayout'", LinearLayout.class);
        target.mInput = Utils.findRequiredViewAsType(source, R.id.id_push_chat_input, "field 'mInput'", EditText.class);
        // A view that is both a field and a click target is looked up once and then cast, and that
        // same instance receives the listener.
        view = Utils.findRequiredView(source, R.id.id_push_chat_emoji, "field 'mEmoji' and method 'emoji'");
        target.mEmoji = Utils.castView(view, R.id.id_push_chat_emoji, "field 'mEmoji'", ImageView.class);
        emojiView = view;
        // DebouncingOnClickListener ignores repeated clicks that arrive in quick succession, so
        // rapid taps do not call emoji several times.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.emoji();
            }
        });
        target.mEmojiGrid = Utils.findRequiredViewAsType(source, R.id.id_push_emoji_grid, "field 'mEmojiGrid'", GridView.class);
        view = Utils.findRequiredView(source, R.id.customer_msg, "field 'customerMsg' and method 'openCustomer'");
        target.customerMsg = Utils.castView(view, R.id.customer_msg, "field 'customerMsg'", ImageView.class);
        customerMsgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.openCustomer();
            }
        });
        view = Utils.findRequiredView(source, R.id.customer_wx, "field 'customerWx' and method 'openWx'");
        target.customerWx = Utils.castView(view, R.id.customer_wx, "field 'customerWx'", ImageView.class);
        customerWxView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.openWx();
            }
        });
        // The send button is only a click target. The controller has no field for it, so only this
        // listener and sendView refer to it.
        view = Utils.findRequiredView(source, R.id.id_push_chat_send, "method 'sendMsg'");
        sendView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.sendMsg();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        LivePlayActivity.ChatLayoutController target = this.target;
        // A second unbind fails here instead of dereferencing views that were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mChatList = null;
        target.mChatLayout = null;
        target.mInput = null;
        target.mEmoji = null;
        target.mEmojiGrid = null;
        target.customerMsg = null;
        target.customerWx = null;

        // Each listener is removed before its reference is dropped, so detached views no longer
        // call into the controller.
        emojiView.setOnClickListener(null);
        emojiView = null;
        customerMsgView.setOnClickListener(null);
        customerMsgView = null;
        customerWxView.setOnClickListener(null);
        customerWxView = null;
        sendView.setOnClickListener(null);
        sendView = null;
    }
}
