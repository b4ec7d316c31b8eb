/*
 * Ties the activity_documents layout to its views under a ConstraintLayout root: an app bar, a
 * toolbar, a RecyclerView, a text view and an included actions panel. The panel is wrapped in its
 * own LayoutDocumentsActionBarBinding, so its children are reached through that nested object. The
 * inflate overloads build the tree and pass it to bind. bind resolves each id in order, builds the
 * nested binding as soon as its view is found, and throws NullPointerException naming the first id
 * it cannot find.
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

public final class ActivityDocumentsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds a nested binding rather than a view; the panel's inner views are accessed through it.
   */
  @NonNull
  public final LayoutDocumentsActionBarBinding actionsPanel;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final RecyclerView documentListView;

  @NonNull
  public final TextView noDocumentInfoView;

  @NonNull
  public final MaterialToolbar toolbar;

  private ActivityDocumentsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutDocumentsActionBarBinding actionsPanel, @NonNull AppBarLayout appBar,
      @NonNull RecyclerView documentListView, @NonNull TextView noDocumentInfoView,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.actionsPanel = actionsPanel;
    this.appBar = appBar;
    this.documentListView = documentListView;
    this.noDocumentInfoView = noDocumentInfoView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDocumentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDocumentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. attachToParent true requires a non-null parent,
    // because addView is called on it directly.
    View root = inflater.inflate(R.layout.activity_documents, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDocumentsBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a failure can name the missing view.
    int id;
    missingId: {
      id = R.id.actionsPanel;
      // Fetched as a plain View because only its id matters here; the nested binding resolves the
      // panel's own children.
      View actionsPanel = ViewBindings.findChildViewById(rootView, id);
      if (actionsPanel == null) {
        break missingId;
      }
      // The nested bind runs before the app bar is looked up. If it throws, this method stops
      // there, and the error comes from the nested binding rather than from the message below.
      LayoutDocumentsActionBarBinding binding_actionsPanel = LayoutDocumentsActionBarBinding.bind(actionsPanel);

      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.documentListView;
      RecyclerView documentListView = ViewBindings.findChildViewById(rootView, id);
      if (documentListView == null) {
        break missingId;
      }

      id = R.id.no_document_info_view;
      TextView noDocumentInfoView = ViewBindings.findChildViewById(rootView, id);
      if (noDocumentInfoView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a ConstraintLayout. That happens
      // only after every lookup has succeeded.
      return new ActivityDocumentsBinding((ConstraintLayout) rootView, binding_actionsPanel, appBar,
          documentListView, noDocumentInfoView, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
