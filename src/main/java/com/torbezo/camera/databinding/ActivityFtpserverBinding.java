/*
 * Ties the activity_ftpserver layout to an app bar, a text view, a button and a toolbar under a
 * ConstraintLayout root. The inflate overloads build the tree and delegate to bind, which can also
 * be called on an existing tree. bind resolves the four ids in a fixed order and throws
 * NullPointerException with the resource name of the first one it cannot find. A successful call
 * therefore returns a binding whose fields are all non-null.
 */
package com.torbezo.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torbezo.camera.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

public final class ActivityFtpserverBinding implements ViewBinding {
  /**
   * Private, and returned already typed through getRoot; it is the view passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final TextView ipAddressPortTextView;

  @NonNull
  public final Button startServerButton;

  @NonNull
  public final MaterialToolbar toolbar;

  private ActivityFtpserverBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull TextView ipAddressPortTextView,
      @NonNull Button startServerButton, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.ipAddressPortTextView = ipAddressPortTextView;
    this.startServerButton = startServerButton;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFtpserverBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no parent layout params and stays unattached until the
    // caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFtpserverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, even with a parent; addView below does that, so attachToParent
    // true with a null parent fails at that call.
    View root = inflater.inflate(R.layout.activity_ftpserver, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFtpserverBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a failure can name the missing view.
    int id;
    missingId: {
      id = R.id.app_bar;
      // First lookup. If several ids are missing, only app_bar, or the earliest absent id after
      // it, appears in the error.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.ip_address_port_text_view;
      TextView ipAddressPortTextView = ViewBindings.findChildViewById(rootView, id);
      if (ipAddressPortTextView == null) {
        break missingId;
      }

      id = R.id.start_server_button;
      Button startServerButton = ViewBindings.findChildViewById(rootView, id);
      if (startServerButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // If the root is not a ConstraintLayout, the cast throws ClassCastException after all four
      // lookups have succeeded.
      return new ActivityFtpserverBinding((ConstraintLayout) rootView, appBar, ipAddressPortTextView,
          startServerButton, toolbar);
    }
    // The id here belongs to whichever lookup broke out of the block, for example toolbar when
    // only the toolbar is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
