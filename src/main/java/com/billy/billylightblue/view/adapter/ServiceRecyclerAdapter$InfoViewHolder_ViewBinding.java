/*
 * Binds the characteristic row's views into ServiceRecyclerAdapter.InfoViewHolder: the name, UUID
 * and properties text and the share icon, each required to exist with the right type. The ids for
 * name and UUID are the same ones the header and section rows use, so all three layouts must
 * define them. unbind clears the fields once, and a repeated call throws.
 */
package com.billy.billylightblue.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.billy.billylightblue.R;

public class ServiceRecyclerAdapter$InfoViewHolder_ViewBinding implements Unbinder {
  private ServiceRecyclerAdapter.InfoViewHolder target;

  public ServiceRecyclerAdapter$InfoViewHolder_ViewBinding(
      ServiceRecyclerAdapter.InfoViewHolder target, View source) {
    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, R.id.textView10, "field 'name'", TextView.class);
    target.uuid = Utils.findRequiredViewAsType(source, R.id.textView11, "field 'uuid'", TextView.class);
    target.properites = Utils.findRequiredViewAsType(source, R.id.textView13, "field 'properites'", TextView.class);
    target.shareImageView = Utils.findRequiredViewAsType(source, R.id.shareImageView, "field 'shareImageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    ServiceRecyclerAdapter.InfoViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.uuid = null;
    target.properites = null;
    target.shareImageView = null;
  }
}
