/*
 * Binds an already inflated personal-loan result view that shows a title, a duration and a monthly
 * payment. Only bind is offered. It checks the duration, payment and title ids in that order and
 * fails with NullPointerException for the first one missing.
 */
package net.norvemex.mescomptes.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import fr.lorveto.shared.android.ui.view.AmountTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class PersonalLoanResult implements ViewBinding {
  public final LinearLayout root;

  public final TextView durationValue;

  /**
   * AmountTextView from the shared UI library, not a plain TextView, so a different view type
   * under this id makes the assignment in bind throw ClassCastException.
   */
  public final AmountTextView monthlyPaymentValue;

  public final TextView resultTitle;

  public PersonalLoanResult(LinearLayout root, TextView durationValue,
      AmountTextView monthlyPaymentValue, TextView resultTitle) {
    this.root = root;
    this.durationValue = durationValue;
    this.monthlyPaymentValue = monthlyPaymentValue;
    this.resultTitle = resultTitle;
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }

  public static PersonalLoanResult bind(View rootView) {
    int id;
    // id is set before each lookup, so the message names the first missing view among the three.
    // For example, a missing personalLoanResultTitle is reported only after the two values were
    // found.
    missingId: {
      id = R.id.personalLoanDurationValue;
      TextView durationValue = ViewBindings.findChildViewById(rootView, id);
      if (durationValue == null) {
        break missingId;
      }

      id = R.id.personalLoanMonthlyPaymentValue;
      AmountTextView monthlyPaymentValue = ViewBindings.findChildViewById(rootView, id);
      if (monthlyPaymentValue == null) {
        break missingId;
      }

      id = R.id.personalLoanResultTitle;
      TextView resultTitle = ViewBindings.findChildViewById(rootView, id);
      if (resultTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all three lookups succeed.
      return new PersonalLoanResult((LinearLayout) rootView, durationValue, monthlyPaymentValue,
          resultTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
