/*
 * Gives typed access to the account list item layout: a logo image, two text views for the account
 * name and type name, and a card container, all found under a ConstraintLayout root. inflate
 * builds the view tree and passes it to bind, or bind takes a view that is already inflated. bind
 * looks up the four children in a fixed order and either returns the binding or throws, naming the
 * first id it could not find. Every field is final and is set only in the private constructor.
 */
package com.torbezo.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torbezo.camera.R;

public final class LayoutListAccountsItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView accountLogo;

  @NonNull
  public final TextView accountName;

  @NonNull
  public final TextView accountTypeName;

  /**
   * Found by id as a child, so unlike the root it must carry card_container_view in the layout.
   */
  @NonNull
  public final CardView cardContainerView;

  private LayoutListAccountsItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView accountLogo, @NonNull TextView accountName,
      @NonNull TextView accountTypeName, @NonNull CardView cardContainerView) {
    this.rootView = rootView;
    this.accountLogo = accountLogo;
    this.accountName = accountName;
    this.accountTypeName = accountTypeName;
    this.cardContainerView = cardContainerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutListAccountsItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without container layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutListAccountsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false defers attaching to the addView below, while the parent still decides the root's
    // layout params.
    View root = inflater.inflate(R.layout.layout_list_accounts_item, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true, or NullPointerException is thrown.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutListAccountsItemBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its ID can be reported.
    int id;
    missingId: {
      // Lookup order is account_logo, account_name, account_type_name, card_container_view; when
      // several are missing, the earliest in that order is reported.
      id = R.id.account_logo;
      ImageView accountLogo = ViewBindings.findChildViewById(rootView, id);
      if (accountLogo == null) {
        break missingId;
      }

      id = R.id.account_name;
      // The TextView type comes from this assignment; a view of another type under account_name
      // throws ClassCastException rather than reaching the missing-view message.
      TextView accountName = ViewBindings.findChildViewById(rootView, id);
      if (accountName == null) {
        break missingId;
      }

      id = R.id.account_type_name;
      TextView accountTypeName = ViewBindings.findChildViewById(rootView, id);
      if (accountTypeName == null) {
        break missingId;
      }

      id = R.id.card_container_view;
      // Like the other lookups, this searches only the children of rootView and never matches
      // rootView itself.
      CardView cardContainerView = ViewBindings.findChildViewById(rootView, id);
      if (cardContainerView == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new LayoutListAccountsItemBinding((ConstraintLayout) rootView, accountLogo,
          accountName, accountTypeName, cardContainerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
