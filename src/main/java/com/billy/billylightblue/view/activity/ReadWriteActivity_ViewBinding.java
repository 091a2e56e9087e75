/*
 * Wires ReadWriteActivity's detail screen: three RecyclerViews, three text views, three layouts
 * and three buttons, all twelve required lookups on top of the shared activity bindings. All three
 * buttons send taps to the same valueButtonOnClick, which receives the tapped view and so can tell
 * them apart by it. unbind nulls the activity's fields, detaches the three listeners and then lets
 * the base class clear the shared ones.
 */
package com.billy.billylightblue.view.activity;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.billy.billylightblue.BaseActivity_ViewBinding;
import com.billy.billylightblue.R;

public class ReadWriteActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ReadWriteActivity target;

  /**
   * Holds the same view as target.notifyValueButton, but as a plain View, so unbind can still
   * remove its listener after the activity field is nulled.
   */
  private View notifyValueButtonView;

  /**
   * The read and write buttons get no activity field; these references exist only for detaching
   * their listeners.
   */
  private View readValueButton;

  private View writeValueButton;

  public ReadWriteActivity_ViewBinding(final ReadWriteActivity target, View source) {
    super(target, source);

    this.target = target;

    target.readRecyclerView = Utils.findRequiredViewAsType(source, R.id.readRecyclerView, "field 'readRecyclerView'", RecyclerView.class);
    target.writeRecyclerView = Utils.findRequiredViewAsType(source, R.id.writeRecyclerView, "field 'writeRecyclerView'", RecyclerView.class);
    target.notifyRecyclerView = Utils.findRequiredViewAsType(source, R.id.notifyRecyclerView, "field 'notifyRecyclerView'", RecyclerView.class);
    target.nameTextView = Utils.findRequiredViewAsType(source, R.id.nameTextView, "field 'nameTextView'", TextView.class);
    target.uuidTextView = Utils.findRequiredViewAsType(source, R.id.uuidTextView, "field 'uuidTextView'", TextView.class);
    // The field name and the id spelling differ; the lookup uses the id properitesTextView, so the
    // layout must declare that exact spelling.
    target.propertiesTextView = Utils.findRequiredViewAsType(source, R.id.properitesTextView, "field 'propertiesTextView'", TextView.class);
    target.readValueLayout = Utils.findRequiredViewAsType(source, R.id.readValueLayout, "field 'readValueLayout'", LinearLayout.class);
    target.writeValueLayout = Utils.findRequiredViewAsType(source, R.id.writeValueLayout, "field 'writeValueLayout'", LinearLayout.class);
    target.notifyValueLayout = Utils.findRequiredViewAsType(source, R.id.notifyValueLayout, "field 'notifyValueLayout'", LinearLayout.class);
    View view;
    // The description names both the field and the click method because this one view serves both;
    // it is the text shown in the exception if the id is missing.
    view = Utils.findRequiredView(source, R.id.notifyValueButton, "field 'notifyValueButton' and method 'valueButtonOnClick'");
    // castView fails if the view found is not a Button, while the other two buttons are only ever
    // used as plain Views.
    target.notifyValueButton = Utils.castView(view, R.id.notifyValueButton, "field 'notifyValueButton'", Button.class);
    notifyValueButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.valueButtonOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.readValueButton, "method 'valueButtonOnClick'");
    readValueButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.valueButtonOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.writeValueButton, "method 'valueButtonOnClick'");
    writeValueButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.valueButtonOnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ReadWriteActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.readRecyclerView = null;
    target.writeRecyclerView = null;
    target.notifyRecyclerView = null;
    target.nameTextView = null;
    target.uuidTextView = null;
    target.propertiesTextView = null;
    target.readValueLayout = null;
    target.writeValueLayout = null;
    target.notifyValueLayout = null;
    target.notifyValueButton = null;

    notifyValueButtonView.setOnClickListener(null);
    notifyValueButtonView = null;
    readValueButton.setOnClickListener(null);
    readValueButton = null;
    writeValueButton.setOnClickListener(null);
    writeValueButton = null;

    super.unbind();
  }
}
