/*
 * View binding for the accounts_fab_menu layout, whose root is itself a FloatingActionMenu holding
 * four FloatingActionButton children. inflate builds the view tree and hands it to bind, which
 * looks up each required child by id in a fixed order and stops at the first one absent. A binding
 * object is built only when every child is found; otherwise bind throws a NullPointerException
 * naming the missing id. Callers then reach the views through the public final fields instead of
 * repeated lookups.
 */
package com.torbezo.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torbezo.camera.R;
import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;

public final class AccountsFabMenuBinding implements ViewBinding {
  @NonNull
  private final FloatingActionMenu rootView;

  /**
   * Same object as the root view, since the layout's root is the menu itself.
   */
  @NonNull
  public final FloatingActionMenu addFab;

  @NonNull
  public final FloatingActionButton dropboxButton;

  @NonNull
  public final FloatingActionButton googleDriveButton;

  @NonNull
  public final FloatingActionButton oneDriveButton;

  @NonNull
  public final FloatingActionButton sambaButton;

  private AccountsFabMenuBinding(@NonNull FloatingActionMenu rootView,
      @NonNull FloatingActionMenu addFab, @NonNull FloatingActionButton dropboxButton,
      @NonNull FloatingActionButton googleDriveButton,
      @NonNull FloatingActionButton oneDriveButton, @NonNull FloatingActionButton sambaButton) {
    this.rootView = rootView;
    this.addFab = addFab;
    this.dropboxButton = dropboxButton;
    this.googleDriveButton = googleDriveButton;
    this.oneDriveButton = oneDriveButton;
    this.sambaButton = sambaButton;
  }

  @Override
  @NonNull
  public FloatingActionMenu getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountsFabMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountsFabMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added by hand, so root is the new subtree; inflating with attach set
    // to true would return the parent instead, which bind could not cast.
    View root = inflater.inflate(R.layout.accounts_fab_menu, parent, false);
    // The parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountsFabMenuBinding bind(@NonNull View rootView) {
    FloatingActionMenu addFab = (FloatingActionMenu) rootView;

    // Holds the id last looked up so the error path after the labeled block can name it.
    int id;
    // Any null lookup breaks out to the throw below; the return at the end of the block is the
    // only success exit.
    missingId: {
      id = R.id.dropboxButton;
      FloatingActionButton dropboxButton = ViewBindings.findChildViewById(rootView, id);
      if (dropboxButton == null) {
        break missingId;
      }

      id = R.id.googleDriveButton;
      FloatingActionButton googleDriveButton = ViewBindings.findChildViewById(rootView, id);
      if (googleDriveButton == null) {
        break missingId;
      }

      id = R.id.oneDriveButton;
      FloatingActionButton oneDriveButton = ViewBindings.findChildViewById(rootView, id);
      if (oneDriveButton == null) {
        break missingId;
      }

      id = R.id.sambaButton;
      FloatingActionButton sambaButton = ViewBindings.findChildViewById(rootView, id);
      if (sambaButton == null) {
        break missingId;
      }

      return new AccountsFabMenuBinding((FloatingActionMenu) rootView, addFab, dropboxButton,
          googleDriveButton, oneDriveButton, sambaButton);
    }
    // Produces a name such as "com.torbezo.camera:id/sambaButton", so the exception identifies
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
