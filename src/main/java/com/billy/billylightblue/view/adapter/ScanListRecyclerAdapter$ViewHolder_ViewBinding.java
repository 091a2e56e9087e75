/*
 * Fills the view fields of a ScanListRecyclerAdapter.ViewHolder from one inflated row and later
 * clears them. The constructor resolves each of the nine ids under source with
 * Utils.findRequiredViewAsType, which throws if a view is missing or of another type and names the
 * quoted field in its message. unbind nulls the same fields so the holder stops referencing the
 * row's views.
 */
package com.billy.billylightblue.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.billy.billylightblue.R;

public class ScanListRecyclerAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. unbind sets it to null, and that null is what marks the binding as
   * already cleared.
   */
  private ScanListRecyclerAdapter.ViewHolder target;

  public ScanListRecyclerAdapter$ViewHolder_ViewBinding(ScanListRecyclerAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.deviceName_TextView = Utils.findRequiredViewAsType(source, R.id.device_name, "field 'deviceName_TextView'", TextView.class);
    target.deviceAddress_TextView = Utils.findRequiredViewAsType(source, R.id.device_address, "field 'deviceAddress_TextView'", TextView.class);
    target.deviceRssi_TextView = Utils.findRequiredViewAsType(source, R.id.device_rssi, "field 'deviceRssi_TextView'", TextView.class);
    target.deviceDetail_TextView = Utils.findRequiredViewAsType(source, R.id.device_detail, "field 'deviceDetail_TextView'", TextView.class);
    target.deviceMajor_TextView = Utils.findRequiredViewAsType(source, R.id.device_major, "field 'deviceMajor_TextView'", TextView.class);
    target.deviceMinor_TextView = Utils.findRequiredViewAsType(source, R.id.device_minor, "field 'deviceMinor_TextView'", TextView.class);
    target.deviceProximityUuid_TextView = Utils.findRequiredViewAsType(source, R.id.device_proximityUuid, "field 'deviceProximityUuid_TextView'", TextView.class);
    target.devicetxPower_TextView = Utils.findRequiredViewAsType(source, R.id.device_txpower, "field 'devicetxPower_TextView'", TextView.class);
    target.shareImageView = Utils.findRequiredViewAsType(source, R.id.shareImageView, "field 'shareImageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    ScanListRecyclerAdapter.ViewHolder target = this.target;
    // Guards against a second unbind. After the first call target is null, so each binding can be
    // unbound only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.deviceName_TextView = null;
    target.deviceAddress_TextView = null;
    target.deviceRssi_TextView = null;
    target.deviceDetail_TextView = null;
    target.deviceMajor_TextView = null;
    target.deviceMinor_TextView = null;
    target.deviceProximityUuid_TextView = null;
    target.devicetxPower_TextView = null;
    target.shareImageView = null;
  }
}
