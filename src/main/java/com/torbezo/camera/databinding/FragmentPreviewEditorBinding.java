/*
 * Binds the fragment_preview_editor layout to typed references. inflate builds the view tree and
 * hands its root to bind. bind looks up five required children by id and wraps three of them
 * (brightnessLayout, filtersLayout, rotateLayout) in their own binding objects. The private
 * constructor then stores everything in final fields. Callers reach the root through getRoot and
 * the children through the public fields, and a missing child makes bind throw rather than return
 * a partial binding.
 */
package com.torbezo.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrora.gpuimage.GPUImageView;
import com.torbezo.camera.R;

public final class FragmentPreviewEditorBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and returned only by getRoot, typed as
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the result of BrightnessLayoutBinding.bind on the child with id brightnessLayout, not
   * the raw child view; the same pattern applies to filtersLayout and rotateLayout.
   */
  @NonNull
  public final BrightnessLayoutBinding brightnessLayout;

  @NonNull
  public final FilterBarBinding filtersLayout;

  @NonNull
  public final ImageView overlayImageView;

  /**
   * The child with id pageView, typed as the library's GPUImageView rather than a plain View.
   */
  @NonNull
  public final GPUImageView pageView;

  @NonNull
  public final RotateLayoutBinding rotateLayout;

  private FragmentPreviewEditorBinding(@NonNull ConstraintLayout rootView,
      @NonNull BrightnessLayoutBinding brightnessLayout, @NonNull FilterBarBinding filtersLayout,
      @NonNull ImageView overlayImageView, @NonNull GPUImageView pageView,
      @NonNull RotateLayoutBinding rotateLayout) {
    this.rootView = rootView;
    this.brightnessLayout = brightnessLayout;
    this.filtersLayout = filtersLayout;
    this.overlayImageView = overlayImageView;
    this.pageView = pageView;
    this.rotateLayout = rotateLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPreviewEditorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with a null parent means the layout's own root layout params are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPreviewEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params can be built for it. attachToRoot is
    // always false so that inflate returns the layout's own root rather than the parent, which is
    // what bind needs; attaching happens separately below.
    View root = inflater.inflate(R.layout.fragment_preview_editor, parent, false);
    // attachToParent true with a null parent ends in a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPreviewEditorBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view; id then names it in the error below.
    int id;
    missingId: {
      id = R.id.brightnessLayout;
      View brightnessLayout = ViewBindings.findChildViewById(rootView, id);
      if (brightnessLayout == null) {
        break missingId;
      }
      // This nested binding is built before the later ids are checked, so if a later child is
      // missing this work is discarded and the exception is thrown anyway.
      BrightnessLayoutBinding binding_brightnessLayout = BrightnessLayoutBinding.bind(brightnessLayout);

      id = R.id.filtersLayout;
      View filtersLayout = ViewBindings.findChildViewById(rootView, id);
      if (filtersLayout == null) {
        break missingId;
      }
      FilterBarBinding binding_filtersLayout = FilterBarBinding.bind(filtersLayout);

      id = R.id.overlayImageView;
      ImageView overlayImageView = ViewBindings.findChildViewById(rootView, id);
      if (overlayImageView == null) {
        break missingId;
      }

      id = R.id.pageView;
      GPUImageView pageView = ViewBindings.findChildViewById(rootView, id);
      if (pageView == null) {
        break missingId;
      }

      id = R.id.rotateLayout;
      View rotateLayout = ViewBindings.findChildViewById(rootView, id);
      if (rotateLayout == null) {
        break missingId;
      }
      RotateLayoutBinding binding_rotateLayout = RotateLayoutBinding.bind(rotateLayout);

      // The cast assumes the view passed in is a ConstraintLayout; any other root type fails here
      // with ClassCastException, after all the lookups have succeeded.
      return new FragmentPreviewEditorBinding((ConstraintLayout) rootView, binding_brightnessLayout,
          binding_filtersLayout, overlayImageView, pageView, binding_rotateLayout);
    }
    // getResourceName turns the int id into package:type/entry form, so a missing pageView is
    // reported as "Missing required view with ID: com.torbezo.camera:id/pageView".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
