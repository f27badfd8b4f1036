/*
 * A Butter Knife binding for LoginActivity that fills its four @BindView fields and sends clicks
 * on tv_send, tv_login, tv_agreement and tv_private to onViewClicked, which then switches on the
 * view id. tv_send is the only view that is both a field and a click target. The other three are
 * looked up only to attach listeners. unbind clears the fields and the listeners once, and a
 * second call throws IllegalStateException.
 */
package com.lanrevik.deporganization.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beier.deporganization.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind. unbind checks it to detect a repeated call.
   */
  private LoginActivity target;

  /**
   * These four views are kept only so that unbind can remove their click listeners.
   */
  private View sendView;

  private View loginView;

  private View agreementView;

  private View privateView;

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    // Found once and then cast, so the tvSend field is the same view that receives the listener.
    view = Utils.findRequiredView(source, R.id.tv_send, "field 'tvSend' and method 'onViewClicked'");
    target.tvSend = Utils.castView(view, R.id.tv_send, "field 'tvSend'", TextView.class);
    sendView = view;
    // A debounced listener, so rapid repeated taps on send reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    target.tvLabel = Utils.findRequiredViewAsType(source, R.id.tv_label, "field 'tvLabel'", TextView.class);
    // The description string here names only the method, because this view is not assigned to any
    // field. It appears in the error when the view is missing.
    view = Utils.findRequiredView(source, R.id.tv_login, "method 'onViewClicked'");
    loginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_agreement, "method 'onViewClicked'");
    agreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_private, "method 'onViewClicked'");
    privateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // The target is cleared before the fields are, so an unbind that fails partway still makes any
    // later call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.tvSend = null;
    target.etCode = null;
    target.tvLabel = null;

    // Detaching the listeners stops these views from keeping the activity reachable through
    // onViewClicked after unbind.
    sendView.setOnClickListener(null);
    sendView = null;
    loginView.setOnClickListener(null);
    loginView = null;
    agreementView.setOnClickListener(null);
    agreementView = null;
    privateView.setOnClickListener(null);
    privateView = null;
  }
}
