/*
 * Binds a fragment's fields to views in the given layout and wires the two sort tabs to their
 * click handlers; unbind reverses all of it. The constructor looks up each view by ID and fails if
 * one is missing or of the wrong type, so the layout must contain every listed ID. The binding
 * keeps its own references to the two tab views so that unbind can detach their listeners after
 * the fragment's fields are nulled.
 */
package net.norvemex.mescomptes.account.future;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;

import fr.lorveto.shared.android.ui.view.AmountTextView;

import net.norvemex.mescomptes.R;

public class FutureOperationsFragment_ViewBinding implements Unbinder {
  public FutureOperationsFragment target;

  public View orderByDateView;

  public View orderByTypeView;

  public FutureOperationsFragment_ViewBinding(final FutureOperationsFragment target,
      View source) {
    this.target = target;

    // The string names the field in the exception raised when the view is missing or has another
    // type.
    target.futureOperationsProgressBar = Utils.findRequiredViewAsType(source, R.id.futureOperationsProgressBar, "field 'futureOperationsProgressBar'", ProgressBar.class);
    target.futureDatesRecyclerView = Utils.findRequiredViewAsType(source, R.id.futureDatesRecyclerView, "field 'futureDatesRecyclerView'", RecyclerView.class);
    target.futureOperationsEmptyLayout = Utils.findRequiredViewAsType(source, R.id.futureOperationsEmptyLayout, "field 'futureOperationsEmptyLayout'", TextView.class);
    target.headerAppBarLayout = Utils.findRequiredViewAsType(source, R.id.headerAppBarLayout, "field 'headerAppBarLayout'", AppBarLayout.class);
    // Plain lookup with no cast, since the field is declared as View.
    target.orderControlsLayout = Utils.findRequiredView(source, R.id.orderControlsLayout, "field 'orderControlsLayout'");
    target.balanceDateTextView = Utils.findRequiredViewAsType(source, R.id.accountHeaderBalanceDateTextview, "field 'balanceDateTextView'", TextView.class);
    target.balanceTextView = Utils.findRequiredViewAsType(source, R.id.accountHeaderBalanceTextview, "field 'balanceTextView'", AmountTextView.class);
    target.futureMovementTextView = Utils.findRequiredViewAsType(source, R.id.accountHeaderFutureMovementTextview, "field 'futureMovementTextView'", AmountTextView.class);
    target.forecastBalanceTextView = Utils.findRequiredViewAsType(source, R.id.accountHeaderForecastBalanceTextview, "field 'forecastBalanceTextView'", AmountTextView.class);
    target.debtorDurationTextView = Utils.findRequiredViewAsType(source, R.id.accountHeaderDebtorDurationTextview, "field 'debtorDurationTextView'", TextView.class);
    View view;
    // Looked up once as a View so the same instance serves both the typed field and the click
    // listener.
    view = Utils.findRequiredView(source, R.id.orderByDateTextView, "field 'orderByDateTextView' and method 'onDateSelected'");
    target.orderByDateTextView = Utils.castView(view, R.id.orderByDateTextView, "field 'orderByDateTextView'", TextView.class);
    orderByDateView = view;
    // The debouncing listener ignores a further click that arrives too soon after the previous
    // one, so a quick double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDateSelected();
      }
    });
    view = Utils.findRequiredView(source, R.id.orderByTypeTextView, "field 'orderByTypeTextView' and method 'onTypeSelected'");
    target.orderByTypeTextView = Utils.castView(view, R.id.orderByTypeTextView, "field 'orderByTypeTextView'", TextView.class);
    orderByTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTypeSelected();
      }
    });
  }

  @Override
  public void unbind() {
    FutureOperationsFragment target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the guard above trips on any later call.
    this.target = null;

    target.futureOperationsProgressBar = null;
    target.futureDatesRecyclerView = null;
    target.futureOperationsEmptyLayout = null;
    target.headerAppBarLayout = null;
    target.orderControlsLayout = null;
    target.balanceDateTextView = null;
    target.balanceTextView = null;
    target.futureMovementTextView = null;
    target.forecastBalanceTextView = null;
    target.debtorDurationTextView = null;
    target.orderByDateTextView = null;
    target.orderByTypeTextView = null;

    // Listeners are removed so the views stop calling into the fragment.
    orderByDateView.setOnClickListener(null);
    orderByDateView = null;
    orderByTypeView.setOnClickListener(null);
    orderByTypeView = null;
  }
}
