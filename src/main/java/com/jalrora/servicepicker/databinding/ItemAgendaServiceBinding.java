/*
 * Binds the service row layout to typed fields for its icon, time and title views. The inflate
 * overloads inflate the layout and hand the root to bind, which looks up each required child by
 * resource ID in a fixed order: icon, then time, then title. The first lookup that finds nothing
 * leaves the labeled block early, and the ID held at that moment is turned into its resource name
 * for a NullPointerException. Only when all three are found is an instance built, so every public
 * field is non-null.
 */
package com.jalrora.servicepicker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrora.servicepicker.R;

public final class ItemAgendaServiceBinding implements ViewBinding {
    /**
     * Root is typed as RelativeLayout; bind casts to it, so a different root type fails with
     * ClassCastException.
     */
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView markIconView;

    @NonNull
    public final TextView serviceTime;

    @NonNull
    public final TextView serviceTitleView;

    private ItemAgendaServiceBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView markIconView, @NonNull TextView serviceTime,
            @NonNull TextView serviceTitleView) {
        this.rootView = rootView;
        this.markIconView = markIconView;
        this.serviceTime = serviceTime;
        this.serviceTitleView = serviceTitleView;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAgendaServiceBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root view gets no layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAgendaServiceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates detached; the parent, if given, only supplies layout params, and
        // attaching is done by hand below.
        View root = inflater.inflate(R.layout.item_agenda_service, parent, false);
        if (attachToParent) {
            // When attachToParent is true the parent must be non-null, or addView throws.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAgendaServiceBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The ID is assigned before each lookup so that, on failure, it names the view that
            // was missing.
            id = R.id.mark_icon_view;
            ImageView markIconView = ViewBindings.findChildViewById(rootView, id);
            if (markIconView == null) {
                break missingId;
            }

            id = R.id.service_time;
            TextView serviceTime = ViewBindings.findChildViewById(rootView, id);
            if (serviceTime == null) {
                break missingId;
            }

            id = R.id.service_title_view;
            TextView serviceTitleView = ViewBindings.findChildViewById(rootView, id);
            if (serviceTitleView == null) {
                break missingId;
            }

            return new ItemAgendaServiceBinding((RelativeLayout) rootView, markIconView,
                    serviceTime, serviceTitleView);
        }
        // Reached only through a break, with id still set to the failed lookup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
