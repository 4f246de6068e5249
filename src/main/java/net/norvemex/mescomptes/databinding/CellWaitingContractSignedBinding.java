/*
 * Binds the cell_waiting_contract_signed_cosignatories row layout, holding a full-name, a pending
 * and a signature-date text view under a ConstraintLayout root. The one-argument inflate delegates
 * with no parent and no attachment. The three-argument form inflates detached, adds the view to
 * the parent only when asked, and then calls bind. bind looks up the three text views in order and
 * either returns a complete binding or throws with the first absent id.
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

public final class CellWaitingContractSignedBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView fullNameTextView;

  @NonNull
  public final TextView pendingTextView;

  @NonNull
  public final TextView signatureDateTextView;

  public CellWaitingContractSignedBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView fullNameTextView, @NonNull TextView pendingTextView,
      @NonNull TextView signatureDateTextView) {
    this.root = rootView;
    this.fullNameTextView = fullNameTextView;
    this.pendingTextView = pendingTextView;
    this.signatureDateTextView = signatureDateTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static CellWaitingContractSignedBinding inflate(@NonNull LayoutInflater inflater) {
    // The returned row has no parent, so the caller must place it in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellWaitingContractSignedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is still passed even though attachment is false, so a non-null parent lets the
    // inflater build layout params for the root from it.
    View root = inflater.inflate(R.layout.cell_waiting_contract_signed_cosignatories, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellWaitingContractSignedBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Example: if fullNameTextView and pendingTextView are found but signatureDateTextView is not,
    // id is left at R.id.signatureDateTextView and the break lands on the error path with that id.
    missingId: {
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

      id = R.id.signatureDateTextView;
      TextView signatureDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (signatureDateTextView == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after all three lookups succeed, so for a root of the
      // wrong type that also lacks a child, the missing id is reported first.
      return new CellWaitingContractSignedBinding((ConstraintLayout) rootView, fullNameTextView,
          pendingTextView, signatureDateTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
