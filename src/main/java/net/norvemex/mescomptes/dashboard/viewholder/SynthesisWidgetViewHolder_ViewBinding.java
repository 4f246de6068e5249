/*
 * Connects a SynthesisWidgetViewHolder to its inflated card. The constructor copies twelve
 * required views into the holder's fields and puts debounced click listeners on three views, which
 * call onSynthesisWidgetClick, retry and aggregateExternalAccount. unbind nulls those fields and
 * detaches the listeners. It may run only once, because the second call finds target cleared and
 * throws.
 */
package net.norvemex.mescomptes.dashboard.viewholder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ViewFlipper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import fr.lorveto.shared.android.ui.view.AmountTextView;

import net.norvemex.mescomptes.R;
import net.norvemex.mescomptes.ui.VisualizationBarView;

public class SynthesisWidgetViewHolder_ViewBinding implements Unbinder {
  public SynthesisWidgetViewHolder target;

  /**
   * The three clickable views are kept here because the holder has no field for them, and unbind
   * still needs them to remove the listeners.
   */
  public View synthesisWidgetView;

  public View retryView;

  public View addAccountLinkView;

  /**
   * Lookups run in order and stop at the first failure. A missing id or wrong view type throws
   * IllegalStateException whose message names the quoted field or method, so an incomplete layout
   * fails during binding.
   */
  public SynthesisWidgetViewHolder_ViewBinding(SynthesisWidgetViewHolder target, View source) {
    this.target = target;

    View view;
    target.viewFlipper = Utils.findRequiredViewAsType(source, R.id.viewFlipper, "field 'viewFlipper'", ViewFlipper.class);
    target.assetsLayout = Utils.findRequiredViewAsType(source, R.id.layout_widget_synthesis_assets, "field 'assetsLayout'", LinearLayout.class);
    target.assetsAmountTextView = Utils.findRequiredViewAsType(source, R.id.textview_widget_synthesis_assets_amount, "field 'assetsAmountTextView'", AmountTextView.class);
    target.assetsBarView = Utils.findRequiredViewAsType(source, R.id.barview_widget_synthesis_assets, "field 'assetsBarView'", VisualizationBarView.class);
    target.assetsLayoutContainer = Utils.findRequiredViewAsType(source, R.id.layout_widget_synthesis_assets_container, "field 'assetsLayoutContainer'", LinearLayout.class);
    target.creditsLayout = Utils.findRequiredViewAsType(source, R.id.widget_synthesis_my_credit, "field 'creditsLayout'", LinearLayout.class);
    target.creditsAmountTextView = Utils.findRequiredViewAsType(source, R.id.widget_synthesis_my_credit_amount, "field 'creditsAmountTextView'", AmountTextView.class);
    target.creditsBarView = Utils.findRequiredViewAsType(source, R.id.widget_synthesis_my_credit_bar, "field 'creditsBarView'", VisualizationBarView.class);
    target.creditsLayoutContainer = Utils.findRequiredViewAsType(source, R.id.widget_synthesis_my_credit_container, "field 'creditsLayoutContainer'", LinearLayout.class);
    target.containerActionsView = Utils.findRequiredViewAsType(source, R.id.widget_main_actions_container, "field 'containerActionsView'", LinearLayout.class);
    target.aggregationHighlightView = Utils.findRequiredView(source, R.id.aggregation_highlight_includes, "field 'aggregationHighlightView'");
    target.aggregationHighlightDivider = Utils.findRequiredView(source, R.id.aggregation_highlight_includes_divider, "field 'aggregationHighlightDivider'");
    // The listener captures the constructor's target parameter, not the field, so it keeps calling
    // that holder until unbind removes the listener.
    view = Utils.findRequiredView(source, R.id.synthesis_widget, "method 'onSynthesisWidgetClick'");
    synthesisWidgetView = view;
    // A click that arrives while an earlier debounced click is still pending is dropped, which
    // keeps a double tap from opening the accounts screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSynthesisWidgetClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.widgetErrorButton, "method 'retry'");
    retryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.retry();
      }
    });
    view = Utils.findRequiredView(source, R.id.aggregation_add_account_link, "method 'aggregateExternalAccount'");
    addAccountLinkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.aggregateExternalAccount();
      }
    });
  }

  @Override
  public void unbind() {
    SynthesisWidgetViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before anything else is what makes a repeated unbind throw above.
    this.target = null;

    target.viewFlipper = null;
    target.assetsLayout = null;
    target.assetsAmountTextView = null;
    target.assetsBarView = null;
    target.assetsLayoutContainer = null;
    target.creditsLayout = null;
    target.creditsAmountTextView = null;
    target.creditsBarView = null;
    target.creditsLayoutContainer = null;
    target.containerActionsView = null;
    target.aggregationHighlightView = null;
    target.aggregationHighlightDivider = null;

    // Listeners are detached as well as references cleared, since the views could otherwise keep
    // calling into the holder through the captured target.
    synthesisWidgetView.setOnClickListener(null);
    synthesisWidgetView = null;
    retryView.setOnClickListener(null);
    retryView = null;
    addAccountLinkView.setOnClickListener(null);
    addAccountLinkView = null;
  }
}
