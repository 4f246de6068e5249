/*
 * Binds an already-inflated layout rooted in a LinearLayout to one Button and two TextViews; only
 * bind is offered, so inflation happens elsewhere. bind checks the three ids in field order and
 * throws naming the first missing view; otherwise it returns a binding with all three set.
 */
package net.norvemex.mescomptes.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class QuotationOffersBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button allOffersButton;

  @NonNull
  public final TextView carQuotationTextView;

  @NonNull
  public final TextView homeQuotationTextView;

  public QuotationOffersBinding(@NonNull LinearLayout rootView, @NonNull Button allOffersButton,
      @NonNull TextView carQuotationTextView, @NonNull TextView homeQuotationTextView) {
    this.rootView = rootView;
    this.allOffersButton = allOffersButton;
    this.carQuotationTextView = carQuotationTextView;
    this.homeQuotationTextView = homeQuotationTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuotationOffersBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is reassigned before every lookup, so when allOffersButton is present but
      // carQuotationTextView is not, the break leaves id at carQuotationTextView.
      id = R.id.allOffersButton;
      Button allOffersButton = ViewBindings.findChildViewById(rootView, id);
      if (allOffersButton == null) {
        break missingId;
      }

      id = R.id.carQuotationTextView;
      TextView carQuotationTextView = ViewBindings.findChildViewById(rootView, id);
      if (carQuotationTextView == null) {
        break missingId;
      }

      id = R.id.homeQuotationTextView;
      TextView homeQuotationTextView = ViewBindings.findChildViewById(rootView, id);
      if (homeQuotationTextView == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root type fails with ClassCastException.
      return new QuotationOffersBinding((LinearLayout) rootView, allOffersButton,
          carQuotationTextView, homeQuotationTextView);
    }
    // getResourceName gives the package:type/entry name, so the message identifies the view by its
    // layout id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
