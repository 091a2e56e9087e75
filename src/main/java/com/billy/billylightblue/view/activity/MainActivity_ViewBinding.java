/*
 * Adds MainActivity's bottomNavigation to the shared activity bindings, looking it up under the id
 * navigation and requiring it to exist.
 */
package com.billy.billylightblue.view.activity;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import android.view.View;

import butterknife.internal.Utils;

import com.billy.billylightblue.BaseActivity_ViewBinding;
import com.billy.billylightblue.R;

public class MainActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MainActivity target;

  public MainActivity_ViewBinding(MainActivity target, View source) {
    super(target, source);

    this.target = target;

    target.bottomNavigation = Utils.findRequiredViewAsType(source, R.id.navigation, "field 'bottomNavigation'", BottomNavigationView.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bottomNavigation = null;

    // Called last so the subclass field is cleared first, and the base then clears toolbar, title
    // and ad view under its own one-time check.
    super.unbind();
  }
}
