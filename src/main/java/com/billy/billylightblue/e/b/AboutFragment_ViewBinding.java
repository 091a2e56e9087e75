/*
 * Binds AboutFragment's versionTextView after the base binding has run, and clears it in unbind
 * before the base binding is cleared.
 */
package com.billy.billylightblue.e.b;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.billy.billylightblue.BaseFragment_ViewBinding;
import com.billy.billylightblue.R;

public class AboutFragment_ViewBinding extends BaseFragment_ViewBinding {
  private AboutFragment target;

  public AboutFragment_ViewBinding(AboutFragment target, View source) {
    super(target, source);

    this.target = target;

    // Throws if the layout has no TextView with this id; the field name is part of the error
    // message.
    target.versionTextView = Utils.findRequiredViewAsType(source, R.id.versionTextView, "field 'versionTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    AboutFragment target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.versionTextView = null;

    super.unbind();
  }
}
