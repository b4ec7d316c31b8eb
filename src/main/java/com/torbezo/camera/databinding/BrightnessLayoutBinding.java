/*
 * Binds brightness_layout: a LinearLayout root holding a SeekBar between two icons. bind looks up
 * the three children by id and builds the object only when all of them exist; both inflate
 * overloads go through it.
 */
package com.torbezo.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torbezo.camera.R;

/**
 * Holds the brightness bar of brightness_layout and its two end icons; the root is a LinearLayout.
 */
public final class BrightnessLayoutBinding implements ViewBinding {
  /**
   * The inflated top view, cast to LinearLayout in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView brightnessMax;

  @NonNull
  public final ImageView brightnessMin;

  @NonNull
  public final SeekBar brightnessSeekBar;

  private BrightnessLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView brightnessMax,
      @NonNull ImageView brightnessMin, @NonNull SeekBar brightnessSeekBar) {
    this.rootView = rootView;
    this.brightnessMax = brightnessMax;
    this.brightnessMin = brightnessMin;
    this.brightnessSeekBar = brightnessSeekBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BrightnessLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BrightnessLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflation, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.brightness_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BrightnessLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its id first, so the first missing view leaves its id for the exception
    // below.
    missingId: {
      id = R.id.brightnessMax;
      ImageView brightnessMax = ViewBindings.findChildViewById(rootView, id);
      if (brightnessMax == null) {
        break missingId;
      }

      id = R.id.brightnessMin;
      ImageView brightnessMin = ViewBindings.findChildViewById(rootView, id);
      if (brightnessMin == null) {
        break missingId;
      }

      id = R.id.brightnessSeekBar;
      SeekBar brightnessSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (brightnessSeekBar == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails at this cast even when all three children were
      // found.
      return new BrightnessLayoutBinding((LinearLayout) rootView, brightnessMax, brightnessMin,
          brightnessSeekBar);
    }
    // The numeric id is turned into its resource name for the message, e.g.
    // com.torbezo.camera:id/brightnessSeekBar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
