/*
 * Shows up to ten DataRecord entries in a RecyclerView, choosing a row layout per entry from its
 * type. Type 2 gets a write row with hex value and time; every other type shares one row showing
 * hex, ASCII, decimal and time. Row taps, on the share icon for read/notify rows and on the whole
 * row for write rows, go to a single OnItemClickListener with the adapter position.
 */
package com.billy.billylightblue.view.adapter;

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
import com.billy.billylightblue.model.DataRecord;

import java.util.ArrayList;

public class ReadWriteNotifyRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Stored as passed in, so the caller's later changes to this list are what get bound and
     * counted.
     */
    private ArrayList<DataRecord> items;
    private final Context context;

    /**
     * Package-private and read at click time by the inner holders, so a listener set after rows
     * exist still receives their clicks.
     */
    OnItemClickListener listener;

    public ReadWriteNotifyRecyclerAdapter(Context context, ArrayList<DataRecord> items) {

        this.context = context;
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is what getItemViewType returned, i.e. DataRecord.getType(); for example type 2
        // inflates list_write_info_data, while 0, 1 or any other value inflates list_info_data.
        if (viewType == 2) {
            // This for write view
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_write_info_data, parent, false);
            return new WriteViewHolder(view);

        } else {
            // This for both Notify and Read view
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_info_data, parent, false);
            return new ReadNotifyViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        DataRecord item = items.get(position);
        // The share icon is left untouched here; only its click is set up, once, in the holder
        // constructor.
        if (holder instanceof ReadNotifyViewHolder) {
            ReadNotifyViewHolder vh = (ReadNotifyViewHolder) holder;
            vh.hexTextView.setText(item.getHexValue());
            vh.asciiTextView.setText(item.getAsciiValue());
            vh.decimalTextView.setText(item.getDecimalValue());
            vh.timeTextView.setText(item.getTime());

        } else if (holder instanceof WriteViewHolder) {
            WriteViewHolder vh = (WriteViewHolder) holder;
            vh.writeTextView.setText(item.getHexValue());
            vh.timeTextView.setText(item.getTime());
        }

    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).getType();
    }

    @Override
    public int getItemCount() {
        // Caps the count at ten, so only indices 0 to 9 are ever bound: a list of 15 records shows
        // 10 rows, a list of 4 shows 4.
        return items.size() <= 10 ? items.size() : 10;
    }

    /*---------------- Click listener ---------------*/
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;

    }

    public interface OnItemClickListener {
        void onItemClick(android.view.View view, int position);
    }

    public class ReadNotifyViewHolder extends RecyclerView.ViewHolder implements android.view.View.OnClickListener {

        @BindView(R.id.hexTextView)
        TextView hexTextView;
        @BindView(R.id.asciiTextView)
        TextView asciiTextView;
        @BindView(R.id.decimalTextView)
        TextView decimalTextView;
        @BindView(R.id.timeTextView)
        TextView timeTextView;
        @BindView(R.id.shareImageView)
        ImageView shareImageView;

        public ReadNotifyViewHolder(android.view.View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            shareImageView.setOnClickListener(this);

        }

        @Override
        public void onClick(android.view.View v) {

            // Taps with no listener set are ignored; getAdapterPosition gives the row's current
            // position in this adapter.
            if (listener != null)
                listener.onItemClick(v, getAdapterPosition());
        }
    }

    public class WriteViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.writeTextView)
        TextView writeTextView;
        @BindView(R.id.timeTextView)
        TextView timeTextView;

        public WriteViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            itemView.setOnClickListener(this);

        }

        @Override
        public void onClick(android.view.View v) {

            if (listener != null)
                listener.onItemClick(v, getAdapterPosition());
        }
    }

}
