/*
 * Connects an ArbitrationRecommendationFormViewController to its layout. The constructor finds
 * each annotated view in the source view by id, stores it in the matching field and attaches the
 * validation button's click handler; unbind() reverses both.
 */
package net.norvemex.mescomptes.recommendations.arbitration.form;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.norvemex.mescomptes.R;

public class ArbitrationRecommendationFormViewController_ViewBinding implements Unbinder {
  public ArbitrationRecommendationFormViewController target;

  public View validationButtonView;

  /**
   * findRequiredViewAsType throws IllegalStateException when an id is missing or the view has
   * another type, so a layout lacking any of these views fails at bind time; the description
   * strings name the field in that message.
   */
  public ArbitrationRecommendationFormViewController_ViewBinding(
      final ArbitrationRecommendationFormViewController target, View source) {
    this.target = target;

    target.view = Utils.findRequiredViewAsType(source, R.id.arbitrationRecommendationViewGroup, "field 'view'", ViewGroup.class);
    target.dateGridTextView = Utils.findRequiredViewAsType(source, R.id.arbitrationRecommendationDateGridTextView, "field 'dateGridTextView'", TextView.class);
    target.supportSellLinearLayout = Utils.findRequiredViewAsType(source, R.id.arbitrationSellRecommendationGridLinearLayout, "field 'supportSellLinearLayout'", LinearLayout.class);
    target.supportPurchaseLinearLayout = Utils.findRequiredViewAsType(source, R.id.arbitrationAffectationRecommendationGridLinearLayout, "field 'supportPurchaseLinearLayout'", LinearLayout.class);
    target.totalTextView = Utils.findRequiredViewAsType(source, R.id.arbitrationRecommendationTotalTextView, "field 'totalTextView'", TextView.class);
    target.numberSupportsTextView = Utils.findRequiredViewAsType(source, R.id.arbitrationRecommendationNumberSupportsTextView, "field 'numberSupportsTextView'", TextView.class);
    target.numberSupportsLinearLayout = Utils.findRequiredViewAsType(source, R.id.arbitrationRecommendationNumberSupportsLinearLayout, "field 'numberSupportsLinearLayout'", LinearLayout.class);
    target.addSupportButton = Utils.findRequiredViewAsType(source, R.id.arbitrationRecommendationAddSupportButton, "field 'addSupportButton'", Button.class);
    View view;
    // The button is looked up as a plain View so that the same reference can be cast into the
    // field and kept in validationButtonView, which unbind() needs in order to detach the
    // listener.
    view = Utils.findRequiredView(source, R.id.arbitrationRecommendationValidationButton, "field 'validationButton' and method 'onClickValidateButton'");
    target.validationButton = Utils.castView(view, R.id.arbitrationRecommendationValidationButton, "field 'validationButton'", Button.class);
    validationButtonView = view;
    // DebouncingOnClickListener ignores clicks that arrive before the main-thread reset it posts
    // has run, so a quick double tap triggers validation once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickValidateButton();
      }
    });
    target.errorTotalTextView = Utils.findRequiredViewAsType(source, R.id.recommendationManageTotalErrorTextView, "field 'errorTotalTextView'", TextView.class);
    target.errorTotalView = Utils.findRequiredViewAsType(source, R.id.recommendationManageTotalErrorTriangleLinearLayout, "field 'errorTotalView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ArbitrationRecommendationFormViewController target = this.target;
    // A second unbind() throws IllegalStateException; target is cleared before the fields, so this
    // binding cannot be used again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view = null;
    target.dateGridTextView = null;
    target.supportSellLinearLayout = null;
    target.supportPurchaseLinearLayout = null;
    target.totalTextView = null;
    target.numberSupportsTextView = null;
    target.numberSupportsLinearLayout = null;
    target.addSupportButton = null;
    target.validationButton = null;
    target.errorTotalTextView = null;
    target.errorTotalView = null;

    // Removing the click listener stops later taps from calling into the released controller.
    validationButtonView.setOnClickListener(null);
    validationButtonView = null;
  }
}
