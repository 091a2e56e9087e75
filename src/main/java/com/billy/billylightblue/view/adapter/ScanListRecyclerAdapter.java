/*
 * Shows a list of scanned Bluetooth devices, one row per ScannedDevice, with name, MAC address and
 * RSSI. Rows also show iBeacon fields when the entry is an IBeaconDevice, and scan details when
 * the detail setting is on. The adapter reads the caller's list directly on every bind and count,
 * so that list is the shared source of rows. Taps on a row or its share icon go through
 * ViewHolder.onClick to the single OnItemClickListener set on the adapter, which receives the
 * adapter position and can map it back to a device with getDevice.
 */
package com.billy.billylightblue.view.adapter;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.billy.billylightblue.R;
import com.billy.billylightblue.model.IBeaconDevice;
import com.billy.billylightblue.model.ScannedDevice;
import com.billy.billylightblue.model.SettingsUtil;
import com.billy.billylightblue.ble.scan.ScanDetail;

import java.util.ArrayList;

public class ScanListRecyclerAdapter extends RecyclerView.Adapter<ScanListRecyclerAdapter.ViewHolder> {
    private final Context context;
    private ArrayList<ScannedDevice> devices;
    /**
     * Cached detail setting, first read in the constructor. onBindViewHolder reads it again only
     * while it is still false, so once it becomes true it stays true for this adapter.
     */
    private boolean detailEnabled = false;

    public ScanListRecyclerAdapter(Context context, ArrayList<ScannedDevice> devices) {
        this.context = context;
        this.devices = devices;
        this.detailEnabled = SettingsUtil.isDetailEnabled(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.listitem_device, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Rows are recycled, so every optional line is hidden first and only the ones that apply
        // to this entry are shown again below.
        holder.deviceDetail_TextView.setVisibility(View.GONE);
        holder.deviceMajor_TextView.setVisibility(View.GONE);
        holder.deviceMinor_TextView.setVisibility(View.GONE);
        holder.deviceProximityUuid_TextView.setVisibility(View.GONE);
        holder.devicetxPower_TextView.setVisibility(View.GONE);

        ScannedDevice scannedDevice = devices.get(position);
        BluetoothDevice device = scannedDevice.getDevice();
        final String deviceName = device.getName();
        // Both a null name and an empty one show "Unknown Device".
        if (deviceName != null && deviceName.length() > 0) {
            holder.deviceName_TextView.setText(deviceName);
        } else {
            holder.deviceName_TextView.setText("Unknown Device");
        }
        holder.deviceAddress_TextView.setText("MAC: " + device.getAddress());
        holder.deviceRssi_TextView.setText("" + scannedDevice.getRssi());

        if (scannedDevice instanceof IBeaconDevice) {
            IBeaconDevice iBeaconDev = (IBeaconDevice) scannedDevice;
            holder.deviceMajor_TextView.setText("Major: " + iBeaconDev.getMajor());
            holder.deviceMinor_TextView.setText("Minor: " + iBeaconDev.getMinor());
            holder.deviceProximityUuid_TextView.setText("ProximityUUID: " + iBeaconDev.getProximityUuid());
            holder.devicetxPower_TextView.setText("TxPower: " + iBeaconDev.getTxPower());
            holder.deviceMajor_TextView.setVisibility(View.VISIBLE);
            holder.deviceMinor_TextView.setVisibility(View.VISIBLE);
            holder.deviceProximityUuid_TextView.setVisibility(View.VISIBLE);
            holder.devicetxPower_TextView.setVisibility(View.VISIBLE);

            // Appended after the name or fallback label, e.g. a device named Tag shows as
            // Tag(iBeacon).
            holder.deviceName_TextView.append("(iBeacon)");
        }

        // Scan details are listed only while the detail option is enabled
        if (!detailEnabled) {
            detailEnabled = SettingsUtil.isDetailEnabled(context);
        }
        try {
            if (detailEnabled) {
                // With the setting on but no details, the detail line is hidden. Otherwise it is
                // cleared and each ScanDetail's toString is added on its own line, so two details
                // give two lines, each ending in a newline.
                if (scannedDevice.getScanDetails() != null) {
                    holder.deviceDetail_TextView.setVisibility(View.VISIBLE);
                    holder.deviceDetail_TextView.setText("");
                    for (ScanDetail detail : scannedDevice.getScanDetails()) {
                        holder.deviceDetail_TextView.append(detail.toString() + "\n");
                    }
                } else {
                    holder.deviceDetail_TextView.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public int getItemCount() {
        return devices.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.device_name)
        TextView deviceName_TextView;
        @BindView(R.id.device_address)
        TextView deviceAddress_TextView;
        @BindView(R.id.device_rssi)
        TextView deviceRssi_TextView;
        @BindView(R.id.device_detail)
        TextView deviceDetail_TextView;
        @BindView(R.id.shareImageView)
        ImageView shareImageView;

        @BindView(R.id.device_major)
        TextView deviceMajor_TextView;
        @BindView(R.id.device_minor)
        TextView deviceMinor_TextView;
        @BindView(R.id.device_proximityUuid)
        TextView deviceProximityUuid_TextView;
        @BindView(R.id.device_txpower)
        TextView devicetxPower_TextView;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Both the whole row and the share icon report to onClick, so the listener must use
            // the passed view to tell them apart.
            itemView.setOnClickListener(this);
            shareImageView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // With no listener set, taps are ignored. The position is getAdapterPosition, which is
            // RecyclerView.NO_POSITION while the adapter has pending updates.
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(view, getAdapterPosition());
            }
        }
    }

    OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(final OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Maps a position from onItemClick back to the Bluetooth device of that row. A position
     * outside the list makes ArrayList.get throw.
     */
    public BluetoothDevice getDevice(final int position) {
        final ScannedDevice device = devices.get(position);
        return device.getDevice();
    }

    public interface OnItemClickListener {

        void onItemClick(View view, int postion);
    }
}
