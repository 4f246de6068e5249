/*
 * Connects a NewPfmCategoryWidgetViewHolder to its inflated card. The constructor looks up each
 * view by id into the holder's fields and makes two of them clickable: the donut flipper calls
 * onCategoryWidgetClick and the error button calls retry. unbind nulls the holder's fields and
 * detaches both listeners, and it throws if called a second time.
 */
package net.norvemex.mescomptes.dashboard.viewholder;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.norvemex.mescomptes.R;

public class NewPfmCategoryWidgetViewHolder_ViewBinding implements Unbinder {
  /**
   * Null after unbind; that null state is what guards against a repeated unbind.
   */
  public NewPfmCategoryWidgetViewHolder target;

  /**
   * Same view as target.viewFlipper, kept here so unbind can still detach its listener after the
   * holder field is cleared.
   */
  public View categoryClickView;

  public View retryView;

  public NewPfmCategoryWidgetViewHolder_ViewBinding(final NewPfmCategoryWidgetViewHolder target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click handler. The view is fetched once, cast to
    // ViewFlipper for the field, and the same reference gets the listener. As a result, taps the
    // flipper receives in any of its states reach onCategoryWidgetClick.
    view = Utils.findRequiredView(source, R.id.donutCardViewFlipper, "field 'viewFlipper' and method 'onCategoryWidgetClick'");
    target.viewFlipper = Utils.castView(view, R.id.donutCardViewFlipper, "field 'viewFlipper'", ViewFlipper.class);
    categoryClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onCategoryWidgetClick();
      }
    });
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.title_textView, "field 'titleTextView'", TextView.class);
    target.dateTextView = Utils.findRequiredViewAsType(source, R.id.date_textView, "field 'dateTextView'", TextView.class);
    target.amountTextView = Utils.findRequiredViewAsType(source, R.id.totalAmountTextView, "field 'amountTextView'", TextView.class);
    target.widgetErrorTextview = Utils.findRequiredViewAsType(source, R.id.widgetErrorText, "field 'widgetErrorTextview'", TextView.class);

    // Same pattern as the flipper: the retry button is both a typed field on the holder and the
    // click target.
    view = Utils.findRequiredView(source, R.id.widgetErrorButton, "field 'widgetErrorButton' and method 'retry'");
    target.widgetErrorButton = Utils.castView(view, R.id.widgetErrorButton, "field 'widgetErrorButton'", Button.class);
    retryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.retry();
      }
    });

    target.cellCategoryDonutHubPfmIsDisabledTitle = Utils.findRequiredViewAsType(source, R.id.cellCategoryDonutHubPfmIsDisabledTitle, "field 'cellCategoryDonutHubPfmIsDisabledTitle'", TextView.class);

    target.cellCategoryDonutHubEmptyPfmIsDisabledTitle = Utils.findRequiredViewAsType(source, R.id.cellCategoryDonutHubEmptyPfmIsDisabledTitle, "field 'cellCategoryDonutHubEmptyPfmIsDisabledTitle'", TextView.class);

  }

  @Override
  public void unbind() {
    NewPfmCategoryWidgetViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewFlipper = null;
    target.titleTextView = null;
    target.dateTextView = null;
    target.amountTextView = null;
    target.widgetErrorTextview = null;
    target.widgetErrorButton = null;

    target.cellCategoryDonutHubPfmIsDisabledTitle = null;
    target.cellCategoryDonutHubEmptyPfmIsDisabledTitle = null;

    // Uses the views kept on this object rather than the target fields, which were nulled just
    // above.
    categoryClickView.setOnClickListener(null);
    categoryClickView = null;
    retryView.setOnClickListener(null);
    retryView = null;
  }

}
