/*
 * Wraps a list cell whose constraint-layout root holds a full-name text view and a pending text
 * view. inflate creates the tree, optionally attaches it and calls bind, which finds both children
 * by id and throws, naming the id, if either is missing.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class CellWaitingContractPendingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView fullNameTextView;

  @NonNull
  public final TextView pendingTextView;

  public CellWaitingContractPendingBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView fullNameTextView, @NonNull TextView pendingTextView) {
    this.rootView = rootView;
    this.fullNameTextView = fullNameTextView;
    this.pendingTextView = pendingTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellWaitingContractPendingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no parent layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellWaitingContractPendingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; attaching, if asked for, is done below and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.cell_waiting_contract_pending_cosignatories, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellWaitingContractPendingBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // The full name is checked first, so if both ids are absent the error names this one.
      id = R.id.fullNameTextView;
      TextView fullNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (fullNameTextView == null) {
        break missingId;
      }

      id = R.id.pendingTextView;
      TextView pendingTextView = ViewBindings.findChildViewById(rootView, id);
      if (pendingTextView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new CellWaitingContractPendingBinding((ConstraintLayout) rootView, fullNameTextView,
          pendingTextView);
    }
    // Only reached after a break, with id holding the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
