/*
 * Shows at most the first ten DataRecords of a list supplied by the caller, choosing each row's
 * layout from the record's count. A count of 2 gives a write row with hex text and time; any other
 * count gives a data row with hex, ASCII, decimal and time. Clicks go to one listener along with
 * the row position. On data rows they come from the share icon, and on write rows from the whole
 * row.
 */
package com.billy.billylightblue.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.billy.billylightblue.R;
import com.billy.billylightblue.model.DataRecord;

import java.util.ArrayList;

public class InfoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    OnItemClickListener listener;
    private ArrayList<DataRecord> items;

    public InfoAdapter(Context context, ArrayList<DataRecord> items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        // Caps the list at ten rows, e.g. 25 records show positions 0 to 9 only, while fewer than
        // ten records all show.
        if (items.size() <= 10) {
            return items.size();
        } else {
            return 10;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The record's count doubles as the view type, so changing what count holds changes the
        // layout.
        return items.get(position).getCount();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        DataRecord record = items.get(position);
        // The holder class, not the count, decides which fields are filled, and write rows skip
        // ASCII and decimal.
        if (viewHolder instanceof InfoViewHolder) {
            ((InfoViewHolder) viewHolder).hexText.setText(record.getHex());
            ((InfoViewHolder) viewHolder).asciiText.setText(record.getAscii());
            ((InfoViewHolder) viewHolder).decimalText.setText(record.getDecimal());
            ((InfoViewHolder) viewHolder).timeText.setText(record.getTime());
        } else if (viewHolder instanceof WriteInfoViewHolder) {
            ((WriteInfoViewHolder) viewHolder).hexText.setText(record.getHex());
            ((WriteInfoViewHolder) viewHolder).timeText.setText(record.getTime());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only 2 picks the write layout; 0, which is the count a new record starts with, and every
        // other value fall through to the data layout.
        if (viewType == 2) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_write_info_data, parent, false);
            return new WriteInfoViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_info_data, parent, false);
            return new InfoViewHolder(view);
        }
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public class InfoViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView hexText;
        TextView asciiText;
        TextView decimalText;
        TextView timeText;
        ImageView shareImage;

        public InfoViewHolder(View itemView) {
            super(itemView);
            hexText = itemView.findViewById(R.id.hexTextView);
            asciiText = itemView.findViewById(R.id.asciiTextView);
            decimalText = itemView.findViewById(R.id.decimalTextView);
            timeText = itemView.findViewById(R.id.timeTextView);
            shareImage = itemView.findViewById(R.id.shareImageView);
            // Data rows react only to the share icon, not to taps elsewhere on the row.
            shareImage.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (listener != null) {
                // The position can be RecyclerView.NO_POSITION while the row is being removed.
                listener.onItemClick(v, getAdapterPosition());
            }
        }
    }

    public class WriteInfoViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView hexText;
        TextView timeText;

        public WriteInfoViewHolder(View itemView) {
            super(itemView);
            hexText = itemView.findViewById(R.id.writeTextView);
            timeText = itemView.findViewById(R.id.timeTextView);
            // Write rows have no share icon, so the whole row is the click target.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (listener != null) {
                listener.onItemClick(v, getAdapterPosition());
            }
        }
    }
}
