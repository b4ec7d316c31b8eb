/*
 * Ties the activity_files layout to its views under a ConstraintLayout root. These are an app bar,
 * a toolbar with three text views, a RecyclerView, the root exposed again as container, and two
 * included panels, each wrapped in its own nested binding. The inflate overloads create the tree
 * and pass it to bind. bind walks the ids in order, builds each nested binding as soon as its view
 * is found, casts the root for container partway through, and throws NullPointerException naming
 * the first id that is absent. A returned instance has no null fields.
 */
package com.torbezo.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torbezo.camera.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

public final class ActivityFilesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding built from the view with id actionsPanel; the panel's inner views are reached
   * through it.
   */
  @NonNull
  public final LayoutFilesActionBarBinding actionsPanel;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * Second nested binding, built from the view with id captureSidePanel.
   */
  @NonNull
  public final LayoutFilesSideSelectBinding captureSidePanel;

  /**
   * Not looked up by id: it is the same object as rootView and getRoot().
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final RecyclerView photosView;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView toolbarPatientBirthday;

  @NonNull
  public final TextView toolbarPatientId;

  @NonNull
  public final TextView toolbarPatientName;

  private ActivityFilesBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutFilesActionBarBinding actionsPanel, @NonNull AppBarLayout appBar,
      @NonNull LayoutFilesSideSelectBinding captureSidePanel, @NonNull ConstraintLayout container,
      @NonNull RecyclerView photosView, @NonNull MaterialToolbar toolbar,
      @NonNull TextView toolbarPatientBirthday, @NonNull TextView toolbarPatientId,
      @NonNull TextView toolbarPatientName) {
    this.rootView = rootView;
    this.actionsPanel = actionsPanel;
    this.appBar = appBar;
    this.captureSidePanel = captureSidePanel;
    this.container = container;
    this.photosView = photosView;
    this.toolbar = toolbar;
    this.toolbarPatientBirthday = toolbarPatientBirthday;
    this.toolbarPatientId = toolbarPatientId;
    this.toolbarPatientName = toolbarPatientName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFilesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFilesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params. attachToParent true requires a non-null parent,
    // because addView is called on it.
    View root = inflater.inflate(R.layout.activity_files, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFilesBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a failure can name the missing view.
    int id;
    missingId: {
      id = R.id.actionsPanel;
      View actionsPanel = ViewBindings.findChildViewById(rootView, id);
      if (actionsPanel == null) {
        break missingId;
      }
      // Bound right after its view is found. If the nested bind throws, the error comes from the
      // nested binding and the remaining lookups never run.
      LayoutFilesActionBarBinding binding_actionsPanel = LayoutFilesActionBarBinding.bind(actionsPanel);

      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.captureSidePanel;
      View captureSidePanel = ViewBindings.findChildViewById(rootView, id);
      if (captureSidePanel == null) {
        break missingId;
      }
      // Same pattern as the actions panel: a failure inside the nested bind stops the rest of this
      // method.
      LayoutFilesSideSelectBinding binding_captureSidePanel = LayoutFilesSideSelectBinding.bind(captureSidePanel);

      // The cast sits between lookups and sets no id, so a root that is not a ConstraintLayout
      // throws ClassCastException here. By this point the app bar and both panels have already
      // been checked.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.photos_view;
      RecyclerView photosView = ViewBindings.findChildViewById(rootView, id);
      if (photosView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_patient_birthday;
      TextView toolbarPatientBirthday = ViewBindings.findChildViewById(rootView, id);
      if (toolbarPatientBirthday == null) {
        break missingId;
      }

      id = R.id.toolbar_patient_id;
      TextView toolbarPatientId = ViewBindings.findChildViewById(rootView, id);
      if (toolbarPatientId == null) {
        break missingId;
      }

      id = R.id.toolbar_patient_name;
      TextView toolbarPatientName = ViewBindings.findChildViewById(rootView, id);
      if (toolbarPatientName == null) {
        break missingId;
      }

      // rootView and container are the same instance, so the constructor receives one object
      // twice.
      return new ActivityFilesBinding((ConstraintLayout) rootView, binding_actionsPanel, appBar,
          binding_captureSidePanel, container, photosView, toolbar, toolbarPatientBirthday,
          toolbarPatientId, toolbarPatientName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
