/*
 * Wraps a view tree that has no id-bound children, so the binding carries only its root.
 */
package com.torbezo.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.torbezo.camera.R;

public final class SolarWeekBarBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private SolarWeekBarBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SolarWeekBarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Inflating with a root and no attach flag adds the layout's views into parent, so parent
    // itself is then bound as the root. The explicit check turns a null parent into a
    // NullPointerException naming it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.solar_week_bar, parent);
    return bind(parent);
  }

  @NonNull
  public static SolarWeekBarBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new SolarWeekBarBinding(rootView);
  }
}
