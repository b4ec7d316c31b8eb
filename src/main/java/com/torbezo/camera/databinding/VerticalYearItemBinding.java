/*
 * Binds a year view made of twelve month sections, each exposed as a LayoutMonthItemBinding rather
 * than as a raw view. inflate builds R.layout.vertical_year_item and hands it to bind. bind finds
 * each month container by id under the LinearLayout root and wraps it with
 * LayoutMonthItemBinding.bind before the next lookup. Only when all twelve are found does bind
 * call the private constructor; otherwise it throws a NullPointerException naming the first id not
 * found.
 */
package com.torbezo.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torbezo.camera.R;

public final class VerticalYearItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The month fields, constructor parameters and lookups all follow the text order of their names
   * (month1, month10, month11, month12, month2 through month9), not calendar order.
   */
  @NonNull
  public final LayoutMonthItemBinding month1;

  @NonNull
  public final LayoutMonthItemBinding month10;

  @NonNull
  public final LayoutMonthItemBinding month11;

  @NonNull
  public final LayoutMonthItemBinding month12;

  @NonNull
  public final LayoutMonthItemBinding month2;

  @NonNull
  public final LayoutMonthItemBinding month3;

  @NonNull
  public final LayoutMonthItemBinding month4;

  @NonNull
  public final LayoutMonthItemBinding month5;

  @NonNull
  public final LayoutMonthItemBinding month6;

  @NonNull
  public final LayoutMonthItemBinding month7;

  @NonNull
  public final LayoutMonthItemBinding month8;

  @NonNull
  public final LayoutMonthItemBinding month9;

  /**
   * The parameters are positional and share one type, so type checking cannot catch a swapped
   * pair. The call in bind must list them in exactly this order, or month2, for example, would
   * receive month10's binding.
   */
  private VerticalYearItemBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutMonthItemBinding month1, @NonNull LayoutMonthItemBinding month10,
      @NonNull LayoutMonthItemBinding month11, @NonNull LayoutMonthItemBinding month12,
      @NonNull LayoutMonthItemBinding month2, @NonNull LayoutMonthItemBinding month3,
      @NonNull LayoutMonthItemBinding month4, @NonNull LayoutMonthItemBinding month5,
      @NonNull LayoutMonthItemBinding month6, @NonNull LayoutMonthItemBinding month7,
      @NonNull LayoutMonthItemBinding month8, @NonNull LayoutMonthItemBinding month9) {
    this.rootView = rootView;
    this.month1 = month1;
    this.month10 = month10;
    this.month11 = month11;
    this.month12 = month12;
    this.month2 = month2;
    this.month3 = month3;
    this.month4 = month4;
    this.month5 = month5;
    this.month6 = month6;
    this.month7 = month7;
    this.month8 = month8;
    this.month9 = month9;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VerticalYearItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VerticalYearItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in this call, so root is the year item itself. addView then attaches
    // it when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.vertical_year_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VerticalYearItemBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so a break reports the month whose view was not found.
    // Because checks follow name order, if both month2 and month10 are absent the message names
    // month10.
    missingId: {
      id = R.id.month1;
      View month1 = ViewBindings.findChildViewById(rootView, id);
      if (month1 == null) {
        break missingId;
      }
      // The nested binding is made as soon as its container is found, so
      // LayoutMonthItemBinding.bind runs for month1 before month10 is even looked up.
      LayoutMonthItemBinding binding_month1 = LayoutMonthItemBinding.bind(month1);

      id = R.id.month10;
      View month10 = ViewBindings.findChildViewById(rootView, id);
      if (month10 == null) {
        break missingId;
      }
      LayoutMonthItemBinding binding_month10 = LayoutMonthItemBinding.bind(month10);

      id = R.id.month11;
      View month11 = ViewBindings.findChildViewById(rootView, id);
      if (month11 == null) {
        break missingId;
      }
      LayoutMonthItemBinding binding_month11 = LayoutMonthItemBinding.bind(month11);

      id = R.id.month12;
      View month12 = ViewBindings.findChildViewById(rootView, id);
      if (month12 == null) {
        break missingId;
      }
      LayoutMonthItemBinding binding_month12 = LayoutMonthItemBinding.bind(month12);

      id = R.id.month2;
      View month2 = ViewBindings.findChildViewById(rootView, id);
      if (month2 == null) {
        break missingId;
      }
      LayoutMonthItemBinding binding_month2 = LayoutMonthItemBinding.bind(month2);

      id = R.id.month3;
      View month3 = ViewBindings.findChildViewById(rootView, id);
      if (month3 == null) {
        break missingId;
      }
      LayoutMonthItemBinding binding_month3 = LayoutMonthItemBinding.bind(month3);

      id = R.id.month4;
      View month4 = ViewBindings.findChildViewById(rootView, id);
      if (month4 == null) {
        break missingId;
      }
      LayoutMonthItemBinding binding_month4 = LayoutMonthItemBinding.bind(month4);

      id = R.id.month5;
      View month5 = ViewBindings.findChildViewById(rootView, id);
      if (month5 == null) {
        break missingId;
      }
      LayoutMonthItemBinding binding_month5 = LayoutMonthItemBinding.bind(month5);

      id = R.id.month6;
      View month6 = ViewBindings.findChildViewById(rootView, id);
      if (month6 == null) {
        break missingId;
      }
      LayoutMonthItemBinding binding_month6 = LayoutMonthItemBinding.bind(month6);

      id = R.id.month7;
      View month7 = ViewBindings.findChildViewById(rootView, id);
      if (month7 == null) {
        break missingId;
      }
      LayoutMonthItemBinding binding_month7 = LayoutMonthItemBinding.bind(month7);

      id = R.id.month8;
      View month8 = ViewBindings.findChildViewById(rootView, id);
      if (month8 == null) {
        break missingId;
      }
      LayoutMonthItemBinding binding_month8 = LayoutMonthItemBinding.bind(month8);

      id = R.id.month9;
      View month9 = ViewBindings.findChildViewById(rootView, id);
      if (month9 == null) {
        break missingId;
      }
      LayoutMonthItemBinding binding_month9 = LayoutMonthItemBinding.bind(month9);

      // The arguments follow the constructor's name-ordered parameters, and the cast requires the
      // root to be a LinearLayout.
      return new VerticalYearItemBinding((LinearLayout) rootView, binding_month1, binding_month10,
          binding_month11, binding_month12, binding_month2, binding_month3, binding_month4,
          binding_month5, binding_month6, binding_month7, binding_month8, binding_month9);
    }
    // Converts the failing numeric id to its resource name for the exception text, for example one
    // ending in id/month7.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
