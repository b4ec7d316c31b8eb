/*
 * Binds fragment_patients: a ConstraintLayout root holding a RecyclerView, a TextView, and a
 * MaterialToolbar together with a title and an EditText. bind looks up the five child ids in a
 * fixed order and throws on the first one missing, so a built binding always has every field set.
 * Both inflate overloads inflate the layout and then call bind.
 */
package com.torbezo.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torbezo.camera.R;
import com.google.android.material.appbar.MaterialToolbar;

public final class FragmentPatientsBinding implements ViewBinding {
  /**
   * The inflated top view, cast to ConstraintLayout in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView noPatientsView;

  @NonNull
  public final RecyclerView patientsView;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final EditText toolbarEditText;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Private; the only caller is bind, after all five lookups succeeded.
   */
  private FragmentPatientsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView noPatientsView, @NonNull RecyclerView patientsView,
      @NonNull MaterialToolbar toolbar, @NonNull EditText toolbarEditText,
      @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.noPatientsView = noPatientsView;
    this.patientsView = patientsView;
    this.toolbar = toolbar;
    this.toolbarEditText = toolbarEditText;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPatientsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller places the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPatientsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params; attachToParent true needs it non-null
    // because of the addView below.
    View root = inflater.inflate(R.layout.fragment_patients, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPatientsBinding bind(@NonNull View rootView) {
    int id;
    // The ids mix snake and camel case exactly as the layout declares them; id is set before each
    // lookup so the exception names the right view.
    missingId: {
      id = R.id.no_patients_view;
      TextView noPatientsView = ViewBindings.findChildViewById(rootView, id);
      if (noPatientsView == null) {
        break missingId;
      }

      id = R.id.patientsView;
      RecyclerView patientsView = ViewBindings.findChildViewById(rootView, id);
      if (patientsView == null) {
        break missingId;
      }

      // Checked before toolbarEditText and toolbarTitle, so a layout lacking all three reports
      // toolbar.
      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbarEditText;
      EditText toolbarEditText = ViewBindings.findChildViewById(rootView, id);
      if (toolbarEditText == null) {
        break missingId;
      }

      id = R.id.toolbarTitle;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view; a root of another type fails at the cast.
      return new FragmentPatientsBinding((ConstraintLayout) rootView, noPatientsView,
          patientsView, toolbar, toolbarEditText, toolbarTitle);
    }
    // The failed id is turned into its resource name, e.g. com.torbezo.camera:id/patientsView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
