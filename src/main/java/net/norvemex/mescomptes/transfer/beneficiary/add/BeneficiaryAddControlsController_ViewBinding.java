/*
 * Connects the three activation buttons of BeneficiaryAddControlsController to the layout and to
 * click handlers. Each button is looked up once as a required view, cast to LoadingButton for the
 * controller's field, and kept here so unbind can detach its listener. On click, each handler
 * creates an event named Bouton through the controller's tracker and then starts an activation
 * through the controller.
 */
package net.norvemex.mescomptes.transfer.beneficiary.add;

import android.view.View;

import bank.mobile.common.core.analytics.AnalyticsTracker;
import bank.mobile.data.model.transfer.beneficiary.BeneficiaryActionType;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.norvemex.mescomptes.R;
import net.norvemex.mescomptes.ui.view.LoadingButton;

import s0.f.a.a.a;

public class BeneficiaryAddControlsController_ViewBinding implements Unbinder {
  public BeneficiaryAddControlsController target;

  public View keyPassView;

  public View validatePostView;

  public View activateSmsView;

  public BeneficiaryAddControlsController_ViewBinding(BeneficiaryAddControlsController target,
      View source) {
    this.target = target;

    View view;
    // The description names both the field and the method, since one missing id breaks both
    // bindings; castView then throws if the view is not a LoadingButton.
    view = Utils.findRequiredView(source, R.id.beneficiaryActivateKeyPassButton, "field 'beneficiaryActivateKeyPassButton' and method 'onValidateKeyPassClicked'");
    target.beneficiaryActivateKeyPassButton = Utils.castView(view, R.id.beneficiaryActivateKeyPassButton, "field 'beneficiaryActivateKeyPassButton'", LoadingButton.class);
    keyPassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Reads the captured constructor argument, so the handler works from the controller's
        // tracker and presenter even after the field is cleared; unbind removes the listener to
        // stop it.
        BeneficiaryAddControlsController controller = target;
        AnalyticsTracker.Event event = controller.tracker.newEvent("Bouton");
        a.a(AnalyticsTracker.CLICK, "Activer par cle digitale", event);
        controller.dispatchAction(BeneficiaryActionType.KeyPass);
      }
    });
    view = Utils.findRequiredView(source, R.id.beneficiaryValidatePostButton, "field 'beneficiaryValidatePostButton' and method 'onValidatePostMainClicked'");
    target.beneficiaryValidatePostButton = Utils.castView(view, R.id.beneficiaryValidatePostButton, "field 'beneficiaryValidatePostButton'", LoadingButton.class);
    validatePostView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        BeneficiaryAddControlsController controller = target;
        AnalyticsTracker.Event event = controller.tracker.newEvent("Bouton");
        a.a(AnalyticsTracker.CLICK, "Activer par courrier", event);
        // Unlike the other two buttons, post activation skips dispatchAction, so the activity's
        // forms are not reset and onPostActivationSelected is called instead of
        // onActivationSelected.
        controller.presenter.onPostActivationSelected();
      }
    });
    view = Utils.findRequiredView(source, R.id.beneficiaryActivateSMSButton, "field 'beneficiaryActivateSMSButton' and method 'onActivateSmsClicked'");
    target.beneficiaryActivateSMSButton = Utils.castView(view, R.id.beneficiaryActivateSMSButton, "field 'beneficiaryActivateSMSButton'", LoadingButton.class);
    activateSmsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        BeneficiaryAddControlsController controller = target;
        AnalyticsTracker.Event event = controller.tracker.newEvent("Bouton");
        a.a(AnalyticsTracker.CLICK, "Activer par sms", event);
        // The SMS button maps to BeneficiaryActionType.TextMessage, and the key button above maps
        // to KeyPass.
        controller.dispatchAction(BeneficiaryActionType.TextMessage);
      }
    });
  }

  @Override
  public void unbind() {
    BeneficiaryAddControlsController target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.beneficiaryActivateKeyPassButton = null;
    target.beneficiaryValidatePostButton = null;
    target.beneficiaryActivateSMSButton = null;

    // Listeners are removed through the views stored here because the controller's button fields
    // were nulled just above.
    keyPassView.setOnClickListener(null);
    keyPassView = null;
    validatePostView.setOnClickListener(null);
    validatePostView = null;
    activateSmsView.setOnClickListener(null);
    activateSmsView = null;
  }
}
