/*
 * Static helpers that each write one dependency straight into a field of PhoneNumberNewActivity,
 * overwriting any earlier value without checks. injectPhoneNumberNewActivity calls all nine, after
 * MainComponent has filled the activity's base members, so the activity's view model and push
 * toggle fields are set only after that call.
 */
package net.norvemex.mescomptes.phonenumber.verification;

import fr.lorveto.android.common.push.PushToggle;
import fr.lorveto.anr.presentation.PhoneNumberViewModel;
import fr.lorveto.anr.presentation.activation.EmailActivationCodeViewModel;
import fr.lorveto.anr.presentation.activation.PostalActivationCodeViewModel;
import fr.lorveto.anr.presentation.creditcard.EnterCreditCardCodeViewModel;
import fr.lorveto.anr.presentation.email.EmailValidateViewModel;
import fr.lorveto.anr.presentation.postal.PostalAddressViewModel;
import fr.lorveto.anr.presentation.postal.PostalRequestNewCodeViewModel;
import fr.lorveto.anr.presentation.status.PhoneNumberStatusViewModel;

public final class PhoneNumberNewActivityInjector {

  public static void setActivationPresenter(PhoneNumberNewActivity instance,
      EmailActivationCodeViewModel activationPresenter) {
    instance.emailActivationCodeViewModel = activationPresenter;
  }

  public static void setEmailPresenter(PhoneNumberNewActivity instance,
      EmailValidateViewModel emailPresenter) {
    instance.emailValidateViewModel = emailPresenter;
  }

  public static void setCreditCardPresenter(PhoneNumberNewActivity instance,
      EnterCreditCardCodeViewModel creditCardPresenter) {
    instance.enterCreditCardCodeViewModel = creditCardPresenter;
  }

  public static void setStatusPresenter(PhoneNumberNewActivity instance,
      PhoneNumberStatusViewModel statusPresenter) {
    instance.phoneNumberStatusViewModel = statusPresenter;
  }

  public static void setPhoneNumberPresenter(PhoneNumberNewActivity instance,
      PhoneNumberViewModel phoneNumberPresenter) {
    instance.phoneNumberViewModel = phoneNumberPresenter;
  }

  /**
   * Receives the PostalActivationCodeViewModel from postalActivationCodeViewModel(), built on the
   * activation and phone number interactors.
   */
  public static void setActivationPresenterV2(PhoneNumberNewActivity instance,
      PostalActivationCodeViewModel activationPresenterV2) {
    instance.postalActivationCodeViewModel = activationPresenterV2;
  }

  /**
   * setPostalPresenter stores the PostalAddressViewModel, whereas setPostalAddressPresenter below
   * stores the PostalRequestNewCodeViewModel.
   */
  public static void setPostalPresenter(PhoneNumberNewActivity instance,
      PostalAddressViewModel postalPresenter) {
    instance.postalAddressViewModel = postalPresenter;
  }

  public static void setPostalAddressPresenter(PhoneNumberNewActivity instance,
      PostalRequestNewCodeViewModel postalAddressPresenter) {
    instance.postalRequestNewCodeViewModel = postalAddressPresenter;
  }

  /**
   * Receives the push manager from MainComponent as a PushToggle; it is checked non-null before
   * this is called.
   */
  public static void setPushRegistrar(PhoneNumberNewActivity instance,
      PushToggle pushNotificationAnalyzer) {
    instance.pushNotificationAnalyzer = pushNotificationAnalyzer;
  }
}
