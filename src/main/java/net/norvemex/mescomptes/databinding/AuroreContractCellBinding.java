/*
 * Binds a CardView cell layout holding a contract's label, number and status text views to public
 * fields. Only the three-argument inflate exists here, so callers always supply a parent, and bind
 * rejects the tree unless all three text views are present.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class AuroreContractCellBinding implements ViewBinding {
  public final CardView rootCardView;

  public final TextView contractLabelTextView;

  public final TextView contractNumberTextView;

  public final TextView contractStatusTextView;

  public AuroreContractCellBinding(CardView rootView, TextView contractLabelTextView,
      TextView contractNumberTextView, TextView contractStatusTextView) {
    this.rootCardView = rootView;
    this.contractLabelTextView = contractLabelTextView;
    this.contractNumberTextView = contractNumberTextView;
    this.contractStatusTextView = contractStatusTextView;
  }

  @Override
  public CardView getRoot() {
    return rootCardView;
  }

  public static AuroreContractCellBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent supplies layout parameters while inflating; with attachToParent true it must be
    // non-null because addView is called on it.
    View root = inflater.inflate(R.layout.aurore_contract_cellview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AuroreContractCellBinding bind(View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.contractLabelTextView;
      TextView contractLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (contractLabelTextView == null) {
        break missingId;
      }

      id = R.id.contractNumberTextView;
      TextView contractNumberTextView = ViewBindings.findChildViewById(rootView, id);
      if (contractNumberTextView == null) {
        break missingId;
      }

      id = R.id.contractStatusTextView;
      TextView contractStatusTextView = ViewBindings.findChildViewById(rootView, id);
      if (contractStatusTextView == null) {
        break missingId;
      }

      // Casting the root fails with ClassCastException if the view handed to bind is not a
      // CardView.
      return new AuroreContractCellBinding((CardView) rootView, contractLabelTextView,
          contractNumberTextView, contractStatusTextView);
    }
    // Only reached by a break, with id holding the first absent view in the order label, number,
    // status; the message ends with its resource name in the form package:id/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
