/*
 * Gives typed access to the month item layout, whose RelativeLayout root also serves as the
 * container field, together with a plain View and two text views for the month number and title.
 * inflate builds the view tree and passes it to bind; bind can also take a view that is already
 * inflated. bind casts the root, looks up the three children in order, and either returns the
 * binding or throws, naming the first missing id.
 */
package com.torbezo.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torbezo.camera.R;

public final class LayoutMonthItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Not a child: bind sets it to the root, so container and getRoot() return the same object.
   */
  @NonNull
  public final RelativeLayout container;

  /**
   * Declared as a plain View, so any view type carrying line_view satisfies the lookup.
   */
  @NonNull
  public final View lineView;

  @NonNull
  public final TextView monthNumber;

  @NonNull
  public final TextView monthTitle;

  private LayoutMonthItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout container, @NonNull View lineView, @NonNull TextView monthNumber,
      @NonNull TextView monthTitle) {
    this.rootView = rootView;
    this.container = container;
    this.lineView = lineView;
    this.monthNumber = monthNumber;
    this.monthTitle = monthTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMonthItemBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated with no parent, so it has no container layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMonthItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps that parent's layout params, and addView
    // below attaches only on request.
    View root = inflater.inflate(R.layout.layout_month_item, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMonthItemBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its ID can be reported.
    int id;
    missingId: {
      // The cast sets no id and cannot break, so every break below happens after id is assigned,
      // which reading id after the block depends on; a root that is not a RelativeLayout throws
      // ClassCastException before any lookup.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.line_view;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      // Order is line_view, month_number, month_title; with month_number and month_title both
      // missing, month_number is reported.
      id = R.id.month_number;
      TextView monthNumber = ViewBindings.findChildViewById(rootView, id);
      if (monthNumber == null) {
        break missingId;
      }

      id = R.id.month_title;
      TextView monthTitle = ViewBindings.findChildViewById(rootView, id);
      if (monthTitle == null) {
        break missingId;
      }

      // container and the cast rootView are the same view, passed twice.
      return new LayoutMonthItemBinding((RelativeLayout) rootView, container, lineView,
          monthNumber, monthTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
