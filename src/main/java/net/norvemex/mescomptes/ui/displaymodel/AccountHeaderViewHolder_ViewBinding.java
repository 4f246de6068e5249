/*
 * Connects an AccountHeaderViewHolder's five view fields to views inside its inflated row, and
 * later releases them. ButterKnife.bind finds this class by its name and calls the constructor,
 * which looks up each id under the given root view. unbind drops the holder reference and then
 * nulls every field it set.
 */
package net.norvemex.mescomptes.ui.displaymodel;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import fr.lorveto.shared.android.ui.view.AmountTextView;

import net.norvemex.mescomptes.R;

public class AccountHeaderViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the holder until unbind sets it to null. A second unbind detects that null and fails.
   */
  public AccountHeaderViewHolder viewHolder;

  public AccountHeaderViewHolder_ViewBinding(AccountHeaderViewHolder viewHolder, View view) {
    this.viewHolder = viewHolder;

    // findRequiredViewAsType throws instead of returning null when the id is missing or the view
    // has another type. The quoted text names the field in that error.
    viewHolder.balanceDateTextView = Utils.findRequiredViewAsType(view, R.id.accountHeaderBalanceDateTextview, "field 'balanceDateTextView'", TextView.class);
    viewHolder.balanceTextView = Utils.findRequiredViewAsType( view, R.id.accountHeaderBalanceTextview, "field 'balanceTextView'", AmountTextView.class);
    viewHolder.futureMovementTextView = Utils.findRequiredViewAsType(view, R.id.accountHeaderFutureMovementTextview, "field 'futureMovementTextView'", AmountTextView.class);
    viewHolder.forecastBalanceTextView = Utils.findRequiredViewAsType(view, R.id.accountHeaderForecastBalanceTextview, "field 'forecastBalanceTextView'", AmountTextView.class);
    viewHolder.debtorDurationTextView = Utils.findRequiredViewAsType(view, R.id.accountHeaderDebtorDurationTextview, "field 'debtorDurationTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    AccountHeaderViewHolder holder = this.viewHolder;
    // Calling unbind twice throws rather than silently doing nothing.
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    } else {
      this.viewHolder = null;

      // After this, any later bind on the holder fails with NullPointerException instead of
      // writing to released views.
      holder.balanceDateTextView = null;
      holder.balanceTextView = null;
      holder.futureMovementTextView = null;
      holder.forecastBalanceTextView = null;
      holder.debtorDurationTextView = null;
    }
  }
}
