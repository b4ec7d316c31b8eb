/*
 * Gives typed access to the four image buttons of the files action bar layout, so callers do not
 * have to look each one up by id. An instance comes from one of the inflate methods, which inflate
 * the layout resource and hand the result to bind, or from calling bind on a view that is already
 * inflated. bind resolves the children in a fixed order and either builds the binding or throws,
 * naming the first id it could not find. All fields are final and set once, so a binding keeps the
 * views it was created with.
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

public final class LayoutFilesActionBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView captureButton;

  @NonNull
  public final ImageView deleteButton;

  @NonNull
  public final ImageView documentButton;

  @NonNull
  public final ImageView uploadButton;

  private LayoutFilesActionBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView captureButton, @NonNull ImageView deleteButton,
      @NonNull ImageView documentButton, @NonNull ImageView uploadButton) {
    this.rootView = rootView;
    this.captureButton = captureButton;
    this.deleteButton = deleteButton;
    this.documentButton = documentButton;
    this.uploadButton = uploadButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFilesActionBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFilesActionBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params that suit that container, while false
    // stops it from attaching; attaching is done below, and only on request.
    View root = inflater.inflate(R.layout.layout_files_action_bar, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent; with null, this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFilesActionBarBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its ID can be reported.
    int id;
    missingId: {
      id = R.id.captureButton;
      // findChildViewById searches only the children of rootView, not rootView itself; if rootView
      // is not a ViewGroup, every lookup returns null and captureButton's id is the one reported.
      ImageView captureButton = ViewBindings.findChildViewById(rootView, id);
      if (captureButton == null) {
        break missingId;
      }

      id = R.id.deleteButton;
      ImageView deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.documentButton;
      ImageView documentButton = ViewBindings.findChildViewById(rootView, id);
      if (documentButton == null) {
        break missingId;
      }

      id = R.id.uploadButton;
      ImageView uploadButton = ViewBindings.findChildViewById(rootView, id);
      if (uploadButton == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here, after all four lookups succeed.
      return new LayoutFilesActionBarBinding((ConstraintLayout) rootView, captureButton,
          deleteButton, documentButton, uploadButton);
    }
    // The name has the form package:type/entry, e.g. com.torbezo.camera:id/deleteButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
