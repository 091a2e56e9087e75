/*
 * Fills and later clears a BaseFragment's toolbar and toolbarTextView fields from its inflated
 * view, using optional lookups that leave a field null when the layout lacks that id.
 */
package com.billy.billylightblue;

import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class BaseFragment_ViewBinding implements Unbinder {
  private BaseFragment target;

  public BaseFragment_ViewBinding(BaseFragment target, View source) {
    this.target = target;

    target.toolbar = Utils.findOptionalViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTextView = Utils.findOptionalViewAsType(source, R.id.toolbar_title, "field 'toolbarTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    BaseFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call hit the check above and throw.
    this.target = null;

    target.toolbar = null;
    target.toolbarTextView = null;
  }
}
