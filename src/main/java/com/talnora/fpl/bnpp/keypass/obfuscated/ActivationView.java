/*
 * Actions the activation callbacks invoke on the screen: dialogs, re-enabling activation, and
 * moving to the next step or the install dialog.
 */
package com.talnora.fpl.bnpp.keypass.obfuscated;

import android.os.Bundle;

public abstract interface ActivationView extends BaseView
{
  public abstract void dialogPhoneNumberMissing();

  public abstract void enableActivation();

  public abstract void gotoNextStep(Bundle paramBundle);

  public abstract void showEnrolmentInstallDialog(Bundle paramBundle);

  public abstract void showErrorDialog();
}
