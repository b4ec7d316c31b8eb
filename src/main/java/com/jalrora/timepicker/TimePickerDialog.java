/*
 * Shows the appointment time slots as a three-column grid in a dialog with a cancel button. The
 * constructor stores the context, cutoff index and listener; the view, adapter and grid are built
 * in onCreate. The cutoff passes unchanged to the adapter, which greys out and blocks earlier
 * slots, and taps on open slots go directly to the caller's listener.
 */
package com.jalrora.timepicker;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.jalrora.timepicker.databinding.LayoutTimepickerDialogBinding;

public class TimePickerDialog extends Dialog {
    public Context mContext;
    private final TimePickerListener mTimePickerListener;
    /**
     * Forwarded to the adapter; slots at or below this index cannot be chosen.
     */
    private final int mTimeIndex;

    public TimePickerDialog(Context context, int theme, int timeIndex, TimePickerListener listener)
    {
        super(context, theme);

        mContext = context;
        mTimeIndex = timeIndex;
        mTimePickerListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        LayoutTimepickerDialogBinding binding = LayoutTimepickerDialogBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        TimePickerAdapter adapter = new TimePickerAdapter(mTimeIndex, mTimePickerListener);
        // Three columns: the 43 slots fill 15 rows, the last holding one slot.
        binding.recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        binding.recyclerView.setAdapter(adapter);
        binding.cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }
}
