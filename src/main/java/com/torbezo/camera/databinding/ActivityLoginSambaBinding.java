/*
 * Holds the views of activity_login_samba: the LinearLayout root, four text fields for server
 * name, server address, user name and password, an IP address label and the submit button. inflate
 * builds the tree and calls bind; bind can also wrap a tree inflated elsewhere. bind looks up all
 * six children by id and throws on the first one absent, so each binding's fields are non-null.
 */
package com.torbezo.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torbezo.camera.R;

public final class ActivityLoginSambaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText edtPassword;

  @NonNull
  public final EditText edtServerAddress;

  @NonNull
  public final EditText edtServerName;

  @NonNull
  public final EditText edtUsername;

  /**
   * Typed as a TextView rather than an EditText.
   */
  @NonNull
  public final TextView ipAddressTextView;

  private ActivityLoginSambaBinding(@NonNull LinearLayout rootView, @NonNull Button btnSubmit,
      @NonNull EditText edtPassword, @NonNull EditText edtServerAddress,
      @NonNull EditText edtServerName, @NonNull EditText edtUsername,
      @NonNull TextView ipAddressTextView) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.edtPassword = edtPassword;
    this.edtServerAddress = edtServerAddress;
    this.edtServerName = edtServerName;
    this.edtUsername = edtUsername;
    this.ipAddressTextView = ipAddressTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginSambaBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginSambaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach false so layout params come from it, and adding is then
    // done by hand; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_login_samba, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginSambaBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it naming the first missing view. Views are
    // checked in the order btnSubmit, edtPassword, edtServerAddress, edtServerName, edtUsername,
    // ip_address_text_view. If both edtPassword and edtUsername are absent, only edtPassword is
    // reported.
    missingId: {
      id = R.id.btnSubmit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.edtPassword;
      EditText edtPassword = ViewBindings.findChildViewById(rootView, id);
      if (edtPassword == null) {
        break missingId;
      }

      id = R.id.edtServerAddress;
      EditText edtServerAddress = ViewBindings.findChildViewById(rootView, id);
      if (edtServerAddress == null) {
        break missingId;
      }

      id = R.id.edtServerName;
      EditText edtServerName = ViewBindings.findChildViewById(rootView, id);
      if (edtServerName == null) {
        break missingId;
      }

      id = R.id.edtUsername;
      EditText edtUsername = ViewBindings.findChildViewById(rootView, id);
      if (edtUsername == null) {
        break missingId;
      }

      id = R.id.ip_address_text_view;
      TextView ipAddressTextView = ViewBindings.findChildViewById(rootView, id);
      if (ipAddressTextView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new ActivityLoginSambaBinding((LinearLayout) rootView, btnSubmit, edtPassword,
          edtServerAddress, edtServerName, edtUsername, ipAddressTextView);
    }
    // getResourceName gives a name of the form package:id/edtUsername for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
