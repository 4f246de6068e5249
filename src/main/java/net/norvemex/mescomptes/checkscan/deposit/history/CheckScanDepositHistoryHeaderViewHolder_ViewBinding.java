/*
 * Binds the header TextView and the nested RecyclerView of a
 * CheckScanDepositHistoryHeaderViewHolder from a source view, failing if either id is absent or of
 * another type. unbind nulls both fields and the target, and throws IllegalStateException if the
 * binding was already cleared.
 */
package net.norvemex.mescomptes.checkscan.deposit.history;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.norvemex.mescomptes.R;

public class CheckScanDepositHistoryHeaderViewHolder_ViewBinding implements Unbinder {
  public CheckScanDepositHistoryHeaderViewHolder target;

  public CheckScanDepositHistoryHeaderViewHolder_ViewBinding(
      CheckScanDepositHistoryHeaderViewHolder target, View source) {
    this.target = target;

    target.checkScanStep2HeaderTextView = Utils.findRequiredViewAsType(source, R.id.checkScanStep2HeaderTextView, "field 'checkScanStep2HeaderTextView'", TextView.class);
    target.checkScanStep2ContentRecyclerView = Utils.findRequiredViewAsType(source, R.id.checkScanStep2ContentRecyclerView, "field 'checkScanStep2ContentRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CheckScanDepositHistoryHeaderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means a repeat unbind is caught by the check above.
    this.target = null;

    target.checkScanStep2HeaderTextView = null;
    target.checkScanStep2ContentRecyclerView = null;
  }
}
