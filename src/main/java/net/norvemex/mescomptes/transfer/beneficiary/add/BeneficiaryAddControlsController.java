/*
 * Enables and disables the three activation buttons of the add-beneficiary screen from presenter
 * state, and forwards activation choices to the presenter. Form state either enables all three
 * buttons or disables all of them. Button state only re-enables the buttons marked ready and stops
 * their loading. The buttons and their click handlers are set up by
 * BeneficiaryAddControlsController_ViewBinding, which calls dispatchAction for the key and SMS
 * buttons.
 */
package net.norvemex.mescomptes.transfer.beneficiary.add;

import bank.mobile.common.core.analytics.AnalyticsTracker;
import bank.mobile.data.model.transfer.beneficiary.BeneficiaryActionType;
import bank.mobile.feature.main.transfer.beneficiary.add.BeneficiaryAddPresenter;
import bank.mobile.feature.main.transfer.beneficiary.add.ControlsView;
import bank.mobile.feature.main.transfer.beneficiary.add.StateView;
import bank.mobile.feature.main.transfer.state.BeneficiaryAddFormState;
import bank.mobile.feature.main.transfer.state.BeneficiaryAddState;
import bank.mobile.feature.main.transfer.state.ControlsButtonsState;
import bank.mobile.feature.main.transfer.state.ControlsState;

import net.norvemex.mescomptes.ui.view.LoadingButton;

/**
 * Gere les interactions "haut niveau" de la page d'un ajout de beneficiaire.
 */
public class BeneficiaryAddControlsController implements StateView, ControlsView {
  public LoadingButton beneficiaryActivateKeyPassButton;
  public LoadingButton beneficiaryValidatePostButton;
  public LoadingButton beneficiaryActivateSMSButton;

  public final BeneficiaryAddActivity activity;
  public final BeneficiaryAddPresenter presenter;
  public final AnalyticsTracker tracker;

  public BeneficiaryAddControlsController(
      BeneficiaryAddActivity activity,
      BeneficiaryAddPresenter presenter,
      AnalyticsTracker tracker) {
    this.activity = activity;
    this.presenter = presenter;
    this.tracker = tracker;
  }

  /**
   * Assumes the state is a BeneficiaryAddFormState; any other BeneficiaryAddState subtype throws
   * ClassCastException here.
   */
  @Override
  public void onStateChanged(BeneficiaryAddState state) {
    if (((BeneficiaryAddFormState) state).controlsEnabled) {
      beneficiaryActivateKeyPassButton.setEnabled(true);
      beneficiaryValidatePostButton.setEnabled(true);
      beneficiaryActivateSMSButton.setEnabled(true);
    } else {
      disableButtons();
    }
  }

  @Override
  public void disableButtons() {
    beneficiaryActivateKeyPassButton.setEnabled(false);
    beneficiaryValidatePostButton.setEnabled(false);
    beneficiaryActivateSMSButton.setEnabled(false);
  }

  /**
   * Only turns buttons on: a button whose flag is false keeps whatever enabled and loading state
   * it already had. Disabling goes through disableButtons or a form state with controls off.
   */
  @Override
  public void onButtonStateChanged(ControlsState state) {
    if (((ControlsButtonsState) state).keyPassReady) {
      beneficiaryActivateKeyPassButton.setEnabled(true);
      beneficiaryActivateKeyPassButton.stopLoading();

    }
    if (((ControlsButtonsState) state).postReady) {
      beneficiaryValidatePostButton.setEnabled(true);
      beneficiaryValidatePostButton.stopLoading();
    }
    if (((ControlsButtonsState) state).smsReady) {
      beneficiaryActivateSMSButton.setEnabled(true);
      beneficiaryActivateSMSButton.stopLoading();
    }
  }

  /**
   * Resets the activity's forms first, then passes the chosen action to the presenter; the post
   * button does not come through here.
   */
  public final void dispatchAction(BeneficiaryActionType action) {
    activity.resetForms();
    presenter.onActivationSelected(action);
  }
}
