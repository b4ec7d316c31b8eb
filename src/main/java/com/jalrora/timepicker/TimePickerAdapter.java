/*
 * Shows the appointment time slots in a RecyclerView and reports taps on open slots. Count and
 * labels are read from the AppointmentTimeManager singleton on every call. A cutoff index given at
 * construction splits the list: slots at or before it are drawn gray and ignore taps, and later
 * slots are white and forward their position to the listener.
 */
package com.jalrora.timepicker;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class TimePickerAdapter extends RecyclerView.Adapter<TimePickerAdapter.TimeViewHolder> {
    private TimePickerListener mTimePickerListener;
    /**
     * Last blocked slot index; -1 or less leaves every slot open.
     */
    private int mTimeIndex;

    public TimePickerAdapter(int timeIndex, TimePickerListener listener)
    {
        mTimeIndex = timeIndex;
        mTimePickerListener = listener;
    }

    @Override
    public TimeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View itemView = inflater.inflate(R.layout.item_timepicker, parent, false);
        return new TimeViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(TimeViewHolder holder, int position)
    {
        AppointmentTime time = AppointmentTimeManager.getInstance().getTime(position);
        holder.mTimeView.setText(time.mTitle);
        // With mTimeIndex 3, positions 0 to 3 (7:45 to 8:30) show gray and position 4 (8:45)
        // onward shows white.
        if (position <= mTimeIndex)
            holder.mTimeView.setTextColor(Color.GRAY);
        else
            holder.mTimeView.setTextColor(Color.WHITE);
    }

    @Override
    public int getItemCount() {
        return AppointmentTimeManager.getInstance().getSize();
    }

    public class TimeViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView mTimeView;

        public TimeViewHolder(View view)
        {
            super(view);
            mTimeView = (TextView) view.findViewById(R.id.time_text_view);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            int position = getAdapterPosition();
            // Uses the same cutoff as binding, so gray slots are never reported; a null listener
            // drops all taps.
            if (mTimePickerListener != null && position > mTimeIndex)
                mTimePickerListener.OnSelectedTimePicker(position);
        }
    }
}
