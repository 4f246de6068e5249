/*
 * Attaches a debounced click listener on the addBankButton view that calls the holder's onClick,
 * and removes it again on unbind.
 */
package net.norvemex.mescomptes.accountlist.displaymodel;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.norvemex.mescomptes.R;

public class AccountListAddBankViewHolder_ViewBinding implements Unbinder {
  public AccountListAddBankViewHolder target;

  public View addBankButtonView;

  public AccountListAddBankViewHolder_ViewBinding(final AccountListAddBankViewHolder target, View source) {
    this.target = target;

    View view;
    // Fails when the inflated cell has no addBankButton view; the quoted handler name appears in
    // the error.
    view = Utils.findRequiredView(source, R.id.addBankButton, "method 'onClick'");
    addBankButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws instead of repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Clearing the listener drops the button's reference to the holder.
    addBankButtonView.setOnClickListener(null);
    addBankButtonView = null;
  }
}
