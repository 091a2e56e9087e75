/*
 * Renders a mixed list of BLE connection items in a RecyclerView, taking the layout from each
 * item's own view type: 0 for a header with name, address, connection state and
 * reconnect/disconnect buttons, 1 for a section with title and subtitle, and 2 for a
 * characteristic row that also shows its value. Binding casts header items to ConnectionItem and
 * type-2 items to CharacteristicItem to read the state or the value. The reconnect and disconnect
 * listeners are copied into each header holder when it is created, so they must be set before the
 * list first lays out. The click listener is looked up at click time.
 */
package com.billy.billylightblue.ui.adapter;

import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.billy.billylightblue.R;
import com.billy.billylightblue.ble.BaseItem;
import com.billy.billylightblue.ble.CharacteristicItem;
import com.billy.billylightblue.ble.ConnectionItem;

import java.util.ArrayList;

public class ConnectionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    OnConnectionClickListener clickListener;
    /**
     * The caller's list is kept by reference, so changes to it show only after the caller notifies
     * this adapter.
     */
    private ArrayList<BaseItem> items;
    /**
     * Read only in the HeaderViewHolder constructor, so holders already built keep whatever was
     * set at that time.
     */
    View.OnClickListener reconnectListener;
    View.OnClickListener disconnectListener;

    public ConnectionAdapter(Context context, ArrayList<BaseItem> items) {
        this.items = items;
    }

    public void setClickListener(OnConnectionClickListener listener) {
        this.clickListener = listener;
    }

    public void setReconnectListener(View.OnClickListener listener) {
        this.reconnectListener = listener;
    }

    public void setDisconnectListener(View.OnClickListener listener) {
        this.disconnectListener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Each item must report 0, 1 or 2, since onCreateViewHolder builds holders only for those
        // types.
        return items.get(position).getViewType();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        BaseItem item = items.get(position);
        if (viewHolder instanceof HeaderViewHolder) {
            ((HeaderViewHolder) viewHolder).name.setText(item.getTitle());
            ((HeaderViewHolder) viewHolder).address.setText(item.getSubtitle());
            // Header items are expected to be ConnectionItem; any other class here throws
            // ClassCastException.
            int state = ((ConnectionItem) item).getState();
            // Only disconnected and connected change the buttons, so the other states keep
            // whatever visibility this recycled holder last had.
            switch (state) {
                case BluetoothProfile.STATE_DISCONNECTED:
                    ((HeaderViewHolder) viewHolder).disconnectButton.setVisibility(View.GONE);
                    ((HeaderViewHolder) viewHolder).reconnectButton.setVisibility(View.VISIBLE);
                    ((HeaderViewHolder) viewHolder).state.setText("STATE DISCONNECTED");
                    break;
                case BluetoothProfile.STATE_CONNECTING:
                    ((HeaderViewHolder) viewHolder).state.setText("STATE CONNECTING");
                    break;
                case BluetoothProfile.STATE_CONNECTED:
                    ((HeaderViewHolder) viewHolder).disconnectButton.setVisibility(View.VISIBLE);
                    ((HeaderViewHolder) viewHolder).reconnectButton.setVisibility(View.GONE);
                    ((HeaderViewHolder) viewHolder).state.setText("STATE CONNECTED");
                    break;
                case BluetoothProfile.STATE_DISCONNECTING:
                    ((HeaderViewHolder) viewHolder).state.setText("STATE DISCONNECTING");
                    break;
                // Any state value outside the four BluetoothProfile constants shows a generic
                // label.
                default:
                    ((HeaderViewHolder) viewHolder).state.setText("STATE OTHER");
                    break;
            }

        } else if (viewHolder instanceof SectionViewHolder) {
            ((SectionViewHolder) viewHolder).titleText.setText(item.getTitle());
            ((SectionViewHolder) viewHolder).detailText.setText(item.getSubtitle());
        } else if (viewHolder instanceof ConnectionInfoViewHolder) {
            // Type-2 items are expected to be CharacteristicItem so that their value can be shown.
            CharacteristicItem characteristicItem = (CharacteristicItem) item;
            ((ConnectionInfoViewHolder) viewHolder).titleText.setText(item.getTitle());
            ((ConnectionInfoViewHolder) viewHolder).detailText.setText(item.getSubtitle());
            ((ConnectionInfoViewHolder) viewHolder).valueText.setText(characteristicItem.getValue());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_header, parent, false);
            return new HeaderViewHolder(view);
        } else if (viewType == 1) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_section, parent, false);
            return new SectionViewHolder(view);
        } else if (viewType == 2) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_info, parent, false);
            return new ConnectionInfoViewHolder(view);
        }
        return null;
    }

    /**
     * Receives the clicked view, which lets callers tell the share icon from the row, and the
     * holder's adapter position, which can be RecyclerView.NO_POSITION while the row is being
     * removed or a relayout is pending.
     */
    public interface OnConnectionClickListener {
        void onConnectionClick(View view, int position);
    }

    public class HeaderViewHolder extends RecyclerView.ViewHolder {
        TextView name;
        TextView address;
        TextView state;
        Button reconnectButton;
        Button disconnectButton;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            // The three layouts share the ids textView10 and textView11 for the title and subtitle
            // text.
            name = itemView.findViewById(R.id.textView10);
            address = itemView.findViewById(R.id.textView11);
            state = itemView.findViewById(R.id.textView12);
            reconnectButton = itemView.findViewById(R.id.reconnectButton);
            disconnectButton = itemView.findViewById(R.id.disconnectButton);

            // A listener that is still null here leaves the button without a click handler for
            // this holder's lifetime. The listener receives only the clicked button, not an item
            // position.
            if (reconnectListener != null) reconnectButton.setOnClickListener(reconnectListener);
            if (disconnectListener != null)
                disconnectButton.setOnClickListener(disconnectListener);
        }
    }

    public class SectionViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView titleText;
        TextView detailText;
        ImageView shareImage;

        public SectionViewHolder(View itemView) {
            super(itemView);
            titleText = itemView.findViewById(R.id.textView10);
            detailText = itemView.findViewById(R.id.textView11);
            shareImage = itemView.findViewById(R.id.shareImageView);
            // On section rows only the share icon reports clicks; the rest of the row is not made
            // clickable here.
            shareImage.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Checked at click time, so a listener set after the holders exist still receives
            // clicks.
            if (clickListener != null) {
                clickListener.onConnectionClick(v, getAdapterPosition());
            }
        }
    }

    public class ConnectionInfoViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView titleText;
        TextView detailText;
        TextView valueText;
        ImageView shareImage;

        public ConnectionInfoViewHolder(View itemView) {
            super(itemView);
            titleText = itemView.findViewById(R.id.textView10);
            detailText = itemView.findViewById(R.id.textView11);
            valueText = itemView.findViewById(R.id.textView13);
            shareImage = itemView.findViewById(R.id.shareImageView);
            shareImage.setOnClickListener(this);
            // Info rows report clicks from both the share icon and the whole row, and v tells the
            // two apart.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (clickListener != null) {
                clickListener.onConnectionClick(v, getAdapterPosition());
            }
        }
    }
}
