/*
 * Binds the layout_dentist_item layout. bind looks up three children by id (card_view,
 * dentist_image, dentist_name) and reuses the root itself as swipeLayout, and the private
 * constructor then stores them. As a result, getRoot and swipeLayout return the same
 * ConstraintLayout object.
 */
package com.torbezo.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torbezo.camera.R;

public final class LayoutDentistItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView dentistImage;

  @NonNull
  public final TextView dentistName;

  /**
   * Same object as rootView, not a separate child, so changes made through either reference affect
   * one view.
   */
  @NonNull
  public final ConstraintLayout swipeLayout;

  private LayoutDentistItemBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardView,
      @NonNull ImageView dentistImage, @NonNull TextView dentistName,
      @NonNull ConstraintLayout swipeLayout) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.dentistImage = dentistImage;
    this.dentistName = dentistName;
    this.swipeLayout = swipeLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDentistItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDentistItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind gets the layout's root rather than the parent.
    View root = inflater.inflate(R.layout.layout_dentist_item, parent, false);
    // attachToParent true with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDentistItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view; id then names it in the error below.
    int id;
    missingId: {
      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.dentist_image;
      ImageView dentistImage = ViewBindings.findChildViewById(rootView, id);
      if (dentistImage == null) {
        break missingId;
      }

      id = R.id.dentist_name;
      TextView dentistName = ViewBindings.findChildViewById(rootView, id);
      if (dentistName == null) {
        break missingId;
      }

      // No lookup is done for swipeLayout, so it can never be the missing id; only the three
      // children above can trigger the exception.
      ConstraintLayout swipeLayout = (ConstraintLayout) rootView;

      // The root is cast to ConstraintLayout a second time; a root of another type has already
      // thrown ClassCastException at the cast just above.
      return new LayoutDentistItemBinding((ConstraintLayout) rootView, cardView, dentistImage,
          dentistName, swipeLayout);
    }
    // Produces messages such as "Missing required view with ID:
    // com.torbezo.camera:id/dentist_name".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
