/*
 * Binds the form controller's fields to views found by id under the source view, and each of these
 * lookups is required, so a missing view or a wrong type fails inside the constructor. The
 * validation button is looked up once and used both as a field and as the owner of a debouncing
 * click listener that calls onClickResumeButton. unbind reverses this by nulling the fields and
 * removing the listener. A second unbind throws IllegalStateException.
 */
package net.norvemex.mescomptes.recommendations.purchase.form;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.norvemex.mescomptes.R;

public class PurchaseRecommendationFormViewController_ViewBinding implements Unbinder {
  public PurchaseRecommendationFormViewController target;

  /**
   * Kept so that unbind can remove the click listener after the controller's field has been
   * cleared.
   */
  public View validationButtonView;

  public PurchaseRecommendationFormViewController_ViewBinding(
      final PurchaseRecommendationFormViewController target, View source) {
    this.target = target;

    View view;
    target.supportLinearLayout = Utils.findRequiredViewAsType(source, R.id.purchaseRecommendationGridLinearLayout, "field 'supportLinearLayout'", LinearLayout.class);
    target.dateStockTextView = Utils.findRequiredViewAsType(source, R.id.purchaseRecommendationDateStockTextView, "field 'dateStockTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.purchaseRecommendationValidationButton, "field 'validationButton' and method 'onClickResumeButton'");
    target.validationButton = Utils.castView(view, R.id.purchaseRecommendationValidationButton, "field 'validationButton'", Button.class);
    validationButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickResumeButton();
      }
    });
    target.view = Utils.findRequiredViewAsType(source, R.id.purchaseRecommendationFormView, "field 'view'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    PurchaseRecommendationFormViewController target = this.target;
    // target is set to null below, so this guard makes a repeated unbind fail loudly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.supportLinearLayout = null;
    target.dateStockTextView = null;
    target.validationButton = null;
    target.view = null;

    validationButtonView.setOnClickListener(null);
    validationButtonView = null;
  }
}
