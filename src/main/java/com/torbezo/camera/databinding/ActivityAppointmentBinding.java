/*
 * View binding for the activity_appointment layout, giving typed access to seventeen child views
 * plus the ConstraintLayout root. inflate builds the tree detached, adds it to a parent only when
 * attachToParent is true, and calls bind. bind looks up each child by id in a fixed order, from
 * the app bar to the toolbar, and stops with a NullPointerException naming the first one that is
 * absent. A binding is therefore built only when every field can be filled. The fields are public
 * and final, so callers read the views directly and cannot replace them.
 */
package com.torbezo.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torbezo.camera.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

public final class ActivityAppointmentBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it with its ConstraintLayout
   * type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * Text views and their RelativeLayout rows are held as separate fields; bind finds each by its
   * own id and does not check how they are nested.
   */
  @NonNull
  public final TextView appointmentDateText;

  @NonNull
  public final RelativeLayout appointmentDateView;

  @NonNull
  public final RelativeLayout appointmentDentistView;

  @NonNull
  public final TextView appointmentSiteText;

  @NonNull
  public final RelativeLayout appointmentSiteView;

  @NonNull
  public final TextView dentistName;

  /**
   * The only editable view in the binding; its text is neither read nor set here.
   */
  @NonNull
  public final EditText editComment;

  @NonNull
  public final TextView fromTimeTextView;

  @NonNull
  public final RelativeLayout fromTimeView;

  @NonNull
  public final ImageView markIconView;

  @NonNull
  public final ImageView servicePaletteButton;

  @NonNull
  public final RelativeLayout serviceSelectCombobox;

  @NonNull
  public final TextView serviceTitleTextView;

  @NonNull
  public final TextView toTimeTextView;

  @NonNull
  public final RelativeLayout toTimeView;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Private, so instances come only from bind, which passes every view already checked for null.
   */
  private ActivityAppointmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull TextView appointmentDateText,
      @NonNull RelativeLayout appointmentDateView,
      @NonNull RelativeLayout appointmentDentistView, @NonNull TextView appointmentSiteText,
      @NonNull RelativeLayout appointmentSiteView, @NonNull TextView dentistName,
      @NonNull EditText editComment, @NonNull TextView fromTimeTextView,
      @NonNull RelativeLayout fromTimeView, @NonNull ImageView markIconView,
      @NonNull ImageView servicePaletteButton, @NonNull RelativeLayout serviceSelectCombobox,
      @NonNull TextView serviceTitleTextView, @NonNull TextView toTimeTextView,
      @NonNull RelativeLayout toTimeView, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.appointmentDateText = appointmentDateText;
    this.appointmentDateView = appointmentDateView;
    this.appointmentDentistView = appointmentDentistView;
    this.appointmentSiteText = appointmentSiteText;
    this.appointmentSiteView = appointmentSiteView;
    this.dentistName = dentistName;
    this.editComment = editComment;
    this.fromTimeTextView = fromTimeTextView;
    this.fromTimeView = fromTimeView;
    this.markIconView = markIconView;
    this.servicePaletteButton = servicePaletteButton;
    this.serviceSelectCombobox = serviceSelectCombobox;
    this.serviceTitleTextView = serviceTitleTextView;
    this.toTimeTextView = toTimeTextView;
    this.toTimeView = toTimeView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppointmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppointmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so root is the inflated layout itself; attaching it by hand afterwards
    // keeps bind working on that root.
    View root = inflater.inflate(R.layout.activity_appointment, parent, false);
    // A null parent with attachToParent true throws NullPointerException on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppointmentBinding bind(@NonNull View rootView) {
    // Set before each lookup so the code after the labeled block knows which id failed.
    int id;
    // Breaking out of this block is the only way to reach the throw below, because the block ends
    // in a return.
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      // Each R.id name must exist in the layout, so renaming a view there requires the matching
      // change here.
      id = R.id.appointment_date_text;
      TextView appointmentDateText = ViewBindings.findChildViewById(rootView, id);
      if (appointmentDateText == null) {
        break missingId;
      }

      id = R.id.appointment_date_view;
      RelativeLayout appointmentDateView = ViewBindings.findChildViewById(rootView, id);
      if (appointmentDateView == null) {
        break missingId;
      }

      id = R.id.appointment_dentist_view;
      RelativeLayout appointmentDentistView = ViewBindings.findChildViewById(rootView, id);
      if (appointmentDentistView == null) {
        break missingId;
      }

      id = R.id.appointment_site_text;
      TextView appointmentSiteText = ViewBindings.findChildViewById(rootView, id);
      if (appointmentSiteText == null) {
        break missingId;
      }

      id = R.id.appointment_site_view;
      RelativeLayout appointmentSiteView = ViewBindings.findChildViewById(rootView, id);
      if (appointmentSiteView == null) {
        break missingId;
      }

      id = R.id.dentist_name;
      TextView dentistName = ViewBindings.findChildViewById(rootView, id);
      if (dentistName == null) {
        break missingId;
      }

      // Typed lookup: a view with this id that is not an EditText makes the assignment throw
      // ClassCastException rather than producing null.
      id = R.id.edit_comment;
      EditText editComment = ViewBindings.findChildViewById(rootView, id);
      if (editComment == null) {
        break missingId;
      }

      id = R.id.from_time_text_view;
      TextView fromTimeTextView = ViewBindings.findChildViewById(rootView, id);
      if (fromTimeTextView == null) {
        break missingId;
      }

      id = R.id.from_time_view;
      RelativeLayout fromTimeView = ViewBindings.findChildViewById(rootView, id);
      if (fromTimeView == null) {
        break missingId;
      }

      // Lookups search the descendants of the root's children, so these views may sit at any depth
      // below the root but not be the root itself.
      id = R.id.mark_icon_view;
      ImageView markIconView = ViewBindings.findChildViewById(rootView, id);
      if (markIconView == null) {
        break missingId;
      }

      id = R.id.service_palette_button;
      ImageView servicePaletteButton = ViewBindings.findChildViewById(rootView, id);
      if (servicePaletteButton == null) {
        break missingId;
      }

      id = R.id.service_select_combobox;
      RelativeLayout serviceSelectCombobox = ViewBindings.findChildViewById(rootView, id);
      if (serviceSelectCombobox == null) {
        break missingId;
      }

      id = R.id.service_title_text_view;
      TextView serviceTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (serviceTitleTextView == null) {
        break missingId;
      }

      id = R.id.to_time_text_view;
      TextView toTimeTextView = ViewBindings.findChildViewById(rootView, id);
      if (toTimeTextView == null) {
        break missingId;
      }

      id = R.id.to_time_view;
      RelativeLayout toTimeView = ViewBindings.findChildViewById(rootView, id);
      if (toTimeView == null) {
        break missingId;
      }

      // Checked last, so it is reported only when every earlier id was found.
      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order exactly, since several
      // neighbours share a type and a swap would still compile.
      return new ActivityAppointmentBinding((ConstraintLayout) rootView, appBar,
          appointmentDateText, appointmentDateView, appointmentDentistView, appointmentSiteText,
          appointmentSiteView, dentistName, editComment, fromTimeTextView, fromTimeView,
          markIconView, servicePaletteButton, serviceSelectCombobox, serviceTitleTextView,
          toTimeTextView, toTimeView, toolbar);
    }
    // The message carries the full resource name of the missing id, such as
    // "com.torbezo.camera:id/toolbar".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
