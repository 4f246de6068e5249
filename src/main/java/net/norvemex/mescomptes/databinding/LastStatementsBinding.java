/*
 * Binds a layout rooted in a ConstraintLayout that holds a ComposeView and a RecyclerView. bind
 * finds both by id and throws a NullPointerException naming the first missing one. Otherwise it
 * returns the references together with the cast root.
 */
package net.norvemex.mescomptes.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class LastStatementsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  /**
   * This is a classic view that can host Compose content. The binding only stores the reference
   * and sets no content on it.
   */
  @NonNull
  public final ComposeView filterButtonComposeView;

  /**
   * The list view is exposed without an adapter or layout manager, since nothing here configures
   * it.
   */
  @NonNull
  public final RecyclerView lastStatementsListRecyclerView;

  public LastStatementsBinding(@NonNull ConstraintLayout root,
      @NonNull ComposeView filterButtonComposeView,
      @NonNull RecyclerView lastStatementsListRecyclerView) {
    this.root = root;
    this.filterButtonComposeView = filterButtonComposeView;
    this.lastStatementsListRecyclerView = lastStatementsListRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * The filter view is searched first. If it is missing, id takes its value and the RecyclerView
   * is never looked up, so the message names only the first absent view.
   */
  @NonNull
  public static LastStatementsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      ComposeView filterButtonComposeView = ViewBindings.findChildViewById(rootView, R.id.filterButtonComposeView);
      if (filterButtonComposeView == null) {
        id = R.id.filterButtonComposeView;
        break missingId;
      }
      RecyclerView lastStatementsListRecyclerView = ViewBindings.findChildViewById(rootView, R.id.lastStatementsListRecyclerView);
      if (lastStatementsListRecyclerView == null) {
        id = R.id.lastStatementsListRecyclerView;
        break missingId;
      }

      // This cast to ConstraintLayout is reached only when both children were found.
      return new LastStatementsBinding((ConstraintLayout) rootView, filterButtonComposeView,
          lastStatementsListRecyclerView);
    }
    // Converts the id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
