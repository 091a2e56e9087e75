/*
 * Binds ServiceActivity3's mRecyclerView from the id recyclerView alongside the shared toolbar,
 * title and ad bindings, and clears it before the base cleanup.
 */
package com.billy.billylightblue.view.activity;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.billy.billylightblue.BaseActivity_ViewBinding;
import com.billy.billylightblue.R;

public class ServiceActivity3_ViewBinding extends BaseActivity_ViewBinding {
  private ServiceActivity3 target;

  public ServiceActivity3_ViewBinding(ServiceActivity3 target, View source) {
    super(target, source);

    this.target = target;

    // Required, so inflating a layout without this id makes construction throw instead of leaving
    // mRecyclerView null.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ServiceActivity3 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;

    super.unbind();
  }
}
