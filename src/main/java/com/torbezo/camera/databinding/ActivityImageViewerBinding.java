/*
 * Holds the views of activity_image_viewer: the FrameLayout root, the images pager and the back
 * and edit buttons. inflate builds the tree and calls bind; bind can also wrap a tree inflated
 * elsewhere. bind looks up every required child by id and throws if one is absent, so each
 * binding's fields are non-null.
 */
package com.torbezo.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torbezo.camera.R;
import com.torbezo.camera.imageviewer.HackedViewPager;

/**
 * Binding for activity_image_viewer: the pager and the back and edit buttons over it.
 */
public final class ActivityImageViewerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView editButton;

  @NonNull
  public final HackedViewPager imagesView;

  private ActivityImageViewerBinding(@NonNull FrameLayout rootView, @NonNull ImageView backButton,
      @NonNull ImageView editButton, @NonNull HackedViewPager imagesView) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.editButton = editButton;
    this.imagesView = imagesView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImageViewerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImageViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach false so layout params come from it, and adding is then
    // done by hand; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_image_viewer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImageViewerBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it naming the first missing view, checked in
    // the order backButton, editButton, imagesView.
    missingId: {
      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.editButton;
      ImageView editButton = ViewBindings.findChildViewById(rootView, id);
      if (editButton == null) {
        break missingId;
      }

      id = R.id.imagesView;
      HackedViewPager imagesView = ViewBindings.findChildViewById(rootView, id);
      if (imagesView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a FrameLayout.
      return new ActivityImageViewerBinding((FrameLayout) rootView, backButton, editButton,
          imagesView);
    }
    // getResourceName turns the int id into a name of the form package:id/editButton for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
