/*
 * Inflates and binds a beneficiary card: a CardView root with text views for the holder's IBAN,
 * name and status. inflate always inflates detached and attaches by hand when asked. bind checks
 * IBAN, then name, then status, and throws naming the first absent id.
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

public final class CellviewBeneficiaryBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final TextView holderIbanText;

  @NonNull
  public final TextView holderNameText;

  @NonNull
  public final TextView holderStatusText;

  public CellviewBeneficiaryBinding(@NonNull CardView rootView, @NonNull TextView holderIbanText,
      @NonNull TextView holderNameText, @NonNull TextView holderStatusText) {
    this.rootView = rootView;
    this.holderIbanText = holderIbanText;
    this.holderNameText = holderNameText;
    this.holderStatusText = holderStatusText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CellviewBeneficiaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned root as the card itself. The later addView attaches it, so
    // bind still receives the card.
    View root = inflater.inflate(R.layout.cellview_beneficiary, parent, false);
    // With attachToParent true, a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellviewBeneficiaryBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the view that could not be found.
    int id;
    // If both name and status are missing, the message names only the name's id, because the IBAN
    // lookup passes and the name is checked next.
    missingId: {
      id = R.id.beneficiaryHolderIbanTextView;
      TextView holderIbanText = ViewBindings.findChildViewById(rootView, id);
      if (holderIbanText == null) {
        break missingId;
      }

      id = R.id.beneficiaryHolderNameTextView;
      TextView holderNameText = ViewBindings.findChildViewById(rootView, id);
      if (holderNameText == null) {
        break missingId;
      }

      id = R.id.beneficiaryHolderStatusTextView;
      TextView holderStatusText = ViewBindings.findChildViewById(rootView, id);
      if (holderStatusText == null) {
        break missingId;
      }

      // The cast requires a CardView root; a root of any other type fails with ClassCastException.
      return new CellviewBeneficiaryBinding((CardView) rootView, holderIbanText, holderNameText,
          holderStatusText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
