/*
 * Binds the site list item, exposing its image view, the site name text and the root layout under
 * two names. inflate creates the tree from R.layout.layout_site_item and passes it to bind. bind
 * resolves the two child ids and throws a NullPointerException naming the first one absent.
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

public final class LayoutSiteItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView cardView;

  @NonNull
  public final TextView siteName;

  /**
   * This is the same object as the root, kept as a separate field so callers can use it as the
   * swipe layout.
   */
  @NonNull
  public final ConstraintLayout swipeLayout;

  private LayoutSiteItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView cardView,
      @NonNull TextView siteName, @NonNull ConstraintLayout swipeLayout) {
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
  public static LayoutSiteItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSiteItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false in this call, so root is the item itself and is the view passed to bind.
    // attachToParent true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.layout_site_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSiteItemBinding bind(@NonNull View rootView) {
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

      // The root layout doubles as the swipe layout
      ConstraintLayout swipeLayout = (ConstraintLayout) rootView;

      // findChildViewById searches only beneath the root, so the root cannot be looked up by id.
      // Both arguments come from the same cast, which throws ClassCastException if the root is not
      // a ConstraintLayout.
      return new LayoutSiteItemBinding((ConstraintLayout) rootView, cardView, siteName,
          swipeLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
