/*
 * View binding for the activity_account layout: inflate builds the view tree detached, optionally
 * adds it to a parent, and passes it to bind. bind looks up the list, app bar, included menu, info
 * text and toolbar by id in that order, and the first one missing ends the search with a
 * NullPointerException naming its id. The included menu is wrapped in its own
 * AccountsFabMenuBinding, so its buttons are reached through fabContainer.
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

public final class ActivityAccountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView accountListView;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * A nested binding for the included menu rather than a raw view.
   */
  @NonNull
  public final AccountsFabMenuBinding fabContainer;

  @NonNull
  public final TextView noAccountInfoView;

  @NonNull
  public final MaterialToolbar toolbar;

  private ActivityAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView accountListView, @NonNull AppBarLayout appBar,
      @NonNull AccountsFabMenuBinding fabContainer, @NonNull TextView noAccountInfoView,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.accountListView = accountListView;
    this.appBar = appBar;
    this.fabContainer = fabContainer;
    this.noAccountInfoView = noAccountInfoView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout parameters of the XML root are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.accountListView;
      RecyclerView accountListView = ViewBindings.findChildViewById(rootView, id);
      if (accountListView == null) {
        break missingId;
      }

      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.fab_container;
      View fabContainer = ViewBindings.findChildViewById(rootView, id);
      if (fabContainer == null) {
        break missingId;
      }
      // Binding the include checks its four buttons now, so a layout missing one of them fails
      // here with that button's id before the later ids are tried.
      AccountsFabMenuBinding binding_fabContainer = AccountsFabMenuBinding.bind(fabContainer);

      id = R.id.no_account_info_view;
      TextView noAccountInfoView = ViewBindings.findChildViewById(rootView, id);
      if (noAccountInfoView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new ActivityAccountBinding((ConstraintLayout) rootView, accountListView, appBar,
          binding_fabContainer, noAccountInfoView, toolbar);
    }
    // Resolves id to its full resource name, such as "com.torbezo.camera:id/toolbar", for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
