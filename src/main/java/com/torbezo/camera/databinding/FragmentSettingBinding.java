/*
 * Connects the fragment_setting layout to typed references for its twelve required children. The
 * inflate overloads create the tree, bind finds each child by id in a fixed order, and the private
 * constructor keeps the results in final public fields. getRoot returns the root as a
 * ConstraintLayout. Nothing is partially bound: any missing id throws before a
 * FragmentSettingBinding exists. editContainer is a second ConstraintLayout that is looked up
 * separately from the root.
 */
package com.torbezo.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torbezo.camera.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

public final class FragmentSettingBinding implements ViewBinding {
  /**
   * Root of the inflated tree, private and exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView activateIconView;

  @NonNull
  public final FrameLayout activeStatusContainer;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final Button btnSubmit;

  /**
   * A ConstraintLayout child with id edit_container; it is a different object from rootView even
   * though both have the same type.
   */
  @NonNull
  public final ConstraintLayout editContainer;

  /**
   * EditText with id edit_key; the binding only holds the reference and never reads or changes its
   * text.
   */
  @NonNull
  public final EditText editKey;

  @NonNull
  public final ImageView keyImageView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView serialNumberTextView;

  @NonNull
  public final ImageButton showSerialButton;

  /**
   * MaterialToolbar with id toolbar, looked up from rootView like every other child rather than
   * from appBar.
   */
  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView versionLabel;

  private FragmentSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView activateIconView, @NonNull FrameLayout activeStatusContainer,
      @NonNull AppBarLayout appBar, @NonNull Button btnSubmit,
      @NonNull ConstraintLayout editContainer, @NonNull EditText editKey,
      @NonNull ImageView keyImageView, @NonNull ProgressBar progressBar,
      @NonNull TextView serialNumberTextView, @NonNull ImageButton showSerialButton,
      @NonNull MaterialToolbar toolbar, @NonNull TextView versionLabel) {
    // Only stores references; bind, the only caller of this private constructor, has already
    // checked every argument against null.
    this.rootView = rootView;
    this.activateIconView = activateIconView;
    this.activeStatusContainer = activeStatusContainer;
    this.appBar = appBar;
    this.btnSubmit = btnSubmit;
    this.editContainer = editContainer;
    this.editKey = editKey;
    this.keyImageView = keyImageView;
    this.progressBar = progressBar;
    this.serialNumberTextView = serialNumberTextView;
    this.showSerialButton = showSerialButton;
    this.toolbar = toolbar;
    this.versionLabel = versionLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout's root params from the XML are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout's root rather than the parent,
    // which keeps bind's input correct; attaching is handled below.
    View root = inflater.inflate(R.layout.fragment_setting, parent, false);
    // Passing attachToParent true with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view; id then names it in the error below.
    int id;
    missingId: {
      // The lookups run in field order. For example, if both app_bar and toolbar are missing, only
      // app_bar is reported, because the block is left at the first failure.
      id = R.id.activate_icon_view;
      ImageView activateIconView = ViewBindings.findChildViewById(rootView, id);
      if (activateIconView == null) {
        break missingId;
      }

      id = R.id.active_status_container;
      FrameLayout activeStatusContainer = ViewBindings.findChildViewById(rootView, id);
      if (activeStatusContainer == null) {
        break missingId;
      }

      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.edit_container;
      ConstraintLayout editContainer = ViewBindings.findChildViewById(rootView, id);
      if (editContainer == null) {
        break missingId;
      }

      id = R.id.edit_key;
      EditText editKey = ViewBindings.findChildViewById(rootView, id);
      if (editKey == null) {
        break missingId;
      }

      id = R.id.key_image_view;
      ImageView keyImageView = ViewBindings.findChildViewById(rootView, id);
      if (keyImageView == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.serial_number_text_view;
      TextView serialNumberTextView = ViewBindings.findChildViewById(rootView, id);
      if (serialNumberTextView == null) {
        break missingId;
      }

      id = R.id.show_serial_button;
      ImageButton showSerialButton = ViewBindings.findChildViewById(rootView, id);
      if (showSerialButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.version_label;
      TextView versionLabel = ViewBindings.findChildViewById(rootView, id);
      if (versionLabel == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails at this cast with ClassCastException, not with
      // the missing-view message.
      return new FragmentSettingBinding((ConstraintLayout) rootView, activateIconView,
          activeStatusContainer, appBar, btnSubmit, editContainer, editKey, keyImageView,
          progressBar, serialNumberTextView, showSerialButton, toolbar, versionLabel);
    }
    // The resource name has the form package:type/entry, for example
    // "com.torbezo.camera:id/version_label" when the last lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
