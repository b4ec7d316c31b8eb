/*
 * Binds the layout_dentistsite_item layout to two looked-up children, cardView and siteName, plus
 * swipeLayout, which is the root ConstraintLayout itself. inflate produces the tree, and bind
 * either builds the binding or throws, naming the first missing id.
 */
package com.torbezo.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torbezo.camera.R;

public final class LayoutDentistsiteItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This field is an ImageView despite its name. It uses the same id card_view that
   * LayoutDentistItemBinding binds as a CardView, so each layout decides the type behind that id.
   */
  @NonNull
  public final ImageView cardView;

  @NonNull
  public final TextView siteName;

  @NonNull
  public final ConstraintLayout swipeLayout;

  private LayoutDentistsiteItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView cardView, @NonNull TextView siteName,
      @NonNull ConstraintLayout swipeLayout) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.siteName = siteName;
    this.swipeLayout = swipeLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDentistsiteItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDentistsiteItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns this layout's root, which bind requires.
    View root = inflater.inflate(R.layout.layout_dentistsite_item, parent, false);
    // A null parent with attachToParent true throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDentistsiteItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view; id then names it in the error below.
    int id;
    missingId: {
      id = R.id.card_view;
      ImageView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.site_name;
      TextView siteName = ViewBindings.findChildViewById(rootView, id);
      if (siteName == null) {
        break missingId;
      }

      // The root is reused directly, so swipeLayout and getRoot refer to one view and no
      // missing-id error can come from it.
      ConstraintLayout swipeLayout = (ConstraintLayout) rootView;

      return new LayoutDentistsiteItemBinding((ConstraintLayout) rootView, cardView, siteName,
          swipeLayout);
    }
    // For example, if site_name is absent the message ends with "com.torbezo.camera:id/site_name".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
