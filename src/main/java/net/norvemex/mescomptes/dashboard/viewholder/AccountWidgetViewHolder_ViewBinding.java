/*
 * Looks up the account card's views, stores them in the holder's fields and routes error-button
 * clicks to retry; unbind reverses this once.
 */
package net.norvemex.mescomptes.dashboard.viewholder;

import android.view.View;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.norvemex.mescomptes.R;

public class AccountWidgetViewHolder_ViewBinding implements Unbinder {
  public AccountWidgetViewHolder target;

  public View viewWidgetErrorButton;

  public AccountWidgetViewHolder_ViewBinding(AccountWidgetViewHolder target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the view is absent or, for typed lookups, of the wrong class.
    target.viewFlipper = Utils.findRequiredViewAsType(source, R.id.viewFlipper, "field 'viewFlipper'", ViewFlipper.class);
    target.overdraftFacilitiesLayout = Utils.findRequiredView(source, R.id.overdraftFacilitiesLayout, "field 'overdraftFacilitiesLayout'");
    target.overdraftFacilitiesTextView = Utils.findRequiredViewAsType(source, R.id.overdraftFacilitiesTextView, "field 'overdraftFacilitiesTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.widgetErrorButton, "method 'retry'");
    viewWidgetErrorButton = view;
    // The debouncing listener drops clicks that come too quickly after one another, so one tap
    // triggers one retry.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.retry();
      }
    });
  }

  @Override
  public void unbind() {
    AccountWidgetViewHolder target = this.target;
    // A second unbind throws, since the target was already cleared.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.viewFlipper = null;
    target.overdraftFacilitiesLayout = null;
    target.overdraftFacilitiesTextView = null;

    // The listener is detached so the button stops referring to the holder.
    viewWidgetErrorButton.setOnClickListener(null);
    viewWidgetErrorButton = null;
  }
}
