/*
 * Wraps the hour_label layout, whose root is itself a TextView, so the binding holds only that one
 * view and does no child lookups.
 */
package com.torbezo.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torbezo.camera.R;

public final class HourLabelBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private HourLabelBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static HourLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HourLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind receives the TextView itself rather than the parent;
    // attaching is done below when asked.
    View root = inflater.inflate(R.layout.hour_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HourLabelBinding bind(@NonNull View rootView) {
    // An explicit null check stands in for the id lookups other bindings use. A null view fails
    // here with the message "rootView", and a root that is not a TextView fails at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new HourLabelBinding((TextView) rootView);
  }
}
