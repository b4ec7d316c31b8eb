/*
 * Gives typed access to the patients list item layout: a ConstraintLayout root that also serves as
 * swipeLayout, a control container, edit and delete containers with their icons, and an included
 * layout at drag_item wrapped in its own nested binding. inflate builds the view tree and passes
 * it to bind, or bind takes a view that is already inflated. bind looks up the children in a fixed
 * order and hands the drag_item subtree to LayoutPatientsItemContainerBinding.bind. It either
 * returns the combined binding or throws, naming the first id it could not find.
 */
package com.torbezo.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torbezo.camera.R;

public final class LayoutPatientsItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout controlContainer;

  @NonNull
  public final LinearLayout deleteTaskContainer;

  /**
   * Holds a nested binding rather than a view, so the views inside drag_item are reached through
   * it and its own root stands for the drag item view.
   */
  @NonNull
  public final LayoutPatientsItemContainerBinding dragItem;

  @NonNull
  public final LinearLayout editTaskContainer;

  /**
   * Set by bind to the root itself, so it is the same object that getRoot() returns.
   */
  @NonNull
  public final ConstraintLayout swipeLayout;

  @NonNull
  public final ImageView taskDelete;

  @NonNull
  public final ImageView taskEdit;

  private LayoutPatientsItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout controlContainer, @NonNull LinearLayout deleteTaskContainer,
      @NonNull LayoutPatientsItemContainerBinding dragItem,
      @NonNull LinearLayout editTaskContainer, @NonNull ConstraintLayout swipeLayout,
      @NonNull ImageView taskDelete, @NonNull ImageView taskEdit) {
    this.rootView = rootView;
    this.controlContainer = controlContainer;
    this.deleteTaskContainer = deleteTaskContainer;
    this.dragItem = dragItem;
    this.editTaskContainer = editTaskContainer;
    this.swipeLayout = swipeLayout;
    this.taskDelete = taskDelete;
    this.taskEdit = taskEdit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPatientsItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no container layout params and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPatientsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach set to false keeps that parent's layout params and
    // leaves attaching to addView below.
    View root = inflater.inflate(R.layout.layout_patients_item, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, or NullPointerException is thrown.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPatientsItemBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its ID can be reported.
    int id;
    missingId: {
      // Lookup order is control_container, delete_task_container, drag_item, edit_task_container,
      // task_delete, task_edit; with delete_task_container and task_edit both missing,
      // delete_task_container is reported.
      id = R.id.control_container;
      LinearLayout controlContainer = ViewBindings.findChildViewById(rootView, id);
      if (controlContainer == null) {
        break missingId;
      }

      id = R.id.delete_task_container;
      LinearLayout deleteTaskContainer = ViewBindings.findChildViewById(rootView, id);
      if (deleteTaskContainer == null) {
        break missingId;
      }

      id = R.id.drag_item;
      // Looked up as a plain View because its own children are resolved by the nested binding, not
      // here.
      View dragItem = ViewBindings.findChildViewById(rootView, id);
      if (dragItem == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so the nested binding is built even when a later id
      // here turns out to be missing and the whole call then throws.
      LayoutPatientsItemContainerBinding binding_dragItem = LayoutPatientsItemContainerBinding.bind(dragItem);

      id = R.id.edit_task_container;
      LinearLayout editTaskContainer = ViewBindings.findChildViewById(rootView, id);
      if (editTaskContainer == null) {
        break missingId;
      }

      // The root cannot be found through findChildViewById, which searches only children, so it is
      // cast; a root of another type throws ClassCastException here, after the first four lookups
      // have passed.
      ConstraintLayout swipeLayout = (ConstraintLayout) rootView;

      id = R.id.task_delete;
      ImageView taskDelete = ViewBindings.findChildViewById(rootView, id);
      if (taskDelete == null) {
        break missingId;
      }

      id = R.id.task_edit;
      ImageView taskEdit = ViewBindings.findChildViewById(rootView, id);
      if (taskEdit == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter order; controlContainer,
      // deleteTaskContainer and editTaskContainer share a type, so swapping any two would compile
      // but store the wrong views.
      return new LayoutPatientsItemBinding((ConstraintLayout) rootView, controlContainer,
          deleteTaskContainer, binding_dragItem, editTaskContainer, swipeLayout, taskDelete,
          taskEdit);
    }
    // id still holds the id set before the failed lookup; if drag_item is missing, the message
    // names drag_item, not anything inside it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
