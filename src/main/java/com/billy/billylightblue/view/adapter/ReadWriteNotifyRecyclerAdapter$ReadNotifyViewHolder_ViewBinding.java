/*
 * Fills the five views of a read/notify list row holder, four TextViews for the hex, ASCII,
 * decimal and time text plus the share ImageView, and nulls them on unbind.
 */
package com.billy.billylightblue.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.billy.billylightblue.R;

public class ReadWriteNotifyRecyclerAdapter$ReadNotifyViewHolder_ViewBinding implements Unbinder {
  private ReadWriteNotifyRecyclerAdapter.ReadNotifyViewHolder target;

  public ReadWriteNotifyRecyclerAdapter$ReadNotifyViewHolder_ViewBinding(ReadWriteNotifyRecyclerAdapter.ReadNotifyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required and type-checked, so the row layout must contain all five ids with
    // matching view types or construction throws.
    target.hexTextView = Utils.findRequiredViewAsType(source, R.id.hexTextView, "field 'hexTextView'", TextView.class);
    target.asciiTextView = Utils.findRequiredViewAsType(source, R.id.asciiTextView, "field 'asciiTextView'", TextView.class);
    target.decimalTextView = Utils.findRequiredViewAsType(source, R.id.decimalTextView, "field 'decimalTextView'", TextView.class);
    target.timeTextView = Utils.findRequiredViewAsType(source, R.id.timeTextView, "field 'timeTextView'", TextView.class);
    target.shareImageView = Utils.findRequiredViewAsType(source, R.id.shareImageView, "field 'shareImageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    ReadWriteNotifyRecyclerAdapter.ReadNotifyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // There is no base binding here, so this one check is the only guard against a second unbind.
    this.target = null;

    target.hexTextView = null;
    target.asciiTextView = null;
    target.decimalTextView = null;
    target.timeTextView = null;
    target.shareImageView = null;
  }
}
