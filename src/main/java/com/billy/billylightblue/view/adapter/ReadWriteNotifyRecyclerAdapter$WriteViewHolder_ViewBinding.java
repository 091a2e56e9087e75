/*
 * Fills and clears the two TextViews of a write row holder, the written value and its time, both
 * required lookups against the row's root view.
 */
package com.billy.billylightblue.view.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.billy.billylightblue.R;

public class ReadWriteNotifyRecyclerAdapter$WriteViewHolder_ViewBinding implements Unbinder {
  private ReadWriteNotifyRecyclerAdapter.WriteViewHolder target;

  public ReadWriteNotifyRecyclerAdapter$WriteViewHolder_ViewBinding(ReadWriteNotifyRecyclerAdapter.WriteViewHolder target, View source) {
    this.target = target;

    target.writeTextView = Utils.findRequiredViewAsType(source, R.id.writeTextView, "field 'writeTextView'", TextView.class);
    // timeTextView reuses the id used by the read/notify row, which works because each holder
    // searches only its own row view.
    target.timeTextView = Utils.findRequiredViewAsType(source, R.id.timeTextView, "field 'timeTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    ReadWriteNotifyRecyclerAdapter.WriteViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.writeTextView = null;
    target.timeTextView = null;
  }
}
