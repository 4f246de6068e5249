/*
 * Binds the two TextViews of the cell_account_empty_state layout under a CardView root. inflate
 * builds the layout and hands its root to bind. bind finds each child by id and throws
 * NullPointerException naming the first one missing; only then does it cast the root and build the
 * binding.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class EmptyStateCellBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final TextView emptyStateBtn;

  @NonNull
  public final TextView emptyStateLabel;

  public EmptyStateCellBinding(@NonNull CardView rootView, @NonNull TextView emptyStateBtn,
      @NonNull TextView emptyStateLabel) {
    this.rootView = rootView;
    this.emptyStateBtn = emptyStateBtn;
    this.emptyStateLabel = emptyStateLabel;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyStateCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // The inflater is told not to attach so it returns this layout's root instead of parent; the
    // attach that follows needs a non-null parent.
    View root = inflater.inflate(R.layout.cell_account_empty_state, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyStateCellBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    // id is set before each search, so a break leaves it on the missing view. With both children
    // absent, emptyStateBtn is reported because it is checked first.
    missingId: {
      id = R.id.emptyStateBtn;
      TextView emptyStateBtn = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateBtn == null) {
        break missingId;
      }

      id = R.id.emptyStateLabel;
      TextView emptyStateLabel = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateLabel == null) {
        break missingId;
      }

      // The cast to CardView comes after both lookups, so a root of another type fails here with
      // ClassCastException rather than with a missing-id message.
      return new EmptyStateCellBinding((CardView) rootView, emptyStateBtn, emptyStateLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
