/*
 * Binds ScanFragment's keyword field, detail switch and list to the views with those ids in the
 * inflated layout, and clears them again on unbind. The constructor lets the base binding bind its
 * own views first. unbind drops its target reference, nulls the three fields and only then hands
 * over to the base class.
 */
package com.billy.billylightblue.e.b;

import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.billy.billylightblue.BaseFragment_ViewBinding;
import com.billy.billylightblue.R;

public class ScanFragment_ViewBinding extends BaseFragment_ViewBinding {
  private ScanFragment target;

  public ScanFragment_ViewBinding(ScanFragment target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType fails when the id is absent from the layout, and its message names
    // the field given here.
    target.keywordEditText = Utils.findRequiredViewAsType(source, R.id.keywordEditText, "field 'keywordEditText'", EditText.class);
    target.detailSwitch = Utils.findRequiredViewAsType(source, R.id.detailSwitch, "field 'detailSwitch'", SwitchCompat.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ScanFragment target = this.target;
    // The first unbind leaves target null, so a second call ends here instead of clearing fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.keywordEditText = null;
    target.detailSwitch = null;
    target.recyclerView = null;

    super.unbind();
  }
}
