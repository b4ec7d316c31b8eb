/*
 * Gives typed access to a side selection layout: a cancel button, twelve side image buttons
 * numbered 0 to 11, twelve check images numbered 1 to 12, and the root container. inflate builds
 * the view tree and passes it to bind, or bind takes a view that is already inflated. bind
 * resolves every child by id in the same order as the fields, and that order sorts names as text,
 * so 10 and 11 come before 2. It either returns a binding that holds all the views or stops at the
 * first id it cannot find and throws, naming that id. No state changes after construction.
 */
package com.torbezo.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torbezo.camera.R;

/**
 * Holds 26 public view references plus the private root; captureSideContainer and rootView refer
 * to the same object.
 */
public final class LayoutFilesSideSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The only Button among the children; every other child field is an ImageView.
   */
  @NonNull
  public final Button buttonCancel;

  /**
   * The side buttons are numbered from 0 and the checks from 1; each set has twelve members.
   */
  @NonNull
  public final ImageView buttonSide0;

  @NonNull
  public final ImageView buttonSide1;

  @NonNull
  public final ImageView buttonSide10;

  @NonNull
  public final ImageView buttonSide11;

  @NonNull
  public final ImageView buttonSide2;

  @NonNull
  public final ImageView buttonSide3;

  @NonNull
  public final ImageView buttonSide4;

  @NonNull
  public final ImageView buttonSide5;

  @NonNull
  public final ImageView buttonSide6;

  @NonNull
  public final ImageView buttonSide7;

  @NonNull
  public final ImageView buttonSide8;

  @NonNull
  public final ImageView buttonSide9;

  /**
   * Not a separate child: bind assigns it the root view itself.
   */
  @NonNull
  public final ConstraintLayout captureSideContainer;

  @NonNull
  public final ImageView check1;

  @NonNull
  public final ImageView check10;

  @NonNull
  public final ImageView check11;

  @NonNull
  public final ImageView check12;

  @NonNull
  public final ImageView check2;

  @NonNull
  public final ImageView check3;

  @NonNull
  public final ImageView check4;

  @NonNull
  public final ImageView check5;

  @NonNull
  public final ImageView check6;

  @NonNull
  public final ImageView check7;

  @NonNull
  public final ImageView check8;

  @NonNull
  public final ImageView check9;

  /**
   * Parameter order must match the argument order of the single call in bind; most arguments share
   * the ImageView type, so swapping two would still compile but store the wrong views.
   */
  private LayoutFilesSideSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonCancel, @NonNull ImageView buttonSide0, @NonNull ImageView buttonSide1,
      @NonNull ImageView buttonSide10, @NonNull ImageView buttonSide11,
      @NonNull ImageView buttonSide2, @NonNull ImageView buttonSide3, @NonNull ImageView buttonSide4,
      @NonNull ImageView buttonSide5, @NonNull ImageView buttonSide6, @NonNull ImageView buttonSide7,
      @NonNull ImageView buttonSide8, @NonNull ImageView buttonSide9,
      @NonNull ConstraintLayout captureSideContainer, @NonNull ImageView check1,
      @NonNull ImageView check10, @NonNull ImageView check11, @NonNull ImageView check12,
      @NonNull ImageView check2, @NonNull ImageView check3, @NonNull ImageView check4,
      @NonNull ImageView check5, @NonNull ImageView check6, @NonNull ImageView check7,
      @NonNull ImageView check8, @NonNull ImageView check9) {
    this.rootView = rootView;
    this.buttonCancel = buttonCancel;
    this.buttonSide0 = buttonSide0;
    this.buttonSide1 = buttonSide1;
    this.buttonSide10 = buttonSide10;
    this.buttonSide11 = buttonSide11;
    this.buttonSide2 = buttonSide2;
    this.buttonSide3 = buttonSide3;
    this.buttonSide4 = buttonSide4;
    this.buttonSide5 = buttonSide5;
    this.buttonSide6 = buttonSide6;
    this.buttonSide7 = buttonSide7;
    this.buttonSide8 = buttonSide8;
    this.buttonSide9 = buttonSide9;
    this.captureSideContainer = captureSideContainer;
    this.check1 = check1;
    this.check10 = check10;
    this.check11 = check11;
    this.check12 = check12;
    this.check2 = check2;
    this.check3 = check3;
    this.check4 = check4;
    this.check5 = check5;
    this.check6 = check6;
    this.check7 = check7;
    this.check8 = check8;
    this.check9 = check9;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFilesSideSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without container layout params and unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFilesSideSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, while the parent still shapes the root's layout
    // params; addView below does the attaching.
    View root = inflater.inflate(R.layout.layout_files_side_select, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFilesSideSelectBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its ID can be reported.
    int id;
    missingId: {
      // Lookups check button_cancel first, then the side buttons in text order 0, 1, 10, 11, 2 to
      // 9; if button_side_2 and button_side_10 are both missing, the message names button_side_10
      // because it is checked first.
      id = R.id.button_cancel;
      // findChildViewById infers its return type from this assignment, so an id found on a view of
      // another type throws ClassCastException here instead of taking the break path.
      Button buttonCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.button_side_0;
      // Searches only descendants of rootView; a rootView that is not a ViewGroup makes this and
      // every other lookup return null.
      ImageView buttonSide0 = ViewBindings.findChildViewById(rootView, id);
      if (buttonSide0 == null) {
        break missingId;
      }

      id = R.id.button_side_1;
      ImageView buttonSide1 = ViewBindings.findChildViewById(rootView, id);
      if (buttonSide1 == null) {
        break missingId;
      }

      id = R.id.button_side_10;
      ImageView buttonSide10 = ViewBindings.findChildViewById(rootView, id);
      if (buttonSide10 == null) {
        break missingId;
      }

      id = R.id.button_side_11;
      ImageView buttonSide11 = ViewBindings.findChildViewById(rootView, id);
      if (buttonSide11 == null) {
        break missingId;
      }

      id = R.id.button_side_2;
      ImageView buttonSide2 = ViewBindings.findChildViewById(rootView, id);
      if (buttonSide2 == null) {
        break missingId;
      }

      id = R.id.button_side_3;
      ImageView buttonSide3 = ViewBindings.findChildViewById(rootView, id);
      if (buttonSide3 == null) {
        break missingId;
      }

      id = R.id.button_side_4;
      ImageView buttonSide4 = ViewBindings.findChildViewById(rootView, id);
      if (buttonSide4 == null) {
        break missingId;
      }

      id = R.id.button_side_5;
      ImageView buttonSide5 = ViewBindings.findChildViewById(rootView, id);
      if (buttonSide5 == null) {
        break missingId;
      }

      id = R.id.button_side_6;
      ImageView buttonSide6 = ViewBindings.findChildViewById(rootView, id);
      if (buttonSide6 == null) {
        break missingId;
      }

      id = R.id.button_side_7;
      ImageView buttonSide7 = ViewBindings.findChildViewById(rootView, id);
      if (buttonSide7 == null) {
        break missingId;
      }

      id = R.id.button_side_8;
      ImageView buttonSide8 = ViewBindings.findChildViewById(rootView, id);
      if (buttonSide8 == null) {
        break missingId;
      }

      id = R.id.button_side_9;
      ImageView buttonSide9 = ViewBindings.findChildViewById(rootView, id);
      if (buttonSide9 == null) {
        break missingId;
      }

      // The root itself cannot be found by findChildViewById, so it is taken by a cast; if the
      // root is not a ConstraintLayout, ClassCastException is thrown here, after all thirteen
      // button lookups have passed.
      ConstraintLayout captureSideContainer = (ConstraintLayout) rootView;

      // Check lookups also follow text order: check1, check10, check11, check12, then check2 to
      // check9; with check3 and check12 both missing, check12 is reported.
      id = R.id.check1;
      ImageView check1 = ViewBindings.findChildViewById(rootView, id);
      if (check1 == null) {
        break missingId;
      }

      id = R.id.check10;
      ImageView check10 = ViewBindings.findChildViewById(rootView, id);
      if (check10 == null) {
        break missingId;
      }

      id = R.id.check11;
      ImageView check11 = ViewBindings.findChildViewById(rootView, id);
      if (check11 == null) {
        break missingId;
      }

      id = R.id.check12;
      ImageView check12 = ViewBindings.findChildViewById(rootView, id);
      if (check12 == null) {
        break missingId;
      }

      id = R.id.check2;
      ImageView check2 = ViewBindings.findChildViewById(rootView, id);
      if (check2 == null) {
        break missingId;
      }

      id = R.id.check3;
      ImageView check3 = ViewBindings.findChildViewById(rootView, id);
      if (check3 == null) {
        break missingId;
      }

      id = R.id.check4;
      ImageView check4 = ViewBindings.findChildViewById(rootView, id);
      if (check4 == null) {
        break missingId;
      }

      id = R.id.check5;
      ImageView check5 = ViewBindings.findChildViewById(rootView, id);
      if (check5 == null) {
        break missingId;
      }

      id = R.id.check6;
      ImageView check6 = ViewBindings.findChildViewById(rootView, id);
      if (check6 == null) {
        break missingId;
      }

      id = R.id.check7;
      ImageView check7 = ViewBindings.findChildViewById(rootView, id);
      if (check7 == null) {
        break missingId;
      }

      id = R.id.check8;
      ImageView check8 = ViewBindings.findChildViewById(rootView, id);
      if (check8 == null) {
        break missingId;
      }

      id = R.id.check9;
      ImageView check9 = ViewBindings.findChildViewById(rootView, id);
      if (check9 == null) {
        break missingId;
      }

      // Passes 27 arguments; captureSideContainer and the cast rootView are the same object, so
      // the cast here cannot fail once the earlier cast has passed.
      return new LayoutFilesSideSelectBinding((ConstraintLayout) rootView, buttonCancel,
          buttonSide0, buttonSide1, buttonSide10, buttonSide11, buttonSide2, buttonSide3,
          buttonSide4, buttonSide5, buttonSide6, buttonSide7, buttonSide8, buttonSide9,
          captureSideContainer, check1, check10, check11, check12, check2, check3, check4, check5,
          check6, check7, check8, check9);
    }
    // id still holds the value set just before the failed lookup, so it names exactly the view
    // that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers of bind and inflate declare nothing, and one
    // missing view fails the whole binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
