/*
 * Shows the service catalog as a vertical scrolling list in a title-less dialog with a cancel
 * button. The constructor only stores the context and listener; views, adapter and layout manager
 * are all built in onCreate when the dialog is first shown. Row taps go straight from the adapter
 * to the caller's listener, while the cancel button dismisses the dialog.
 */
package com.jalrora.servicepicker;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrora.servicepicker.databinding.LayoutServicepickerDialogBinding;

public class ServicePickerDialog extends Dialog {
    public Context mContext;
    /**
     * Null until onCreate inflates the layout; onAttachedToWindow relies on that having happened
     * first.
     */
    private LayoutServicepickerDialogBinding binding;
    private final ServicePickerListener mServicePickerListener;
    ServicePickerAdapter mAdapter;

    public ServicePickerDialog(Context context, int theme, ServicePickerListener servicePickerListener)
    {
        super(context, theme);

        mContext = context;
        mServicePickerListener = servicePickerListener;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Forces a fresh layout pass of the list once the dialog's window exists.
        binding.recyclerView.requestLayout();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, since Android rejects window feature requests after
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        binding = LayoutServicepickerDialogBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // The caller's listener goes to the adapter, so taps on rows reach it directly.
        mAdapter = new ServicePickerAdapter(mServicePickerListener);

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(mAdapter);
        binding.cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }
}
