/*
 * Gives the patient registration screen typed access to its LinearLayout root and seventeen child
 * views: the toolbar, profile picture, two camera buttons, the delete and refresh image buttons,
 * the birthday views, eight text fields and an actions container. The object is only ever built by
 * bind, which both inflate overloads call, so every field is non-null once an instance exists. A
 * layout that lacks any of these ids makes bind throw instead.
 */
package com.torbezo.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torbezo.camera.R;
import com.google.android.material.appbar.MaterialToolbar;

public final class ActivityRegisterPatientBinding implements ViewBinding {
  /**
   * The inflated top view; bind casts it to LinearLayout, so a root of another type fails with a
   * ClassCastException before the constructor runs.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout actionsContainer;

  @NonNull
  public final TextView birthdayDisplayView;

  @NonNull
  public final LinearLayout birthdayPickerView;

  @NonNull
  public final ImageButton deleteProfile;

  @NonNull
  public final Button documentCameraButton;

  /**
   * Each of the eight EditText fields is looked up like the other views, so a layout without one
   * of them makes bind throw.
   */
  @NonNull
  public final EditText editComment;

  @NonNull
  public final EditText editEmail;

  @NonNull
  public final EditText editFirstName;

  @NonNull
  public final EditText editLastName;

  @NonNull
  public final EditText editMobileNumber;

  @NonNull
  public final EditText editNationalNumber;

  @NonNull
  public final EditText editPatientId;

  @NonNull
  public final EditText editPhoneNumber;

  @NonNull
  public final Button faceCameraButton;

  @NonNull
  public final ImageView profilePictureView;

  @NonNull
  public final ImageButton refreshButton;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Private, so an instance only comes from bind, after every lookup returned a view.
   */
  private ActivityRegisterPatientBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout actionsContainer, @NonNull TextView birthdayDisplayView,
      @NonNull LinearLayout birthdayPickerView, @NonNull ImageButton deleteProfile,
      @NonNull Button documentCameraButton, @NonNull EditText editComment,
      @NonNull EditText editEmail, @NonNull EditText editFirstName, @NonNull EditText editLastName,
      @NonNull EditText editMobileNumber, @NonNull EditText editNationalNumber,
      @NonNull EditText editPatientId, @NonNull EditText editPhoneNumber,
      @NonNull Button faceCameraButton, @NonNull ImageView profilePictureView,
      @NonNull ImageButton refreshButton, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.actionsContainer = actionsContainer;
    this.birthdayDisplayView = birthdayDisplayView;
    this.birthdayPickerView = birthdayPickerView;
    this.deleteProfile = deleteProfile;
    this.documentCameraButton = documentCameraButton;
    this.editComment = editComment;
    this.editEmail = editEmail;
    this.editFirstName = editFirstName;
    this.editLastName = editLastName;
    this.editMobileNumber = editMobileNumber;
    this.editNationalNumber = editNationalNumber;
    this.editPatientId = editPatientId;
    this.editPhoneNumber = editPhoneNumber;
    this.faceCameraButton = faceCameraButton;
    this.profilePictureView = profilePictureView;
    this.refreshButton = refreshButton;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterPatientBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, leaving placement to the caller, e.g. an
    // activity passing getRoot to setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterPatientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the parent create layout params for the root
    // while bind still receives the root itself rather than the parent.
    View root = inflater.inflate(R.layout.activity_register_patient, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterPatientBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labeled block skips the constructor and goes to the exception below; id
    // holds the last id tried, which is the one that was missing.
    missingId: {
      // The lookups follow the field names in alphabetical order, so with both actions_container
      // and toolbar absent the message names actions_container only.
      id = R.id.actions_container;
      LinearLayout actionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (actionsContainer == null) {
        break missingId;
      }

      id = R.id.birthday_display_view;
      TextView birthdayDisplayView = ViewBindings.findChildViewById(rootView, id);
      if (birthdayDisplayView == null) {
        break missingId;
      }

      id = R.id.birthday_picker_view;
      LinearLayout birthdayPickerView = ViewBindings.findChildViewById(rootView, id);
      if (birthdayPickerView == null) {
        break missingId;
      }

      id = R.id.delete_profile;
      ImageButton deleteProfile = ViewBindings.findChildViewById(rootView, id);
      if (deleteProfile == null) {
        break missingId;
      }

      id = R.id.document_camera_button;
      Button documentCameraButton = ViewBindings.findChildViewById(rootView, id);
      if (documentCameraButton == null) {
        break missingId;
      }

      id = R.id.edit_comment;
      EditText editComment = ViewBindings.findChildViewById(rootView, id);
      if (editComment == null) {
        break missingId;
      }

      id = R.id.edit_email;
      EditText editEmail = ViewBindings.findChildViewById(rootView, id);
      if (editEmail == null) {
        break missingId;
      }

      id = R.id.edit_first_name;
      EditText editFirstName = ViewBindings.findChildViewById(rootView, id);
      if (editFirstName == null) {
        break missingId;
      }

      id = R.id.edit_last_name;
      EditText editLastName = ViewBindings.findChildViewById(rootView, id);
      if (editLastName == null) {
        break missingId;
      }

      id = R.id.edit_mobile_number;
      EditText editMobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (editMobileNumber == null) {
        break missingId;
      }

      id = R.id.edit_national_number;
      EditText editNationalNumber = ViewBindings.findChildViewById(rootView, id);
      if (editNationalNumber == null) {
        break missingId;
      }

      id = R.id.edit_patient_id;
      EditText editPatientId = ViewBindings.findChildViewById(rootView, id);
      if (editPatientId == null) {
        break missingId;
      }

      id = R.id.edit_phone_number;
      EditText editPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (editPhoneNumber == null) {
        break missingId;
      }

      id = R.id.face_camera_button;
      Button faceCameraButton = ViewBindings.findChildViewById(rootView, id);
      if (faceCameraButton == null) {
        break missingId;
      }

      id = R.id.profile_picture_view;
      ImageView profilePictureView = ViewBindings.findChildViewById(rootView, id);
      if (profilePictureView == null) {
        break missingId;
      }

      id = R.id.refresh_button;
      ImageButton refreshButton = ViewBindings.findChildViewById(rootView, id);
      if (refreshButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // findChildViewById is generic, so the result is cast to MaterialToolbar at this assignment;
      // a view of another class under this id throws a ClassCastException rather than landing in
      // the missing-id path.
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups returned a view.
      return new ActivityRegisterPatientBinding((LinearLayout) rootView, actionsContainer,
          birthdayDisplayView, birthdayPickerView, deleteProfile, documentCameraButton, editComment,
          editEmail, editFirstName, editLastName, editMobileNumber, editNationalNumber,
          editPatientId, editPhoneNumber, faceCameraButton, profilePictureView, refreshButton,
          toolbar);
    }
    // getResourceName turns the numeric id into a readable name, e.g.
    // com.torbezo.camera:id/edit_email.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
