/*
 * Binds filter_bar: a LinearLayout root with four FilterSelectorView children looked up by id.
 * bind checks them in a fixed order and throws naming the first missing one; only when all four
 * are found does it build the object, so its fields are never null. Both inflate overloads inflate
 * the layout and then call bind.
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

import com.torbezo.camera.docscanner.scanner.view.FilterSelectorView;
import com.torbezo.camera.R;

/**
 * Holds the four filter buttons of filter_bar, whose root is a LinearLayout.
 */
public final class FilterBarBinding implements ViewBinding {
  /**
   * Top view of filter_bar, reached through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FilterSelectorView filterAuto;

  @NonNull
  public final FilterSelectorView filterBlackWhite;

  @NonNull
  public final FilterSelectorView filterGrayScale;

  @NonNull
  public final FilterSelectorView filterOriginal;

  /**
   * Private, so bind is the only place an instance is created.
   */
  private FilterBarBinding(@NonNull LinearLayout rootView, @NonNull FilterSelectorView filterAuto,
      @NonNull FilterSelectorView filterBlackWhite, @NonNull FilterSelectorView filterGrayScale,
      @NonNull FilterSelectorView filterOriginal) {
    this.rootView = rootView;
    this.filterAuto = filterAuto;
    this.filterBlackWhite = filterBlackWhite;
    this.filterGrayScale = filterGrayScale;
    this.filterOriginal = filterOriginal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, which needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.filter_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterBarBinding bind(@NonNull View rootView) {
    int id;
    // Checked in alphabetical field order, so a layout without filterGrayScale and filterOriginal
    // reports filterGrayScale.
    missingId: {
      id = R.id.filterAuto;
      FilterSelectorView filterAuto = ViewBindings.findChildViewById(rootView, id);
      if (filterAuto == null) {
        break missingId;
      }

      id = R.id.filterBlackWhite;
      FilterSelectorView filterBlackWhite = ViewBindings.findChildViewById(rootView, id);
      if (filterBlackWhite == null) {
        break missingId;
      }

      id = R.id.filterGrayScale;
      FilterSelectorView filterGrayScale = ViewBindings.findChildViewById(rootView, id);
      if (filterGrayScale == null) {
        break missingId;
      }

      id = R.id.filterOriginal;
      FilterSelectorView filterOriginal = ViewBindings.findChildViewById(rootView, id);
      if (filterOriginal == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root and throws a ClassCastException otherwise.
      return new FilterBarBinding((LinearLayout) rootView, filterAuto, filterBlackWhite,
          filterGrayScale, filterOriginal);
    }
    // The stored id of the failed lookup is turned into a resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
