/*
 * Binds an exchange-rates block whose ConstraintLayout root holds a title TextView, a rates
 * TextView and a divider View. bind looks up the three children by ID and exposes the root twice,
 * as rootView and as rootLayout. If a child is absent, it throws, naming the first missing ID.
 */
package net.norvemex.mescomptes.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class ExchangeRatesBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView internationalTransferConfirmationExchangeRatesTextView;

  @NonNull
  public final TextView internationalTransferConfirmationExchangeRatesTitleTextView;

  /**
   * This is the same object as rootView: it is taken from the cast root, not from a child lookup.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Typed as a plain View, so only View methods are available on it without a further cast.
   */
  @NonNull
  public final View transferConfirmationExchangeRatesDivider;

  public ExchangeRatesBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView internationalTransferConfirmationExchangeRatesTextView,
      @NonNull TextView internationalTransferConfirmationExchangeRatesTitleTextView,
      @NonNull ConstraintLayout rootLayout, @NonNull View transferConfirmationExchangeRatesDivider) {
    this.rootView = rootView;
    this.internationalTransferConfirmationExchangeRatesTextView = internationalTransferConfirmationExchangeRatesTextView;
    this.internationalTransferConfirmationExchangeRatesTitleTextView = internationalTransferConfirmationExchangeRatesTitleTextView;
    this.rootLayout = rootLayout;
    this.transferConfirmationExchangeRatesDivider = transferConfirmationExchangeRatesDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExchangeRatesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.internationalTransferConfirmationExchangeRatesTextView;
      TextView internationalTransferConfirmationExchangeRatesTextView = ViewBindings.findChildViewById(rootView, id);
      if (internationalTransferConfirmationExchangeRatesTextView == null) {
        break missingId;
      }

      id = R.id.internationalTransferConfirmationExchangeRatesTitleTextView;
      TextView internationalTransferConfirmationExchangeRatesTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (internationalTransferConfirmationExchangeRatesTitleTextView == null) {
        break missingId;
      }

      // The cast sits between the lookups. A root that is not a ConstraintLayout fails here with
      // ClassCastException, after both text lookups passed but before the divider is checked.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.transferConfirmationExchangeRatesDivider;
      View transferConfirmationExchangeRatesDivider = ViewBindings.findChildViewById(rootView, id);
      if (transferConfirmationExchangeRatesDivider == null) {
        break missingId;
      }

      // rootLayout is passed both as the root and as the rootLayout argument, so both fields point
      // at one view.
      return new ExchangeRatesBinding(rootLayout,
          internationalTransferConfirmationExchangeRatesTextView,
          internationalTransferConfirmationExchangeRatesTitleTextView, rootLayout,
          transferConfirmationExchangeRatesDivider);
    }
    // This point is reached only through a break, so id names the text view or divider that was
    // not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
