/*
 * Exposes the title TextView and RecyclerView list of a required-actions section rooted in a
 * ConstraintLayout. bind finds the list first, then the title, and returns a binding only when
 * both exist.
 */
package net.norvemex.mescomptes.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class RequiredActionsBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  /**
   * bind sets no adapter on this list, so it stays empty until a caller attaches one.
   */
  public final RecyclerView requiredActionsList;

  public final TextView requiredActionsTitle;

  public RequiredActionsBinding(ConstraintLayout rootView,
      RecyclerView requiredActionsList, TextView requiredActionsTitle) {
    this.rootView = rootView;
    this.requiredActionsList = requiredActionsList;
    this.requiredActionsTitle = requiredActionsTitle;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static RequiredActionsBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.rvRequiredActions;
      RecyclerView requiredActionsList = ViewBindings.findChildViewById(rootView, id);
      if (requiredActionsList == null) {
        break missingId;
      }

      id = R.id.tvRequiredActionsTitle;
      TextView requiredActionsTitle = ViewBindings.findChildViewById(rootView, id);
      if (requiredActionsTitle == null) {
        break missingId;
      }

      return new RequiredActionsBinding((ConstraintLayout) rootView, requiredActionsList,
          requiredActionsTitle);
    }
    // When the list is missing, the message names the list's id even if the title is missing too,
    // since the search stops at the first miss.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
