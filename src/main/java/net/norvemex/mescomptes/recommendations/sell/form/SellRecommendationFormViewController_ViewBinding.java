/*
 * Binds the form controller's fields to views found under a given root view and routes resume
 * button clicks to onClickResumeButton. unbind reverses both. Every lookup is required, so a
 * missing id or a view of the wrong type makes the constructor throw.
 */
package net.norvemex.mescomptes.recommendations.sell.form;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.norvemex.mescomptes.R;

public class SellRecommendationFormViewController_ViewBinding implements Unbinder  {

  public SellRecommendationFormViewController target;

  public View resumeButtonView;

  public SellRecommendationFormViewController_ViewBinding(final SellRecommendationFormViewController target, View source) {
    this.target = target;
    target.dateGridTextView = Utils.findRequiredViewAsType(source, R.id.sellRecommendationDateGridTextView, "field 'dateGridTextView'", TextView.class);
    target.supportLinearLayout = Utils.findRequiredViewAsType(source, R.id.sellRecommendationGridLinearLayout, "field 'supportLinearLayout'", LinearLayout.class);
    View view;
    // The button view is also kept in its own field, so unbind can remove the listener after the
    // target's reference is cleared.
    view = Utils.findRequiredView(source, R.id.sellRecommendationResumeButton, "field 'validationButton' and method 'onClickResumeButton'");
    target.validationButton = Utils.castView(view, R.id.sellRecommendationResumeButton, "field 'validationButton'", Button.class);
    resumeButtonView = view;
    // The debouncing listener drops clicks that arrive in quick succession, so a fast double tap
    // usually triggers only one validate call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickResumeButton();
      }
    });
    target.view = Utils.findRequiredViewAsType(source, R.id.sellRecommendationFormViewGroup, "field 'view'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    SellRecommendationFormViewController target = this.target;
    // A second unbind call finds target null and throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dateGridTextView = null;
    target.supportLinearLayout = null;
    target.validationButton = null;
    target.view = null;

    resumeButtonView.setOnClickListener(null);
    resumeButtonView = null;
  }
}
