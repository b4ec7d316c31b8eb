/*
 * Binds the picker dialog layout to typed fields for its cancel button, list and title, and is
 * what ServicePickerDialog inflates. Both inflate overloads delegate to bind, which checks cancel,
 * then the list, then the title by resource ID. A missing child ends the labeled block early and
 * the current ID becomes the resource name in a NullPointerException, so a returned instance
 * always has all three fields set. The root must be a LinearLayout because bind casts to it.
 */
package com.jalrora.servicepicker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrora.servicepicker.R;

public final class LayoutServicepickerDialogBinding implements ViewBinding {
    /**
     * Returned by getRoot and passed to setContentView by the dialog.
     */
    private final LinearLayout rootView;

    @NonNull
    public final Button cancel;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView title;

    private LayoutServicepickerDialogBinding(@NonNull LinearLayout rootView, @NonNull Button cancel,
            @NonNull RecyclerView recyclerView, @NonNull TextView title) {
        this.rootView = rootView;
        this.cancel = cancel;
        this.recyclerView = recyclerView;
        this.title = title;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutServicepickerDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Parentless inflate, the form ServicePickerDialog calls.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutServicepickerDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached; a non-null parent only shapes layout params before the optional
        // addView below.
        View root = inflater.inflate(R.layout.layout_servicepicker_dialog, parent, false);
        if (attachToParent) {
            // Requires a non-null parent when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutServicepickerDialogBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Each ID is stored before its lookup so the error path can report exactly which view
            // was absent.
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

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // Cast fails with ClassCastException if the layout root is not a LinearLayout.
            return new LayoutServicepickerDialogBinding((LinearLayout) rootView, cancel,
                    recyclerView, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
