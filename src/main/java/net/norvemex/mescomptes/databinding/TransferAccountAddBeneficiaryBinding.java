/*
 * Binds a CardView root to an image and a text view of an add-beneficiary card. bind casts the
 * root, finds both children by id and throws a NullPointerException naming the first one missing.
 * cardView and rootView hold the same card.
 */
package net.norvemex.mescomptes.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class TransferAccountAddBeneficiaryBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView addBeneficiaryImageView;

  @NonNull
  public final TextView addBeneficiaryTextView;

  public TransferAccountAddBeneficiaryBinding(@NonNull CardView rootView,
      @NonNull CardView cardView, @NonNull ImageView addBeneficiaryImageView,
      @NonNull TextView addBeneficiaryTextView) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.addBeneficiaryImageView = addBeneficiaryImageView;
    this.addBeneficiaryTextView = addBeneficiaryTextView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static TransferAccountAddBeneficiaryBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the exception can name it.
    int id;
    missingId: {
      // The cast comes first here, so a root that is not a CardView fails with a
      // ClassCastException before any lookup.
      CardView cardView = (CardView) rootView;

      id = R.id.transferAccountAddBeneficiaryImageView;
      ImageView addBeneficiaryImageView = ViewBindings.findChildViewById(rootView, id);
      if (addBeneficiaryImageView == null) {
        break missingId;
      }

      id = R.id.transferAccountAddBeneficiaryTextView;
      TextView addBeneficiaryTextView = ViewBindings.findChildViewById(rootView, id);
      if (addBeneficiaryTextView == null) {
        break missingId;
      }

      // The root is passed twice: once as rootView and once as cardView, the result of the earlier
      // cast.
      return new TransferAccountAddBeneficiaryBinding((CardView) rootView, cardView,
          addBeneficiaryImageView, addBeneficiaryTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
