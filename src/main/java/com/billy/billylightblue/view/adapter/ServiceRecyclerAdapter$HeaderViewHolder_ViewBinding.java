/*
 * Binds the header row's views into ServiceRecyclerAdapter.HeaderViewHolder: the name, UUID and
 * connection-status text views and the reconnect and disconnect buttons. Each lookup goes through
 * Utils.findRequiredViewAsType, which throws when the id is missing or the view has another type.
 * unbind nulls these fields and the target, and a second unbind throws.
 */
package com.billy.billylightblue.view.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.billy.billylightblue.R;

public class ServiceRecyclerAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  private ServiceRecyclerAdapter.HeaderViewHolder target;

  public ServiceRecyclerAdapter$HeaderViewHolder_ViewBinding(
      ServiceRecyclerAdapter.HeaderViewHolder target, View source) {
    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, R.id.textView10, "field 'name'", TextView.class);
    target.uuid = Utils.findRequiredViewAsType(source, R.id.textView11, "field 'uuid'", TextView.class);
    target.connectStatus = Utils.findRequiredViewAsType(source, R.id.textView12, "field 'connectStatus'", TextView.class);
    target.reconnectButton = Utils.findRequiredViewAsType(source, R.id.reconnectButton, "field 'reconnectButton'", Button.class);
    target.disconnectButton = Utils.findRequiredViewAsType(source, R.id.disconnectButton, "field 'disconnectButton'", Button.class);
  }

  @Override
  public void unbind() {
    ServiceRecyclerAdapter.HeaderViewHolder target = this.target;
    // A null target means unbind already ran on this binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.uuid = null;
    target.connectStatus = null;
    target.reconnectButton = null;
    target.disconnectButton = null;
  }
}
