/*
 * Binds an offers section with a title and a RecyclerView under a ConstraintLayout root. bind
 * looks up both children in order and either returns the binding or throws a NullPointerException
 * naming the first id it could not find.
 */
package net.norvemex.mescomptes.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class MoreOffersBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView moreOffersTitle;

  @NonNull
  public final RecyclerView offersRecyclerView;

  public MoreOffersBinding(@NonNull ConstraintLayout rootView, @NonNull TextView moreOffersTitle,
      @NonNull RecyclerView offersRecyclerView) {
    this.rootView = rootView;
    this.moreOffersTitle = moreOffersTitle;
    this.offersRecyclerView = offersRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MoreOffersBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The title is checked first, so a layout missing both views reports only the title's id.
      id = R.id.moreOffersTitle;
      TextView moreOffersTitle = ViewBindings.findChildViewById(rootView, id);
      if (moreOffersTitle == null) {
        break missingId;
      }

      id = R.id.offersRecyclerView;
      RecyclerView offersRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (offersRecyclerView == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout, which fails with ClassCastException if the layout uses
      // another root type.
      return new MoreOffersBinding((ConstraintLayout) rootView, moreOffersTitle,
          offersRecyclerView);
    }
    // Reached only through a break, with id set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
