/*
 * Ties the activity_documentscan layout to a capture button, close and flash image buttons, a
 * guide-line image and a CameraView preview under a RelativeLayout root. The root is also exposed
 * publicly as activityMain. The inflate overloads build the tree and delegate to bind. bind first
 * casts the root, then looks up the children in order, and throws NullPointerException with the
 * resource name of the first one it cannot find.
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

public final class ActivityDocumentscanBinding implements ViewBinding {
  /**
   * Reached only through getRoot; activityMain points to the same object.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Not looked up by id; bind assigns the root itself, so it always equals getRoot().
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

  private ActivityDocumentscanBinding(@NonNull RelativeLayout rootView,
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
  public static ActivityDocumentscanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDocumentscanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached but with parent-based layout params; attaching happens afterwards and then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_documentscan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDocumentscanBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a failure can name the missing view.
    int id;
    missingId: {
      // The root is cast before any lookup and sets no id, so a root that is not a RelativeLayout
      // throws ClassCastException at once and never reaches the missing-view message.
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

      id = R.id.preview;
      // Checked last, so with several absent views the error names the earliest one,
      // capture_button first.
      CameraView preview = ViewBindings.findChildViewById(rootView, id);
      if (preview == null) {
        break missingId;
      }

      // rootView and activityMain are the same instance, so the constructor receives one object in
      // two slots.
      return new ActivityDocumentscanBinding((RelativeLayout) rootView, activityMain, captureButton,
          closeButton, flashTorch, guideLineView, preview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
