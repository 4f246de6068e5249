/*
 * Binds an account list item from an inflated ConstraintLayout, finding the amount, number, title
 * and variation views by id in that order and storing them in final public fields. The first id
 * that cannot be found stops the search and becomes a NullPointerException whose message carries
 * that id's resource name. A layout missing several of these views therefore reports only the
 * earliest one in this order.
 */
package net.norvemex.mescomptes.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.lorveto.shared.android.ui.view.AmountTextView;

import net.norvemex.mescomptes.R;

public final class AccountItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AmountTextView amount;

  @NonNull
  public final TextView number;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView variation;

  public AccountItemBinding(@NonNull ConstraintLayout rootView, @NonNull AmountTextView amount,
      @NonNull TextView number, @NonNull TextView title, @NonNull TextView variation) {
    this.rootView = rootView;
    this.amount = amount;
    this.number = number;
    this.title = title;
    this.variation = variation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.accountAmountTextView;
      AmountTextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.accountNumberTextView;
      TextView number = ViewBindings.findChildViewById(rootView, id);
      if (number == null) {
        break missingId;
      }

      id = R.id.accountTitleTextView;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.accountVariationTextView;
      TextView variation = ViewBindings.findChildViewById(rootView, id);
      if (variation == null) {
        break missingId;
      }

      // The root is cast only after all four lookups succeed, so a missing child is reported ahead
      // of a root of the wrong type.
      return new AccountItemBinding((ConstraintLayout) rootView, amount, number, title, variation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
