/*
 * Connects a RecommendationsWidgetViewHolder to its inflated views. The constructor looks up each
 * required view by id, stores it in the holder's fields and wires the error button to the holder's
 * retry. unbind then reverses all of that. It may run only once, since a second call finds target
 * already null and throws.
 */
package net.norvemex.mescomptes.dashboard.viewholder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.norvemex.mescomptes.R;

public class RecommendationsWidgetViewHolder_ViewBinding implements Unbinder {
  public RecommendationsWidgetViewHolder target;

  public View retryView;

  /**
   * Each Utils lookup throws IllegalStateException naming the quoted field or method when source
   * lacks the id or the view has the wrong type. A layout missing any of these ids therefore fails
   * during binding rather than later through a null field.
   */
  public RecommendationsWidgetViewHolder_ViewBinding(RecommendationsWidgetViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.viewFlipper = Utils.findRequiredViewAsType(source, R.id.viewFlipper, "field 'viewFlipper'", ViewFlipper.class);
    target.widgetProgressBar = Utils.findRequiredViewAsType(source, R.id.widgetProgressBar, "field 'widgetProgressBar'", ProgressBar.class);
    target.widgetGridLayout = Utils.findRequiredView(source, R.id.widgetRecommendationsLayout, "field 'widgetGridLayout'");
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.widgetRecommendationsTitle, "field 'titleTextView'", TextView.class);
    target.messageTextView = Utils.findRequiredViewAsType(source, R.id.widgetRecommendationsMessage, "field 'messageTextView'", TextView.class);
    target.containerLinearLayout = Utils.findRequiredViewAsType(source, R.id.widgetRecommendationsContainer, "field 'containerLinearLayout'", LinearLayout.class);
    target.valueTextView = Utils.findRequiredViewAsType(source, R.id.widgetRecommendationsNumberValue, "field 'valueTextView'", TextView.class);
    target.numberTextView = Utils.findRequiredViewAsType(source, R.id.widgetRecommendationsNumberText, "field 'numberTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.widgetErrorButton, "method 'retry'");
    retryView = view;
    // The debouncing listener drops a click that arrives while an earlier debounced click is still
    // pending, so a double tap on the error button triggers one retry.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.retry();
      }
    });
  }

  @Override
  public void unbind() {
    RecommendationsWidgetViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewFlipper = null;
    target.widgetProgressBar = null;
    target.widgetGridLayout = null;
    target.titleTextView = null;
    target.messageTextView = null;
    target.containerLinearLayout = null;
    target.valueTextView = null;
    target.numberTextView = null;

    // The button is kept in retryView only so its listener can be detached here; otherwise the
    // view would keep holding the listener and, through it, the target.
    retryView.setOnClickListener(null);
    retryView = null;
  }
}
