/*
 * Connects the category card's views to the holder. It fills nine view fields and installs three
 * click listeners: one on the error button for retry, and one each on the card and on a separate
 * click view, both of which call onCategoryWidgetClick. unbind nulls those fields, detaches the
 * listeners and may run only once.
 */
package net.norvemex.mescomptes.dashboard.viewholder;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.norvemex.mescomptes.R;

public class CategoryWidgetViewHolder_ViewBinding implements Unbinder {
  public CategoryWidgetViewHolder target;

  public View viewWidgetErrorButton;

  public View viewCategoryWidget;

  public View viewClickView;

  public CategoryWidgetViewHolder_ViewBinding(final CategoryWidgetViewHolder target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from the layout or the view has another
    // type.
    target.viewFlipper = Utils.findRequiredViewAsType(source, R.id.viewFlipper, "field 'viewFlipper'", ViewFlipper.class);
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.widget_category_title, "field 'titleTextView'", TextView.class);
    target.dateTextView = Utils.findRequiredViewAsType(source, R.id.widget_category_date, "field 'dateTextView'", TextView.class);
    target.amountTextView = Utils.findRequiredViewAsType(source, R.id.widget_category_total_amount, "field 'amountTextView'", TextView.class);
    target.containerLinearLayout = Utils.findRequiredViewAsType(source, R.id.widget_category_container, "field 'containerLinearLayout'", LinearLayout.class);
    target.nothingContainerLayout = Utils.findRequiredViewAsType(source, R.id.nothingLayout, "field 'nothingContainerLayout'", FrameLayout.class);
    target.scrollView = Utils.findRequiredView(source, R.id.widet_category_scroll_view, "field 'scrollView'");
    target.widgetErrorTextview = Utils.findRequiredViewAsType(source, R.id.widgetErrorText, "field 'widgetErrorTextview'", TextView.class);
    // The error button is looked up once and used both as a field and as the retry click source.
    view = Utils.findRequiredView(source, R.id.widgetErrorButton, "field 'widgetErrorButton' and method 'retry'");
    // castView checks that the found view is a Button before assigning it.
    target.widgetErrorButton = Utils.castView(view, R.id.widgetErrorButton, "field 'widgetErrorButton'", Button.class);
    viewWidgetErrorButton = view;
    // Debouncing listeners ignore clicks that arrive too soon after a previous one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.retry();
      }
    });
    // The card and the click view lead to the same handler, so a tap on either opens the account
    // screen.
    view = Utils.findRequiredView(source, R.id.category_widget, "method 'onCategoryWidgetClick'");
    viewCategoryWidget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCategoryWidgetClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.clickView, "method 'onCategoryWidgetClick'");
    viewClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCategoryWidgetClick();
      }
    });
  }

  @Override
  public void unbind() {
    CategoryWidgetViewHolder target = this.target;
    // Throws on a second unbind, since the target is already cleared.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing target first makes any later unbind fail fast.
    this.target = null;

    target.viewFlipper = null;
    target.titleTextView = null;
    target.dateTextView = null;
    target.amountTextView = null;
    target.containerLinearLayout = null;
    target.nothingContainerLayout = null;
    target.scrollView = null;
    target.widgetErrorTextview = null;
    target.widgetErrorButton = null;

    // Listeners are removed so the views keep no reference to the holder.
    viewWidgetErrorButton.setOnClickListener(null);
    viewWidgetErrorButton = null;
    viewCategoryWidget.setOnClickListener(null);
    viewCategoryWidget = null;
    viewClickView.setOnClickListener(null);
    viewClickView = null;
  }
}
