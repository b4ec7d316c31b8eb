/*
 * Gives typed access to the views of the patient list item: a card container, a card, the patient
 * image and name, and a detail container with three detail text views. The inflate overloads build
 * the tree from R.layout.layout_patients_item_container and hand it to bind. bind looks up the
 * eight children by id in a fixed order and only then calls the private constructor. bind can also
 * be used on its own for a tree inflated elsewhere.
 */
package com.torbezo.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torbezo.camera.R;

public final class LayoutPatientsItemContainerBinding implements ViewBinding {
  /**
   * The root stays private and is reached only through getRoot, which returns it typed as
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout cardContainerView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView detailBirthday;

  @NonNull
  public final LinearLayout detailContainer;

  @NonNull
  public final TextView detailFullName;

  @NonNull
  public final TextView detailPatientId;

  @NonNull
  public final ImageView patientImage;

  @NonNull
  public final TextView patientName;

  private LayoutPatientsItemContainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout cardContainerView, @NonNull CardView cardView,
      @NonNull TextView detailBirthday, @NonNull LinearLayout detailContainer,
      @NonNull TextView detailFullName, @NonNull TextView detailPatientId,
      @NonNull ImageView patientImage, @NonNull TextView patientName) {
    this.rootView = rootView;
    this.cardContainerView = cardContainerView;
    this.cardView = cardView;
    this.detailBirthday = detailBirthday;
    this.detailContainer = detailContainer;
    this.detailFullName = detailFullName;
    this.detailPatientId = detailPatientId;
    this.patientImage = patientImage;
    this.patientName = patientName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPatientsItemContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPatientsItemContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only so the inflater can build layout params for the item root. Attach is
    // always false here, so the returned view is the item root and not the parent. When
    // attachToParent is true, addView does the attaching, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_patients_item_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPatientsItemContainerBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching. When a null check breaks out of this labeled
    // block, id still holds the first required view not found, in the order listed here.
    missingId: {
      id = R.id.card_container_view;
      FrameLayout cardContainerView = ViewBindings.findChildViewById(rootView, id);
      if (cardContainerView == null) {
        break missingId;
      }

      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.detail_birthday;
      TextView detailBirthday = ViewBindings.findChildViewById(rootView, id);
      if (detailBirthday == null) {
        break missingId;
      }

      id = R.id.detail_container;
      LinearLayout detailContainer = ViewBindings.findChildViewById(rootView, id);
      if (detailContainer == null) {
        break missingId;
      }

      id = R.id.detail_full_name;
      TextView detailFullName = ViewBindings.findChildViewById(rootView, id);
      if (detailFullName == null) {
        break missingId;
      }

      id = R.id.detail_patient_id;
      TextView detailPatientId = ViewBindings.findChildViewById(rootView, id);
      if (detailPatientId == null) {
        break missingId;
      }

      id = R.id.patient_image;
      ImageView patientImage = ViewBindings.findChildViewById(rootView, id);
      if (patientImage == null) {
        break missingId;
      }

      id = R.id.patient_name;
      TextView patientName = ViewBindings.findChildViewById(rootView, id);
      if (patientName == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; a tree with all eight ids under
      // another root type throws ClassCastException here.
      return new LayoutPatientsItemContainerBinding((ConstraintLayout) rootView,
          cardContainerView, cardView, detailBirthday, detailContainer, detailFullName,
          detailPatientId, patientImage, patientName);
    }
    // Reached only when a lookup failed. It turns the numeric id into its full resource name for
    // the message, for example one ending in id/patient_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
