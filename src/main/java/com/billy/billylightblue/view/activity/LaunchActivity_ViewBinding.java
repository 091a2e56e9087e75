/*
 * Extends the base activity binding with a click hook: the permissionButton view is looked up and
 * routed to LaunchActivity.onPermissionButtonClick, and unbind detaches that listener before the
 * base class clears the toolbar, title and ad fields.
 */
package com.billy.billylightblue.view.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.billy.billylightblue.BaseActivity_ViewBinding;
import com.billy.billylightblue.R;

public class LaunchActivity_ViewBinding extends BaseActivity_ViewBinding {
  private LaunchActivity target;

  /**
   * Kept only so unbind can remove the listener; this binding sets no LaunchActivity field for the
   * view.
   */
  private View permissionButton;

  public LaunchActivity_ViewBinding(final LaunchActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // This is a required lookup, so a layout without permissionButton fails here. Taps are
    // debounced before reaching onPermissionButtonClick.
    view = Utils.findRequiredView(source, R.id.permissionButton, "method 'onPermissionButtonClick'");
    permissionButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPermissionButtonClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    permissionButton.setOnClickListener(null);
    permissionButton = null;

    super.unbind();
  }
}
