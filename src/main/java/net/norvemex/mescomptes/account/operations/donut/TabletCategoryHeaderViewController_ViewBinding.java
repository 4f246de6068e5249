/*
 * Butter Knife binding for TabletCategoryHeaderViewController. The constructor looks up each
 * required view in source, stores it in the controller's fields and routes back-button taps to
 * onCategoryBackClicked. unbind reverses this by nulling those fields and detaching the click
 * listener. A binding can be unbound only once.
 */
package net.norvemex.mescomptes.account.operations.donut;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.norvemex.mescomptes.R;

public class TabletCategoryHeaderViewController_ViewBinding implements Unbinder {
  public TabletCategoryHeaderViewController target;

  /**
   * Kept apart from the controller's field so that unbind can still remove the click listener
   * after it has nulled that field.
   */
  public View backButtonView;

  public TabletCategoryHeaderViewController_ViewBinding(final TabletCategoryHeaderViewController target, View source) {
    this.target = target;

    target.totalTitleTabletTextView = Utils.findRequiredViewAsType(source, R.id.totalTitleTabletTextView, "field 'totalTitleTabletTextView'", TextView.class);
    target.totalAmountTabletTextView = Utils.findRequiredViewAsType(source, R.id.totalAmountTabletTextView, "field 'totalAmountTabletTextView'", TextView.class);
    target.filteredCategoryLayout = Utils.findRequiredView(source, R.id.filteredCategoryLayout, "field 'filteredCategoryLayout'");
    View view;
    // One lookup serves both the field and the click method, so the error text names both if the
    // view is missing.
    view = Utils.findRequiredView(source, R.id.filteredCategorySelectedBackButton, "field 'filteredCategorySelectedBackButton' and method 'onCategoryBackClicked'");
    target.filteredCategorySelectedBackButton = view;
    backButtonView = view;
    // DebouncingOnClickListener drops extra clicks that arrive in quick succession, so a fast
    // double tap reaches onCategoryBackClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCategoryBackClicked();
      }
    });
    target.filteredCategoryTitleTextView = Utils.findRequiredViewAsType(source, R.id.filteredCategoryTitleTextView, "field 'filteredCategoryTitleTextView'", TextView.class);
    target.filteredCategoryCountTextView = Utils.findRequiredViewAsType(source, R.id.filteredCategoryCountTextView, "field 'filteredCategoryCountTextView'", TextView.class);
    target.filteredCategoryAmountTextView = Utils.findRequiredViewAsType(source, R.id.filteredCategoryAmountTextView, "field 'filteredCategoryAmountTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    TabletCategoryHeaderViewController target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.totalTitleTabletTextView = null;
    target.totalAmountTabletTextView = null;
    target.filteredCategoryLayout = null;
    target.filteredCategorySelectedBackButton = null;
    target.filteredCategoryTitleTextView = null;
    target.filteredCategoryCountTextView = null;
    target.filteredCategoryAmountTextView = null;

    // The listener is removed through backButtonView because
    // target.filteredCategorySelectedBackButton was already set to null above.
    backButtonView.setOnClickListener(null);
    backButtonView = null;
  }
}
