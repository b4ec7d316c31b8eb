/*
 * Ties the activity_dentacamera layout to a capture button, a guide-line image and a PreviewView
 * viewfinder under a ConstraintLayout root. The inflate overloads create the tree and delegate to
 * bind; bind can also be called on a tree that already exists. Lookups run in the order of the
 * fields, and the first absent view ends the search with a NullPointerException naming that view's
 * resource. A successful call therefore always yields all three views non-null.
 */
package com.torbezo.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torbezo.camera.R;

public final class ActivityDentacameraBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonCapture;

  @NonNull
  public final ImageView guideLineView;

  /**
   * Preview surface from the camera view library, looked up under the id viewFinder.
   */
  @NonNull
  public final PreviewView viewFinder;

  private ActivityDentacameraBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonCapture, @NonNull ImageView guideLineView,
      @NonNull PreviewView viewFinder) {
    this.rootView = rootView;
    this.buttonCapture = buttonCapture;
    this.guideLineView = guideLineView;
    this.viewFinder = viewFinder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDentacameraBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the caller owns placement of the returned
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDentacameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is done manually, which requires a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_dentacamera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDentacameraBinding bind(@NonNull View rootView) {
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

      // Checked last, so when several views are missing the error names the earliest one,
      // button_capture first.
      id = R.id.viewFinder;
      PreviewView viewFinder = ViewBindings.findChildViewById(rootView, id);
      if (viewFinder == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout without a check; any other root type throws
      // ClassCastException rather than the missing-view error.
      return new ActivityDentacameraBinding((ConstraintLayout) rootView, buttonCapture,
          guideLineView, viewFinder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
