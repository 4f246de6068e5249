/*
 * Connects OpposedDebitStep1Activity's view fields and two click handlers to the inflated layout,
 * and undoes all of it in unbind. The constructor fills five typed fields plus choiceView, and
 * attaches debounced listeners that call the activity's two @OnClick methods. ButterKnife.bind in
 * the activity's onCreate is what creates this binding.
 */
package net.norvemex.mescomptes.oppodebit.step1;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.norvemex.mescomptes.R;

public class OpposedDebitStep1Activity_ViewBinding implements Unbinder {
  public OpposedDebitStep1Activity target;

  /**
   * Kept so unbind can detach the listener from the choice view.
   */
  public View choiceViewClick;

  /**
   * The validate button has no field on the activity; this reference exists only to clear its
   * listener.
   */
  public View validateButtonClick;

  public OpposedDebitStep1Activity_ViewBinding(final OpposedDebitStep1Activity target, View source) {
    this.target = target;

    View view;
    // A missing view, or one of the wrong class, raises an exception whose message includes the
    // quoted description.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.opposedViewFlipper = Utils.findRequiredViewAsType(source, R.id.opposedDebitViewFlipper, "field 'opposedViewFlipper'", ViewFlipper.class);
    target.opposedDebitErrorView = Utils.findRequiredViewAsType(source, R.id.opposedDebitErrorView, "field 'opposedDebitErrorView'", ViewGroup.class);
    target.labelTextView = Utils.findRequiredViewAsType(source, R.id.opposedDebitAccountLabelTextView, "field 'labelTextView'", TextView.class);
    target.numberTextView = Utils.findRequiredViewAsType(source, R.id.opposedDebitAccountNumberTextView, "field 'numberTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.opposedDebitAccountChoiceView, "field 'choiceView' and method 'choiceOpposedAccountOnClick'");
    target.choiceView = view;
    choiceViewClick = view;
    // Debouncing drops extra taps in the same frame, so a double tap does not open
    // ChoiceOpposedDebitActivity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.choiceOpposedAccountOnClick();
      }
    });
    // Only a listener is bound here; a double tap also cannot stack two step 2 activities.
    view = Utils.findRequiredView(source, R.id.oppositionDebitValidateAccountButton, "method 'validateAccountOnClick'");
    validateButtonClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.validateAccountOnClick();
      }
    });
  }

  @Override
  public void unbind() {
    OpposedDebitStep1Activity target = this.target;
    // A second unbind throws because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.opposedViewFlipper = null;
    target.opposedDebitErrorView = null;
    target.labelTextView = null;
    target.numberTextView = null;
    target.choiceView = null;

    // Removing the listeners drops the anonymous classes' references to the activity.
    choiceViewClick.setOnClickListener(null);
    choiceViewClick = null;
    validateButtonClick.setOnClickListener(null);
    validateButtonClick = null;
  }
}
