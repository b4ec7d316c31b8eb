/*
 * Gives typed access to the check mark, done icon and image views of the files list item layout.
 * inflate builds the view tree and passes it to bind; bind can also be called on a view that is
 * already inflated. bind looks up the three children in a fixed order and either returns the
 * binding or throws, naming the first id that is absent.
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

import com.torbezo.camera.R;

public final class LayoutFilesItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView checkView;

  @NonNull
  public final ImageView doneIcon;

  @NonNull
  public final ImageView imageView;

  private LayoutFilesItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView checkView, @NonNull ImageView doneIcon, @NonNull ImageView imageView) {
    this.rootView = rootView;
    this.checkView = checkView;
    this.doneIcon = doneIcon;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFilesItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFilesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here keeps the inflater from attaching, so the parent's layout params still apply and
    // attaching happens only through addView below.
    View root = inflater.inflate(R.layout.layout_files_item, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFilesItemBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its ID can be reported.
    int id;
    missingId: {
      // The lookups run checkView, done_icon, imageView; if checkView and imageView are both
      // missing, only checkView's id appears in the message.
      id = R.id.checkView;
      ImageView checkView = ViewBindings.findChildViewById(rootView, id);
      if (checkView == null) {
        break missingId;
      }

      id = R.id.done_icon;
      ImageView doneIcon = ViewBindings.findChildViewById(rootView, id);
      if (doneIcon == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new LayoutFilesItemBinding((ConstraintLayout) rootView, checkView, doneIcon,
          imageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
