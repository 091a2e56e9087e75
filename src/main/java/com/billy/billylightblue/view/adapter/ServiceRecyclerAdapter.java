/*
 * Shows the services and characteristics of a GATT device as one list with three row kinds. A
 * header row carries the connection state and the reconnect and disconnect buttons, a section row
 * stands for each service, and an info row for each characteristic. Each ServiceItem's getItemType
 * picks the row kind (0 header, 1 section, 2 info), which drives both the layout inflated in
 * onCreateViewHolder and the branch taken in onBindViewHolder. Section and info rows send clicks
 * to one OnItemClickListener with the adapter position, while the header buttons use the listeners
 * set through setReconnectListener and setDisconnectListener.
 */
package com.billy.billylightblue.view.adapter;

import android.bluetooth.BluetoothGatt;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.billy.billylightblue.R;
import com.billy.billylightblue.model.CharacteristicItem;
import com.billy.billylightblue.model.ConnectableService;
import com.billy.billylightblue.model.ServiceItem;

import java.util.ArrayList;

public class ServiceRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    private ArrayList<ServiceItem> items;
    /**
     * Read only when a header holder is built, so it must be set before that header row is first
     * created. Setting it later does not reach an existing holder.
     */
    View.OnClickListener reconnectListener;
    View.OnClickListener disconnectListener;

    public ServiceRecyclerAdapter(Context context, ArrayList<ServiceItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType comes from getItemViewType, i.e. the item's getItemType. The values 0, 1 and 2
        // map to the header, section and info layouts, and any other value gets no holder.
        if (viewType == 0) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.list_item_header, parent, false);
            return new HeaderViewHolder(view);
        } else if (viewType == 1) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.list_item_section, parent, false);
            return new SectionViewHolder(view);
        } else if (viewType == 2) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.list_item_info, parent, false);
            return new InfoViewHolder(view);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The holder's class, not the item, picks the branch. The casts below rely on header items
        // being ConnectableService and info items being CharacteristicItem, because a mismatch
        // throws ClassCastException.
        ServiceItem item = items.get(position);
        if (holder instanceof HeaderViewHolder) {
            HeaderViewHolder viewHolder = (HeaderViewHolder) holder;
            viewHolder.name.setText(item.getName());
            viewHolder.uuid.setText(item.getUuid());
            //connect status
            switch (((ConnectableService) item).getConnectionState()) {
                case BluetoothGatt.STATE_CONNECTING:
                    viewHolder.connectStatus.setText("STATE CONNECTING");
                    break;
                case BluetoothGatt.STATE_CONNECTED:
                    viewHolder.disconnectButton.setVisibility(View.VISIBLE);
                    viewHolder.reconnectButton.setVisibility(View.GONE);
                    viewHolder.connectStatus.setText("STATE CONNECTED");
                    break;
                case BluetoothGatt.STATE_DISCONNECTING:
                    viewHolder.connectStatus.setText("STATE DISCONNECTING");
                    break;
                case BluetoothGatt.STATE_DISCONNECTED:
                    viewHolder.disconnectButton.setVisibility(View.GONE);
                    viewHolder.reconnectButton.setVisibility(View.VISIBLE);
                    viewHolder.connectStatus.setText("STATE DISCONNECTED");
                    break;
                default:
                    viewHolder.connectStatus.setText("STATE OTHER");
                    break;
            }
        } else if (holder instanceof SectionViewHolder) {
            SectionViewHolder viewHolder = (SectionViewHolder) holder;
            viewHolder.name.setText(item.getName());
            viewHolder.uuid.setText(item.getUuid());
        } else if (holder instanceof InfoViewHolder) {
            CharacteristicItem characteristicItem = (CharacteristicItem) item;
            InfoViewHolder viewHolder = (InfoViewHolder) holder;
            viewHolder.name.setText(item.getName());
            viewHolder.uuid.setText(item.getUuid());
            // Only info rows show a properties line, read from the CharacteristicItem cast above.
            viewHolder.properites.setText(characteristicItem.getProperties());
        }
    }

    @Override
    public int getItemViewType(final int position) {
        // Ties each position to its row kind, so the value must be one that onCreateViewHolder
        // handles.
        return items.get(position).getItemType();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class HeaderViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.textView10)
        TextView name;
        @BindView(R.id.textView11)
        TextView uuid;
        @BindView(R.id.textView12)
        TextView connectStatus;
        @BindView(R.id.reconnectButton)
        Button reconnectButton;
        @BindView(R.id.disconnectButton)
        Button disconnectButton;

        /**
         * Listeners are attached only if they are set at this moment. A null listener leaves its
         * button without a click handler.
         */
        public HeaderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            if (reconnectListener != null) {
                reconnectButton.setOnClickListener(reconnectListener);
            }
            if (disconnectListener != null) {
                disconnectButton.setOnClickListener(disconnectListener);
            }
        }

    }

    public class SectionViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.textView10)
        TextView name;
        @BindView(R.id.textView11)
        TextView uuid;
        @BindView(R.id.shareImageView)
        ImageView shareImageView;

        /**
         * Unlike InfoViewHolder, only the share icon is clickable here, not the whole row.
         */
        public SectionViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            shareImageView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (itemClickListener != null) {
                itemClickListener.onItemClick(view, getAdapterPosition());
            }
        }
    }

    public class InfoViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.textView10)
        TextView name;
        @BindView(R.id.textView11)
        TextView uuid;
        @BindView(R.id.shareImageView)
        ImageView shareImageView;
        @BindView(R.id.textView13)
        TextView properites;

        public InfoViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Both the row and its share icon call onClick, so the listener tells them apart by
            // the view it receives.
            itemView.setOnClickListener(this);
            shareImageView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (itemClickListener != null) {
                itemClickListener.onItemClick(view, getAdapterPosition());
            }
        }
    }

    /**
     * Shared by section and info holders. When it is null, their clicks are ignored.
     */
    OnItemClickListener itemClickListener;

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setReconnectListener(View.OnClickListener reconnectListener) {
        this.reconnectListener = reconnectListener;
    }

    public void setDisconnectListener(View.OnClickListener disconnectListener) {
        this.disconnectListener = disconnectListener;
    }

    public interface OnItemClickListener {

        void onItemClick(View view, int postion);
    }
}
