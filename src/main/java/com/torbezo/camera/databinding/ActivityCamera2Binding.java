/*
 * View binding for the activity_camera2 layout, whose RelativeLayout root also fills the
 * activityMain field. inflate builds the tree detached, adds it to a parent on request and calls
 * bind. bind finds the capture, close, flash, guide-line and preview views by id in that order.
 * The first missing id ends the search with a NullPointerException naming it; otherwise a binding
 * with every field set is returned.
 */
package com.torbezo.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torbezo.camera.R;
import com.torbezo.camerakit.CameraView;

public final class ActivityCamera2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Refers to the same view as the root, not to a child.
   */
  @NonNull
  public final RelativeLayout activityMain;

  @NonNull
  public final Button captureButton;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final ImageButton flashTorch;

  @NonNull
  public final ImageView guideLineView;

  @NonNull
  public final CameraView preview;

  private ActivityCamera2Binding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityMain, @NonNull Button captureButton,
      @NonNull ImageButton closeButton, @NonNull ImageButton flashTorch,
      @NonNull ImageView guideLineView, @NonNull CameraView preview) {
    this.rootView = rootView;
    this.activityMain = activityMain;
    this.captureButton = captureButton;
    this.closeButton = closeButton;
    this.flashTorch = flashTorch;
    this.guideLineView = guideLineView;
    this.preview = preview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCamera2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCamera2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is handled by hand after inflating, so bind receives the new layout rather than
    // the parent.
    View root = inflater.inflate(R.layout.activity_camera2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCamera2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Taken from the root by cast rather than by lookup, so it can never be the missing id; a
      // root that is not a RelativeLayout throws ClassCastException before any lookup.
      RelativeLayout activityMain = (RelativeLayout) rootView;

      id = R.id.capture_button;
      Button captureButton = ViewBindings.findChildViewById(rootView, id);
      if (captureButton == null) {
        break missingId;
      }

      id = R.id.close_button;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.flash_torch;
      ImageButton flashTorch = ViewBindings.findChildViewById(rootView, id);
      if (flashTorch == null) {
        break missingId;
      }

      id = R.id.guide_line_view;
      ImageView guideLineView = ViewBindings.findChildViewById(rootView, id);
      if (guideLineView == null) {
        break missingId;
      }

      // The typed lookup throws ClassCastException if the view with this id is not a CameraView.
      id = R.id.preview;
      CameraView preview = ViewBindings.findChildViewById(rootView, id);
      if (preview == null) {
        break missingId;
      }

      return new ActivityCamera2Binding((RelativeLayout) rootView, activityMain, captureButton,
          closeButton, flashTorch, guideLineView, preview);
    }
    // id holds the failed lookup, so R.id.preview, for instance, appears as
    // "com.torbezo.camera:id/preview" in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
