/*
 * Ties the activity_docscan_camera layout to nine required views: a document-bounds camera view,
 * flash, help, message and timer buttons, a text view, a ViewStub, a ConstraintLayout and a
 * toolbar. Unlike the detached inflate paths, the only inflate method here inflates the layout
 * straight into a caller-supplied container and then binds that container. The container therefore
 * becomes the root that getRoot returns. bind searches for each view in a fixed order, and a
 * missing one stops the search with a NullPointerException naming that view's resource.
 */
package com.torbezo.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torbezo.camera.R;
import com.torbezo.camera.docscanner.scanner.camera.view.DocumentBoundsDetectionCameraView;
import com.torbezo.camera.docscanner.scanner.camera.view.timerbutton.TimerFloatingActionButton;
import com.torbezo.camera.docscanner.scanner.view.PulseFloatingActionButton;
import com.torbezo.camera.docscanner.scanner.view.ToastMessageTextView;
import com.github.clans.fab.FloatingActionButton;

public final class ActivityDocscanCameraBinding implements ViewBinding {
  /**
   * Typed as plain View and never cast, because it is whichever container was passed to inflate or
   * whatever view was given to bind.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final DocumentBoundsDetectionCameraView cameraView;

  @NonNull
  public final FloatingActionButton flashView;

  @NonNull
  public final TextView helpMessageView;

  @NonNull
  public final PulseFloatingActionButton helpView;

  @NonNull
  public final ToastMessageTextView messageView;

  @NonNull
  public final ViewStub noPermissionViewStub;

  /**
   * Found by id like the other children rather than taken from rootView, so it can be a different
   * object from the root.
   */
  @NonNull
  public final ConstraintLayout parentViewGroup;

  @NonNull
  public final TimerFloatingActionButton takePictureView;

  @NonNull
  public final Toolbar toolbar;

  private ActivityDocscanCameraBinding(@NonNull View rootView,
      @NonNull DocumentBoundsDetectionCameraView cameraView,
      @NonNull FloatingActionButton flashView, @NonNull TextView helpMessageView,
      @NonNull PulseFloatingActionButton helpView, @NonNull ToastMessageTextView messageView,
      @NonNull ViewStub noPermissionViewStub, @NonNull ConstraintLayout parentViewGroup,
      @NonNull TimerFloatingActionButton takePictureView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.cameraView = cameraView;
    this.flashView = flashView;
    this.helpMessageView = helpMessageView;
    this.helpView = helpView;
    this.messageView = messageView;
    this.noPermissionViewStub = noPermissionViewStub;
    this.parentViewGroup = parentViewGroup;
    this.takePictureView = takePictureView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDocscanCameraBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The explicit check makes a null parent fail before anything is inflated, with "parent" as
    // the message, because this path has no detached form.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Because parent is non-null, the two-argument inflate adds the inflated views to parent. bind
    // then searches parent itself, so the binding's root is the caller's container and not a newly
    // created view.
    inflater.inflate(R.layout.activity_docscan_camera, parent);
    return bind(parent);
  }

  @NonNull
  public static ActivityDocscanCameraBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a failure can name the missing view.
    int id;
    missingId: {
      id = R.id.cameraView;
      // Runs first; if several ids are absent, only the earliest in this sequence is reported.
      DocumentBoundsDetectionCameraView cameraView = ViewBindings.findChildViewById(rootView, id);
      if (cameraView == null) {
        break missingId;
      }

      id = R.id.flashView;
      FloatingActionButton flashView = ViewBindings.findChildViewById(rootView, id);
      if (flashView == null) {
        break missingId;
      }

      id = R.id.helpMessageView;
      TextView helpMessageView = ViewBindings.findChildViewById(rootView, id);
      if (helpMessageView == null) {
        break missingId;
      }

      id = R.id.helpView;
      PulseFloatingActionButton helpView = ViewBindings.findChildViewById(rootView, id);
      if (helpView == null) {
        break missingId;
      }

      id = R.id.messageView;
      ToastMessageTextView messageView = ViewBindings.findChildViewById(rootView, id);
      if (messageView == null) {
        break missingId;
      }

      id = R.id.noPermissionViewStub;
      // A ViewStub is found only while it is still in the tree. Once inflated it removes itself,
      // so a later bind fails here unless the inflated view carries the same id.
      ViewStub noPermissionViewStub = ViewBindings.findChildViewById(rootView, id);
      if (noPermissionViewStub == null) {
        break missingId;
      }

      id = R.id.parentViewGroup;
      ConstraintLayout parentViewGroup = ViewBindings.findChildViewById(rootView, id);
      if (parentViewGroup == null) {
        break missingId;
      }

      id = R.id.takePictureView;
      TimerFloatingActionButton takePictureView = ViewBindings.findChildViewById(rootView, id);
      if (takePictureView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // rootView is passed uncast, unlike the other bindings, whose root must match a specific
      // container type.
      return new ActivityDocscanCameraBinding(rootView, cameraView, flashView, helpMessageView,
          helpView, messageView, noPermissionViewStub, parentViewGroup, takePictureView, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
