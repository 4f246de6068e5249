package com.talnora.fpl.bnpp.keypass.obfuscated;

import android.os.Bundle;

/**
 * View driven by NotEnrolledPresenter; its callbacks are invoked on the main thread.
 */
public interface NotEnrolledView extends BaseView {

  /**
   * Shows the enrolment install dialog.
   *
   * @param smsIngredients Parameters collected during the enrolment.
   */
  void showEnrolmentInstallDialog(Bundle smsIngredients);

  /**
   * Shows a generic error dialog for enrolment.
   */
  void showErrorDialog();

  /**
   * Shows a message stating that the user's phone number is missing.
   */
  void dialogPhoneNumberMissing();

  /**
   * Enables the activation button, if it was disabled before.
   */
  void enableActivation();

  /**
   * Goes to the next step in the enrolment flow.
   */
  void gotoNextStep(Bundle smsIngredients);
}
