/*
 * Binds the layout holding the two image views rotateCcw and rotateCw under a LinearLayout root.
 * inflate builds R.layout.rotate_layout and passes it to bind. bind checks rotateCcw first and
 * then rotateCw, so if both are absent the exception names rotateCcw.
 */
package com.torbezo.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torbezo.camera.R;

public final class RotateLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView rotateCcw;

  @NonNull
  public final ImageView rotateCw;

  private RotateLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView rotateCcw,
      @NonNull ImageView rotateCw) {
    this.rootView = rootView;
    this.rotateCcw = rotateCcw;
    this.rotateCw = rotateCw;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RotateLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RotateLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false this returns the new LinearLayout itself. The optional addView afterwards
    // does not change which view is bound.
    View root = inflater.inflate(R.layout.rotate_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RotateLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rotateCcw;
      ImageView rotateCcw = ViewBindings.findChildViewById(rootView, id);
      if (rotateCcw == null) {
        break missingId;
      }

      id = R.id.rotateCw;
      ImageView rotateCw = ViewBindings.findChildViewById(rootView, id);
      if (rotateCw == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; a tree holding both ids under another
      // root type throws ClassCastException here.
      return new RotateLayoutBinding((LinearLayout) rootView, rotateCcw, rotateCw);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
