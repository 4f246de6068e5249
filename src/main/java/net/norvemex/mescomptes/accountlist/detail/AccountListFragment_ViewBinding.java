/*
 * Wires the fragment's close-message view to onAggregationMessageCloseClick, and removes that
 * wiring again on unbind.
 */
package net.norvemex.mescomptes.accountlist.detail;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.norvemex.mescomptes.R;

public final class AccountListFragment_ViewBinding implements Unbinder {
  public AccountListFragment target;

  public View closeMessageView;

  public AccountListFragment_ViewBinding(AccountListFragment target, View source) {
    this.target = target;

    View view;
    // Fails when the layout has no home_close_message view; the quoted handler name is used in
    // that failure message.
    view = Utils.findRequiredView(source, R.id.home_close_message, "method 'onAggregationMessageCloseClick'");
    closeMessageView = view;
    // DebouncingOnClickListener ignores clicks that arrive while an earlier click is still being
    // debounced.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAggregationMessageCloseClick();
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws instead of repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing the listener drops the view's reference to the fragment through this binding.
    closeMessageView.setOnClickListener(null);
    closeMessageView = null;
  }
}
