/*
 * Lists scanned BLE devices, keeping the full scan list alongside a filtered copy that alone
 * drives the count, the binding and getDevice. filter rebuilds the filtered copy from the full
 * list by name or address and then refreshes the view, so nothing shows until it has run at least
 * once. Each bind resets the optional views, then fills in name, address and RSSI, adds the
 * iBeacon fields for IBeaconItem entries, and lists the scan record entries when the detail option
 * is on.
 */
package com.billy.billylightblue.ui.adapter;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.billy.billylightblue.R;
import com.billy.billylightblue.ble.BleUtils;
import com.billy.billylightblue.ble.IBeaconItem;
import com.billy.billylightblue.ble.ScanResultItem;
import com.billy.billylightblue.bluetooth.record.ScanRecordEntry;

import java.util.ArrayList;

public class DeviceAdapter extends RecyclerView.Adapter<DeviceAdapter.DeviceViewHolder> {
    OnDeviceClickListener listener;
    private ArrayList<ScanResultItem> allDevices;
    /**
     * Starts empty, so getItemCount returns 0 until filter is called.
     */
    private ArrayList<ScanResultItem> filteredDevices;
    private final Context context;

    /**
     * Once true it stays true for this adapter; while it is false, each bind asks BleUtils again.
     */
    private boolean detailEnabled = false;

    public DeviceAdapter(Context context, ArrayList<ScanResultItem> devices) {
        this.context = context;
        this.allDevices = devices;
        filteredDevices = new ArrayList<ScanResultItem>();
        detailEnabled = BleUtils.isDetailEnabled(context);
    }

    /**
     * The index is a position in the filtered list, as handed to the click listener, not a
     * position in the full list.
     */
    public BluetoothDevice getDevice(int index) {
        return filteredDevices.get(index).getDevice();
    }

    @Override
    public DeviceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.listitem_device, parent, false);
        return new DeviceViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(DeviceViewHolder holder, int position) {
        // Holders are recycled, so every optional view is hidden before this row decides what to
        // show.
        holder.detail.setVisibility(View.GONE);
        holder.major.setVisibility(View.GONE);
        holder.minor.setVisibility(View.GONE);
        holder.proximityUuid.setVisibility(View.GONE);
        holder.txPower.setVisibility(View.GONE);

        ScanResultItem item = filteredDevices.get(position);
        BluetoothDevice device = item.getDevice();
        String name = device.getName();
        if (name != null && name.length() > 0) {
            holder.name.setText(name);
        } else {
            holder.name.setText("Unknown Device");
        }
        holder.address.setText("MAC: " + device.getAddress());
        // Concatenating with "" turns the int into text, because setText with a bare int would be
        // taken as a resource id.
        holder.rssi.setText(item.getRssi() + "");

        if (item instanceof IBeaconItem) {
            IBeaconItem iItem = (IBeaconItem) item;
            holder.major.setText("Major: " + iItem.getMajor());
            holder.minor.setText("Minor: " + iItem.getMinor());
            holder.proximityUuid.setText("ProximityUUID: " + iItem.getProximityUuid());
            holder.txPower.setText("TxPower: " + iItem.getTxPower());

            holder.major.setVisibility(View.VISIBLE);
            holder.minor.setVisibility(View.VISIBLE);
            holder.proximityUuid.setVisibility(View.VISIBLE);
            holder.txPower.setVisibility(View.VISIBLE);

            // Appended after the name is set, e.g. "Unknown Device(iBeacon)" for a beacon with no
            // name.
            holder.name.append("(iBeacon)");
        }

        //檢查有關詳細的選項是否有開啟
        if (detailEnabled == false) detailEnabled = BleUtils.isDetailEnabled(context);

        try {
            // With details off, the detail view stays hidden from the reset above.
            if (detailEnabled) {
                if (item.getRecords() != null) {
                    holder.detail.setVisibility(View.VISIBLE);

                    // Cleared before appending because the holder may still carry a previous row's
                    // records; each entry gets its own line.
                    holder.detail.setText("");
                    for (ScanRecordEntry e : item.getRecords()) {
                        holder.detail.append(e.toString() + "\n");
                    }

                } else {
                    holder.detail.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            // An exception here is only printed, which leaves the row with whatever was bound so
            // far.
            e.printStackTrace();
        }
    }

    public void setListener(OnDeviceClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return filteredDevices.size();
    }

    public int filter(String keyword) {
        filteredDevices.clear();
        // A null or blank keyword restores the full list.
        if (keyword == null || keyword.trim().length() == 0) {
            filteredDevices.addAll(allDevices);
        } else {
            keyword = keyword.toLowerCase().trim();
            for (ScanResultItem item : allDevices) {
                if (item.getDevice().getName() != null && item.getDevice().getName().trim().length() > 0) {
                    // Name matches are case-insensitive. The continue stops a device that matches
                    // on both name and address from being added twice.
                    if (item.getDevice().getName().toLowerCase().contains(keyword)) {
                        filteredDevices.add(item);
                        continue;
                    }
                }
                // The address is compared without colons, e.g. keyword "a1b2" matches
                // "00:11:A1:B2:33:44" through "0011a1b23344", while a keyword that contains a
                // colon never matches an address.
                if (item.getDevice().getAddress().replace(":", "").toLowerCase().contains(keyword)) {
                    filteredDevices.add(item);
                }
            }
        }
        notifyDataSetChanged();
        return filteredDevices.size();
    }

    public interface OnDeviceClickListener {
        void onDeviceClick(View view, int position);
    }

    public class DeviceViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView name;
        TextView address;
        TextView rssi;
        TextView detail;
        TextView major;
        TextView minor;
        TextView proximityUuid;
        TextView txPower;
        ImageView shareImage;

        public DeviceViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.device_name);
            address = itemView.findViewById(R.id.device_address);
            rssi = itemView.findViewById(R.id.device_rssi);
            detail = itemView.findViewById(R.id.device_detail);
            major = itemView.findViewById(R.id.device_major);
            minor = itemView.findViewById(R.id.device_minor);
            proximityUuid = itemView.findViewById(R.id.device_proximityUuid);
            txPower = itemView.findViewById(R.id.device_txpower);
            shareImage = itemView.findViewById(R.id.shareImageView);
            itemView.setOnClickListener(this);
            shareImage.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (listener != null) {
                listener.onDeviceClick(v, getAdapterPosition());
            }
        }
    }
}
