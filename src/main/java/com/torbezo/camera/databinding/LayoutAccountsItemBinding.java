/*
 * Binds the layout_accounts_item layout to typed fields for five children: two ImageViews, two
 * TextViews and a CardView. inflate creates the tree and hands its root to bind. bind finds the
 * five children by id and either returns a complete binding or throws, naming the first id it
 * could not find. getRoot exposes the root ConstraintLayout.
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

public final class LayoutAccountsItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView accountLogo;

  @NonNull
  public final TextView accountName;

  @NonNull
  public final TextView accountTypeName;

  @NonNull
  public final CardView cardContainerView;

  /**
   * Typed as ImageView despite its name, so Button-specific methods are not available through this
   * field.
   */
  @NonNull
  public final ImageView deleteButton;

  private LayoutAccountsItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView accountLogo, @NonNull TextView accountName,
      @NonNull TextView accountTypeName, @NonNull CardView cardContainerView,
      @NonNull ImageView deleteButton) {
    this.rootView = rootView;
    this.accountLogo = accountLogo;
    this.accountName = accountName;
    this.accountTypeName = accountTypeName;
    this.cardContainerView = cardContainerView;
    this.deleteButton = deleteButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAccountsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAccountsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's own root for bind; the parent
    // only supplies layout params here.
    View root = inflater.inflate(R.layout.layout_accounts_item, parent, false);
    // A null parent combined with attachToParent true throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAccountsItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view; id then names it in the error below.
    int id;
    missingId: {
      // Lookups follow field order. For example, when account_logo and delete_button are both
      // absent, only account_logo appears in the exception.
      id = R.id.account_logo;
      ImageView accountLogo = ViewBindings.findChildViewById(rootView, id);
      if (accountLogo == null) {
        break missingId;
      }

      id = R.id.account_name;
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
      CardView cardContainerView = ViewBindings.findChildViewById(rootView, id);
      if (cardContainerView == null) {
        break missingId;
      }

      id = R.id.delete_button;
      ImageView deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails here with ClassCastException, after all five
      // lookups succeeded.
      return new LayoutAccountsItemBinding((ConstraintLayout) rootView, accountLogo, accountName,
          accountTypeName, cardContainerView, deleteButton);
    }
    // The message carries the full resource name, for example "Missing required view with ID:
    // com.torbezo.camera:id/account_name".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
