/*
 * Ties the activity_camera layout to typed fields: a capture button, a guide-line image and an
 * AutoFitTextureView inside a ConstraintLayout root. Either inflate overload creates the view tree
 * and then hands it to bind, or a caller passes an existing tree to bind directly. bind looks the
 * children up in a fixed order and stops at the first one that is absent, throwing
 * NullPointerException with that view's resource name, so a returned instance never holds a null
 * field.
 */
package com.torbezo.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torbezo.camera.R;
import com.torbezo.camera.camera.AutoFitTextureView;

public final class ActivityCameraBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which returns it already typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonCapture;

  @NonNull
  public final ImageView guideLineView;

  @NonNull
  public final AutoFitTextureView textureView;

  private ActivityCameraBinding(@NonNull ConstraintLayout rootView, @NonNull Button buttonCapture,
      @NonNull ImageView guideLineView, @NonNull AutoFitTextureView textureView) {
    this.rootView = rootView;
    this.buttonCapture = buttonCapture;
    this.guideLineView = guideLineView;
    this.textureView = textureView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is inflated without parent layout params and stays detached until
    // the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root, while false keeps it
    // detached. Attaching happens below, so attachToParent true needs a non-null parent for
    // addView.
    View root = inflater.inflate(R.layout.activity_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCameraBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a failure can name the missing view.
    int id;
    missingId: {
      id = R.id.button_capture;
      Button buttonCapture = ViewBindings.findChildViewById(rootView, id);
      if (buttonCapture == null) {
        break missingId;
      }

      id = R.id.guide_line_view;
      ImageView guideLineView = ViewBindings.findChildViewById(rootView, id);
      if (guideLineView == null) {
        break missingId;
      }

      id = R.id.textureView;
      AutoFitTextureView textureView = ViewBindings.findChildViewById(rootView, id);
      if (textureView == null) {
        break missingId;
      }

      // If rootView is not a ConstraintLayout, this cast throws ClassCastException instead of
      // producing the missing-view message.
      return new ActivityCameraBinding((ConstraintLayout) rootView, buttonCapture, guideLineView,
          textureView);
    }
    // Turns the numeric id left by the failing lookup into its resource name, for example the
    // button's name if buttonCapture was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
