/*
 * Holds the views of activity_login_dropbox: the LinearLayout root, the toolbar, the root folder
 * name field and the submit button. inflate builds the tree and calls bind; bind can also wrap a
 * tree inflated elsewhere. bind looks up every required child by id and throws if one is absent,
 * so each binding's fields are non-null.
 */
package com.torbezo.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torbezo.camera.R;
import com.google.android.material.appbar.MaterialToolbar;

public final class ActivityLoginDropboxBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText rootFolderName;

  @NonNull
  public final MaterialToolbar toolbar;

  private ActivityLoginDropboxBinding(@NonNull LinearLayout rootView, @NonNull Button btnSubmit,
      @NonNull EditText rootFolderName, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.rootFolderName = rootFolderName;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginDropboxBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginDropboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach false so layout params come from it, and adding is then
    // done by hand; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_login_dropbox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginDropboxBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it naming the first missing view, checked in
    // the order btnSubmit, root_folder_name, toolbar.
    missingId: {
      id = R.id.btnSubmit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.root_folder_name;
      EditText rootFolderName = ViewBindings.findChildViewById(rootView, id);
      if (rootFolderName == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new ActivityLoginDropboxBinding((LinearLayout) rootView, btnSubmit, rootFolderName,
          toolbar);
    }
    // getResourceName gives a name of the form package:id/toolbar for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
