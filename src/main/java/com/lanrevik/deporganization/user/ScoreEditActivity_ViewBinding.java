/*
 * Wires the score EditText into a ScoreEditActivity on construction and releases it again on
 * unbind.
 */
package com.lanrevik.deporganization.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beier.deporganization.R;

public class ScoreEditActivity_ViewBinding implements Unbinder {
  private ScoreEditActivity target;

  @UiThread
  public ScoreEditActivity_ViewBinding(ScoreEditActivity target, View source) {
    this.target = target;

    // Throws if et_score is missing or is not an EditText, and the quoted text names the field in
    // that error.
    target.etSocre = Utils.findRequiredViewAsType(source, R.id.et_score, "field 'etSocre'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScoreEditActivity target = this.target;
    // target is nulled just below, so a second unbind stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSocre = null;
  }
}
