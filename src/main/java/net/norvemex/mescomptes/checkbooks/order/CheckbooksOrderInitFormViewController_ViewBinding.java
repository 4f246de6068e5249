/*
 * Binds the order form controller: the constructor finds each annotated view in source, casts it
 * into the controller's field, and attaches debounced click handlers that call
 * onValidateButtonClicked and onAccountEditTextClicked. The clicked views are also kept in this
 * object, so unbind can detach their listeners after nulling the controller's fields. unbind works
 * once; a second call throws because target is already null.
 */
package net.norvemex.mescomptes.checkbooks.order;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.norvemex.mescomptes.R;

public class CheckbooksOrderInitFormViewController_ViewBinding implements Unbinder {
  public CheckbooksOrderInitFormViewController target;

  /**
   * Held only so unbind can remove the listener; the controller's own field is nulled separately.
   */
  public View validateButtonView;

  /**
   * The account row has no field on the controller, so this reference is the only way unbind
   * reaches it.
   */
  public View accountView;

  public CheckbooksOrderInitFormViewController_ViewBinding(
      final CheckbooksOrderInitFormViewController target, View source) {
    this.target = target;

    target.checkbooksOrderInitLayout = Utils.findRequiredViewAsType(source, R.id.checkbooksOrderInitLayout, "field 'checkbooksOrderInitLayout'", ViewGroup.class);
    target.accountNameTextView = Utils.findRequiredViewAsType(source, R.id.accountNameTextView, "field 'accountNameTextView'", TextView.class);
    target.accountNumberTextView = Utils.findRequiredViewAsType(source, R.id.accountNumberTextView, "field 'accountNumberTextView'", TextView.class);
    target.checkbooksCountRadioGroup = Utils.findRequiredViewAsType(source, R.id.checkbooksCountRadioGroup, "field 'checkbooksCountRadioGroup'", RadioGroup.class);
    target.checkbookNumberOne = Utils.findRequiredViewAsType(source, R.id.checkbookNumberOne, "field 'checkbookNumberOne'", RadioButton.class);
    target.checkbookNumberTwo = Utils.findRequiredViewAsType(source, R.id.checkbookNumberTwo, "field 'checkbookNumberTwo'", RadioButton.class);
    target.checkbookNumberThree = Utils.findRequiredViewAsType(source, R.id.checkbookNumberThree, "field 'checkbookNumberThree'", RadioButton.class);
    target.checkbooksCountLabel = Utils.findRequiredViewAsType(source, R.id.checkbooksCountLabel, "field 'checkbooksCountLabel'", TextView.class);
    target.checkbooksOrderTypesRootLayout = Utils.findRequiredViewAsType(source, R.id.checkbooksOrderTypesRootLayout, "field 'checkbooksOrderTypesRootLayout'", ViewGroup.class);
    // One lookup serves both the field and the click handler, and the message names both so a
    // missing view reports each use.
    View view = Utils.findRequiredView(source, R.id.checkbooksOrderValidateButton, "field 'checkbooksOrderValidateButton' and method 'onValidateButtonClicked'");
    target.checkbooksOrderValidateButton = Utils.castView(view, R.id.checkbooksOrderValidateButton, "field 'checkbooksOrderValidateButton'", Button.class);
    validateButtonView = view;
    // DebouncingOnClickListener lets one click through and ignores further ones until a reset it
    // posts to the main thread runs, so a double tap calls onValidateButtonClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onValidateButtonClicked();
      }
    });
    target.checkbooksOrderDeliveryRadioGroup = Utils.findRequiredViewAsType(source, R.id.checkbooksOrderDeliveryRadioGroup, "field 'checkbooksOrderDeliveryRadioGroup'", RadioGroup.class);
    target.checkbooksCountContainer = Utils.findRequiredViewAsType(source, R.id.checkbooksCountContainer, "field 'checkbooksCountContainer'", ConstraintLayout.class);
    // Found as a plain View with no cast, since only its click is used.
    view = Utils.findRequiredView(source, R.id.checkbooksOrderAccountView, "method 'onAccountEditTextClicked'");
    accountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onAccountEditTextClicked();
      }
    });
  }

  @Override
  public void unbind() {
    CheckbooksOrderInitFormViewController target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.checkbooksOrderInitLayout = null;
    target.accountNameTextView = null;
    target.accountNumberTextView = null;
    target.checkbooksCountRadioGroup = null;
    target.checkbookNumberOne = null;
    target.checkbookNumberTwo = null;
    target.checkbookNumberThree = null;
    target.checkbooksCountLabel = null;
    target.checkbooksOrderTypesRootLayout = null;
    target.checkbooksOrderValidateButton = null;
    target.checkbooksOrderDeliveryRadioGroup = null;
    target.checkbooksCountContainer = null;

    // Listeners are removed before the references are dropped, so the views stop calling into a
    // target whose fields are now null.
    validateButtonView.setOnClickListener(null);
    validateButtonView = null;
    accountView.setOnClickListener(null);
    accountView = null;
  }
}
