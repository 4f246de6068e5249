/*
 * Binds the views of a cashback summary panel rooted in a ConstraintLayout: the pending amount and
 * its icon, the earned amount, and the total paid amount together with its FrameLayout container.
 * bind is the only way in. It takes an already inflated root, looks up five children by id in
 * order, and either returns a binding holding all of them or throws.
 */
package net.norvemex.mescomptes.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class CashbackSummaryBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final TextView cashbackPendingAmount;

  public final ImageView cashbackPendingIcon;

  public final TextView cashbackSummaryEarnedAmount;

  /**
   * The FrameLayout container and the text view inside it are held as separate fields, each from
   * its own lookup.
   */
  public final FrameLayout totalPaidCashbackContainer;

  public final TextView totalPaidCashbackAmount;

  public CashbackSummaryBinding(ConstraintLayout rootView, TextView cashbackPendingAmount,
      ImageView cashbackPendingIcon, TextView cashbackSummaryEarnedAmount,
      FrameLayout totalPaidCashbackContainer, TextView totalPaidCashbackAmount) {
    this.rootView = rootView;
    this.cashbackPendingAmount = cashbackPendingAmount;
    this.cashbackPendingIcon = cashbackPendingIcon;
    this.cashbackSummaryEarnedAmount = cashbackSummaryEarnedAmount;
    this.totalPaidCashbackContainer = totalPaidCashbackContainer;
    this.totalPaidCashbackAmount = totalPaidCashbackAmount;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static CashbackSummaryBinding bind(View rootView) {
    int id;
    missingId: {
      // The lookup order decides which id is reported when several are absent: the pending amount
      // is checked first and the paid total text last.
      id = R.id.cashbackPendingAmountTextView;
      TextView cashbackPendingAmount = ViewBindings.findChildViewById(rootView, id);
      if (cashbackPendingAmount == null) {
        break missingId;
      }

      id = R.id.cashbackPendingIcon;
      ImageView cashbackPendingIcon = ViewBindings.findChildViewById(rootView, id);
      if (cashbackPendingIcon == null) {
        break missingId;
      }

      id = R.id.cashbackSummaryEarnedAmountTextView;
      TextView cashbackSummaryEarnedAmount = ViewBindings.findChildViewById(rootView, id);
      if (cashbackSummaryEarnedAmount == null) {
        break missingId;
      }

      id = R.id.totalPaidCashbackAmountContainer;
      FrameLayout totalPaidCashbackContainer = ViewBindings.findChildViewById(rootView, id);
      if (totalPaidCashbackContainer == null) {
        break missingId;
      }

      id = R.id.totalPaidCashbackAmountTextView;
      TextView totalPaidCashbackAmount = ViewBindings.findChildViewById(rootView, id);
      if (totalPaidCashbackAmount == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout; any other root type throws
      // ClassCastException, but only after all five children were found.
      return new CashbackSummaryBinding((ConstraintLayout) rootView, cashbackPendingAmount,
          cashbackPendingIcon, cashbackSummaryEarnedAmount, totalPaidCashbackContainer,
          totalPaidCashbackAmount);
    }
    // getResourceName turns the int id into its readable resource name for the message; an id
    // unknown to the resources makes it throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
