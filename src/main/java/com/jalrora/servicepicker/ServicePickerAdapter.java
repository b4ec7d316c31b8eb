/*
 * Feeds the service catalog into a RecyclerView and reports taps back by row position. The adapter
 * keeps no copy of the data: both the item count and each bound row are read from the
 * AgendaServiceManager singleton at the moment RecyclerView asks. Each row view gets its own
 * holder, which caches the three child views once and registers itself as the row's click handler.
 * A tap forwards the holder's current adapter position to the listener given at construction,
 * which the caller can pass to getService to get the chosen entry.
 */
package com.jalrora.servicepicker;

import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class ServicePickerAdapter extends RecyclerView.Adapter<ServicePickerAdapter.ServiceViewHolder> {
    /**
     * May be null; taps are then ignored.
     */
    private ServicePickerListener mServicePickerListener;

    public ServicePickerAdapter(ServicePickerListener listener)
    {
        mServicePickerListener = listener;
    }

    @Override
    public ServiceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View itemView = inflater.inflate(R.layout.item_agenda_service, parent, false);
        return new ServiceViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ServiceViewHolder holder, int position)
    {
        // The row position is used directly as the catalog index, so rows stay in the manager's
        // insertion order.
        AgendaService service = AgendaServiceManager.getInstance().getService(position);
        // Tints the marker icon with the service color as a single-state color list, so every
        // state shows the same color.
        holder.mImageView.setImageTintList(ColorStateList.valueOf(service.mColor));
        holder.mTitleView.setText(service.mTitle);
        // Builds the label from the minute count, for example 45 gives "45 MIN".
        holder.mDurationView.setText(service.mDuration + " MIN");
    }

    @Override
    public int getItemCount() {
        // Read on every call, so the row count tracks the current size of the shared list.
        return AgendaServiceManager.getInstance().getServices().size();
    }

    /**
     * Inner (non-static) class so the click handler can reach the adapter's listener field.
     */
    public class ServiceViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public ImageView mImageView;
        public TextView mTitleView;
        public TextView mDurationView;

        public ServiceViewHolder(View view)
        {
            super(view);
            mImageView = (ImageView) view.findViewById(R.id.mark_icon_view);
            mTitleView = (TextView) view.findViewById(R.id.service_title_view);
            mDurationView = (TextView) view.findViewById(R.id.service_time);
            // The whole row is the touch target, not only the title or icon.
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Position is read at tap time, not cached at bind time, so it reflects the holder's
            // current place in the adapter.
            int position = getAdapterPosition();
            if (mServicePickerListener != null)
                mServicePickerListener.OnSelectedService(position);
        }
    }
}
