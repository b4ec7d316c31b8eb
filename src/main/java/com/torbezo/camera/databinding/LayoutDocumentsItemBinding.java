/*
 * Binds the layout_documents_item layout to three ImageView children, checkView, doneIcon and
 * imageView, under a ConstraintLayout root. inflate creates the tree and hands its root to bind,
 * which looks up the children by id and either builds the binding or throws, naming the first
 * missing id.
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

public final class LayoutDocumentsItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * checkView, doneIcon and imageView are all ImageViews, so their ids are the only thing that
   * tells them apart.
   */
  @NonNull
  public final ImageView checkView;

  @NonNull
  public final ImageView doneIcon;

  @NonNull
  public final ImageView imageView;

  private LayoutDocumentsItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView checkView, @NonNull ImageView doneIcon, @NonNull ImageView imageView) {
    this.rootView = rootView;
    this.checkView = checkView;
    this.doneIcon = doneIcon;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDocumentsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDocumentsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind gets the item's root rather than the parent.
    View root = inflater.inflate(R.layout.layout_documents_item, parent, false);
    // attachToParent true with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDocumentsItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view; id then names it in the error below.
    int id;
    missingId: {
      // The ids mix spellings: checkView keeps its camel-case id, while done_icon and image_view
      // become doneIcon and imageView as field names. Searching the layout needs the id form.
      id = R.id.checkView;
      ImageView checkView = ViewBindings.findChildViewById(rootView, id);
      if (checkView == null) {
        break missingId;
      }

      id = R.id.done_icon;
      ImageView doneIcon = ViewBindings.findChildViewById(rootView, id);
      if (doneIcon == null) {
        break missingId;
      }

      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here.
      return new LayoutDocumentsItemBinding((ConstraintLayout) rootView, checkView, doneIcon,
          imageView);
    }
    // For example, when done_icon is absent the message ends with
    // "com.torbezo.camera:id/done_icon".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
