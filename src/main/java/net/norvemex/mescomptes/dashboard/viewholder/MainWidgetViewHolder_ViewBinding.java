/*
 * Connects a MainWidgetViewHolder to its inflated layout. The constructor looks up eleven views by
 * id and stores them in the holder's public fields. It also attaches two click listeners, which
 * forward to the holder's onMainWidgetClick and retry. unbind reverses this by nulling those
 * fields and detaching both listeners, and it may be called only once per instance.
 */
package net.norvemex.mescomptes.dashboard.viewholder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.norvemex.mescomptes.R;
import net.norvemex.mescomptes.ui.ChartView;

public class MainWidgetViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound. unbind sets it to null, and that null is how a second unbind call is
   * detected.
   */
  public MainWidgetViewHolder target;

  /**
   * Click-only views are kept here rather than on the holder, so unbind can still reach them to
   * remove their listeners.
   */
  public View mainWidgetView;

  public View retryView;

  public MainWidgetViewHolder_ViewBinding(final MainWidgetViewHolder target, View source) {
    this.target = target;

    // Each findRequiredViewAsType throws if the id is absent or the view has another type. The
    // quoted text names the field in that error message.
    target.viewFlipper = Utils.findRequiredViewAsType(source, R.id.viewFlipper, "field 'viewFlipper'", ViewFlipper.class);
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.widget_main_account_title, "field 'titleTextView'", TextView.class);
    target.numberTextView = Utils.findRequiredViewAsType(source, R.id.widget_main_account_number, "field 'numberTextView'", TextView.class);
    target.balanceTextView = Utils.findRequiredViewAsType(source, R.id.widget_main_balance, "field 'balanceTextView'", TextView.class);
    target.dateTextView = Utils.findRequiredViewAsType(source, R.id.widget_main_balance_date, "field 'dateTextView'", TextView.class);
    target.upcomingContainer = Utils.findRequiredViewAsType(source, R.id.widget_main_upcoming, "field 'upcomingContainer'", LinearLayout.class);
    target.upcomingTextView = Utils.findRequiredViewAsType(source, R.id.widget_main_upcoming_value, "field 'upcomingTextView'", TextView.class);
    target.incomeChartView = Utils.findRequiredViewAsType(source, R.id.widget_main_chart, "field 'incomeChartView'", ChartView.class);
    target.containerActionsView = Utils.findRequiredViewAsType(source, R.id.widget_main_actions_container, "field 'containerActionsView'", LinearLayout.class);
    // Plain findRequiredView with no cast, so this field receives the view as a bare View.
    target.overdraftFacilitiesLayout = Utils.findRequiredView(source, R.id.overdraftFacilitiesLayout, "field 'overdraftFacilitiesLayout'");
    target.overdraftFacilitiesTextView = Utils.findRequiredViewAsType(source, R.id.overdraftFacilitiesTextView, "field 'overdraftFacilitiesTextView'", TextView.class);
    mainWidgetView = Utils.findRequiredView(source, R.id.main_widget, "method 'onMainWidgetClick'");
    // The debouncing listener drops a tap that arrives before the previous one has been handled,
    // so a quick double tap does not call onMainWidgetClick twice.
    mainWidgetView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onMainWidgetClick();
      }
    });
    retryView = Utils.findRequiredView(source, R.id.widgetErrorButton, "method 'retry'");
    retryView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.retry();
      }
    });
  }

  @Override
  public void unbind() {
    MainWidgetViewHolder target = this.target;
    // Clearing target before nulling the fields makes any later unbind throw here instead of
    // touching a released holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewFlipper = null;
    target.titleTextView = null;
    target.numberTextView = null;
    target.balanceTextView = null;
    target.dateTextView = null;
    target.upcomingContainer = null;
    target.upcomingTextView = null;
    target.incomeChartView = null;
    target.containerActionsView = null;
    target.overdraftFacilitiesLayout = null;
    target.overdraftFacilitiesTextView = null;

    // The listeners are removed as well, so these views no longer reference the holder through the
    // anonymous classes.
    mainWidgetView.setOnClickListener(null);
    mainWidgetView = null;
    retryView.setOnClickListener(null);
    retryView = null;
  }
}
