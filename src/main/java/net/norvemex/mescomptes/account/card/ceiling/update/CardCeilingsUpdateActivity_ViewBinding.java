/*
 * Binds the activity's error frame, view flippers, form, resume, validation and toolbar views from
 * a source view, and wires three buttons to the activity's click handlers through debouncing
 * listeners. Each lookup fails at once when an id is missing or its view has the wrong type. The
 * three clicked views are kept on this binding so that unbind can detach their listeners. unbind
 * may run only once after the constructor: it nulls every bound field, and a second call throws.
 */
package net.norvemex.mescomptes.account.card.ceiling.update;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ViewFlipper;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.norvemex.mescomptes.R;
import net.norvemex.mescomptes.ui.view.LoadingButton;

/**
 * Injecteur de la vue
 */
public class CardCeilingsUpdateActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. unbind uses null here to detect a repeated call.
   */
  public CardCeilingsUpdateActivity target;

  /**
   * Kept only so unbind can remove their listeners. Only the finish button is also stored on the
   * activity; the validation and next-step views are not.
   */
  public View finishButtonView;
  public View validationButtonView;
  public View nextStepButtonView;

  @UiThread
  public CardCeilingsUpdateActivity_ViewBinding(final CardCeilingsUpdateActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view is not of the given class.
    // The quoted description names the field in that error.
    target.frameError = Utils.findRequiredViewAsType(source, R.id.frameError, "field 'frameError'", FrameLayout.class);
    target.viewFlipperGeneral = Utils.findRequiredViewAsType(source, R.id.general, "field 'viewFlipperGeneral'", ViewFlipper.class);
    target.viewFlipperContent = Utils.findRequiredViewAsType(source, R.id.content, "field 'viewFlipperContent'", ViewFlipper.class);
    target.form = Utils.findRequiredViewAsType(source, R.id.form, "field 'form'", ViewGroup.class);
    target.resume = Utils.findRequiredViewAsType(source, R.id.resume, "field 'resume'", ViewGroup.class);
    target.validation = Utils.findRequiredViewAsType(source, R.id.validation, "field 'validation'", ViewGroup.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The finish button is looked up once as a plain View and then cast, so the field and the
    // click listener share the same view.
    View view = Utils.findRequiredView(source, R.id.cardCeilingsValidationFinishButton, "field 'cardCeilingsValidationFinishButton' and method 'onClickUpdateValidationFinish'");
    target.cardCeilingsValidationFinishButton = Utils.castView(view, R.id.cardCeilingsValidationFinishButton, "field 'cardCeilingsValidationFinishButton'", LoadingButton.class);
    finishButtonView = view;
    // The debouncing listener drops repeated clicks that arrive in quick succession, so one tap
    // does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickUpdateValidationFinish();
      }
    });
    // These two buttons are bound for their clicks only; no activity field receives them.
    view = Utils.findRequiredView(source, R.id.cardCeilingsUpdateValidationButton, "method 'onClickUpdateValidation'");
    validationButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickUpdateValidation();
      }
    });
    view = Utils.findRequiredView(source, R.id.cardCeilingsUpdateNextStepButton, "method 'onClickUpdateResume'");
    nextStepButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickUpdateResume();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CardCeilingsUpdateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later unbind hits the guard above.
    this.target = null;

    target.frameError = null;
    target.viewFlipperGeneral = null;
    target.viewFlipperContent = null;
    target.form = null;
    target.resume = null;
    target.validation = null;
    target.toolbar = null;
    target.cardCeilingsValidationFinishButton = null;

    // The anonymous listeners capture the activity, so removing them lets the views stop
    // referencing it.
    finishButtonView.setOnClickListener(null);
    finishButtonView = null;
    validationButtonView.setOnClickListener(null);
    validationButtonView = null;
    nextStepButtonView.setOnClickListener(null);
    nextStepButtonView = null;
  }
}
