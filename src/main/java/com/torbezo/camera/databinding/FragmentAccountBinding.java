/*
 * Binds fragment_account: a ConstraintLayout root with a RecyclerView, a TextView and an included
 * floating-button menu, which gets its own binding. bind looks up the three ids in order and, for
 * the included menu, hands the found view to AccountsFabMenuBinding.bind before going on. Any
 * missing view stops binding with an exception.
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

public final class FragmentAccountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView accountListView;

  /**
   * A nested binding rather than a view; its root is the view found under fab_container.
   */
  @NonNull
  public final AccountsFabMenuBinding fabContainer;

  @NonNull
  public final TextView noAccountInfoView;

  private FragmentAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView accountListView, @NonNull AccountsFabMenuBinding fabContainer,
      @NonNull TextView noAccountInfoView) {
    this.rootView = rootView;
    this.accountListView = accountListView;
    this.fabContainer = fabContainer;
    this.noAccountInfoView = noAccountInfoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent needs a non-null parent, because the root is added to it after
    // inflation.
    View root = inflater.inflate(R.layout.fragment_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.accountListView;
      RecyclerView accountListView = ViewBindings.findChildViewById(rootView, id);
      if (accountListView == null) {
        break missingId;
      }

      id = R.id.fab_container;
      // Looked up as a plain View, since only the nested binding needs its parts.
      View fabContainer = ViewBindings.findChildViewById(rootView, id);
      if (fabContainer == null) {
        break missingId;
      }
      // The nested bind runs before no_account_info_view is checked, so a view missing inside the
      // menu throws from there, naming that view's id.
      AccountsFabMenuBinding binding_fabContainer = AccountsFabMenuBinding.bind(fabContainer);

      id = R.id.no_account_info_view;
      TextView noAccountInfoView = ViewBindings.findChildViewById(rootView, id);
      if (noAccountInfoView == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; any other root type throws a ClassCastException.
      return new FragmentAccountBinding((ConstraintLayout) rootView, accountListView,
          binding_fabContainer, noAccountInfoView);
    }
    // Names the first id that failed, e.g. com.torbezo.camera:id/no_account_info_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
