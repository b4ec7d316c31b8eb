/*
 * Binds the layout_documents_action_bar layout to three ImageView children: captureButton,
 * deleteButton and uploadButton. inflate builds the tree and passes its root to bind. bind finds
 * each child by id in that order and either returns a binding with all three or throws, naming the
 * first id it could not find. getRoot returns the root ConstraintLayout.
 */
package com.torbezo.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torbezo.camera.R;

public final class LayoutDocumentsActionBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * All three actions are ImageViews rather than Buttons, so only ImageView methods are available
   * through these fields.
   */
  @NonNull
  public final ImageView captureButton;

  @NonNull
  public final ImageView deleteButton;

  @NonNull
  public final ImageView uploadButton;

  private LayoutDocumentsActionBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView captureButton, @NonNull ImageView deleteButton,
      @NonNull ImageView uploadButton) {
    this.rootView = rootView;
    this.captureButton = captureButton;
    this.deleteButton = deleteButton;
    this.uploadButton = uploadButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDocumentsActionBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDocumentsActionBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the action bar's own root for bind.
    View root = inflater.inflate(R.layout.layout_documents_action_bar, parent, false);
    // A null parent with attachToParent true throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDocumentsActionBarBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view; id then names it in the error below.
    int id;
    missingId: {
      // These ids are camel case, the same spelling as the fields, so R.id.captureButton and the
      // captureButton field match one to one.
      id = R.id.captureButton;
      ImageView captureButton = ViewBindings.findChildViewById(rootView, id);
      if (captureButton == null) {
        break missingId;
      }

      id = R.id.deleteButton;
      ImageView deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.uploadButton;
      ImageView uploadButton = ViewBindings.findChildViewById(rootView, id);
      if (uploadButton == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here.
      return new LayoutDocumentsActionBarBinding((ConstraintLayout) rootView, captureButton,
          deleteButton, uploadButton);
    }
    // For example, a missing upload button is reported as "Missing required view with ID:
    // com.torbezo.camera:id/uploadButton".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
