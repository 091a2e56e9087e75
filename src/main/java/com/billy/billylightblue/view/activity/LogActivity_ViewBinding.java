/*
 * Binds LogActivity's logTextView on top of the shared activity bindings, and nulls it before
 * delegating the shared cleanup to the base unbind.
 */
package com.billy.billylightblue.view.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.billy.billylightblue.BaseActivity_ViewBinding;
import com.billy.billylightblue.R;

public class LogActivity_ViewBinding extends BaseActivity_ViewBinding {
  private LogActivity target;

  public LogActivity_ViewBinding(LogActivity target, View source) {
    super(target, source);

    this.target = target;

    // A required lookup: a layout without logTextView, or one where that id is not a TextView,
    // throws here rather than leaving the field null.
    target.logTextView = Utils.findRequiredViewAsType(source, R.id.logTextView, "field 'logTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    LogActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.logTextView = null;

    super.unbind();
  }
}
