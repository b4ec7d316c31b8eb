/*
 * Holds the three views of layout_timepicker_dialog once they exist: the root, the cancel button
 * and the recycler view. inflate builds the view tree and passes it to bind; bind can also be
 * called on a tree inflated elsewhere. bind looks up each required child by id and throws if one
 * is absent, so every constructed binding holds non-null views.
 */
package com.jalrora.timepicker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrora.timepicker.R;

/**
 * View binding for layout_timepicker_dialog. The layout root must be a LinearLayout containing
 * cancel and recycler_view.
 */
public final class LayoutTimepickerDialogBinding implements ViewBinding {
    private final LinearLayout rootView;

    @NonNull
    public final Button cancel;

    @NonNull
    public final RecyclerView recyclerView;

    private LayoutTimepickerDialogBinding(@NonNull LinearLayout rootView, @NonNull Button cancel,
            @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.cancel = cancel;
        this.recyclerView = recyclerView;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutTimepickerDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutTimepickerDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Giving the inflater the parent but attach false lets it build layout params from the
        // parent without adding the view, so adding is done by hand below; attachToParent true
        // therefore needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_timepicker_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutTimepickerDialogBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup, so a break leaves it naming the first missing view,
        // checked in the order cancel then recycler_view.
        missingId: {
            id = R.id.cancel;
            Button cancel = ViewBindings.findChildViewById(rootView, id);
            if (cancel == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a LinearLayout.
            return new LayoutTimepickerDialogBinding((LinearLayout) rootView, cancel, recyclerView);
        }
        // getResourceName turns the int id into a full name of the form package:id/cancel for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
