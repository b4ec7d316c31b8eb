/*
 * View binding for the activity_account_list_view layout with a RelativeLayout root. inflate
 * creates the tree detached, attaches it to the parent when asked and passes it to bind. bind
 * finds the three required children by id and throws a NullPointerException naming the first one
 * that is absent. Only when all three are found is the binding built, so its public fields are
 * never null.
 */
package com.torbezo.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torbezo.camera.R;

public final class ActivityAccountListViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView accountListView;

  @NonNull
  public final LinearLayout noAccountInfoContainer;

  @NonNull
  public final Button registerAccount;

  private ActivityAccountListViewBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView accountListView, @NonNull LinearLayout noAccountInfoContainer,
      @NonNull Button registerAccount) {
    this.rootView = rootView;
    this.accountListView = accountListView;
    this.noAccountInfoContainer = noAccountInfoContainer;
    this.registerAccount = registerAccount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountListViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled after inflating, so bind always gets the new root, and a null
    // parent is valid only when it is false.
    View root = inflater.inflate(R.layout.activity_account_list_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountListViewBinding bind(@NonNull View rootView) {
    int id;
    // The search order, list then container then button, decides which id is reported when several
    // are missing.
    missingId: {
      id = R.id.account_list_view;
      RecyclerView accountListView = ViewBindings.findChildViewById(rootView, id);
      if (accountListView == null) {
        break missingId;
      }

      id = R.id.no_account_info_container;
      LinearLayout noAccountInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (noAccountInfoContainer == null) {
        break missingId;
      }

      id = R.id.register_account;
      Button registerAccount = ViewBindings.findChildViewById(rootView, id);
      if (registerAccount == null) {
        break missingId;
      }

      // Casting the root assumes the layout's top element is a RelativeLayout.
      return new ActivityAccountListViewBinding((RelativeLayout) rootView, accountListView,
          noAccountInfoContainer, registerAccount);
    }
    // Reached only through a break, with id set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
