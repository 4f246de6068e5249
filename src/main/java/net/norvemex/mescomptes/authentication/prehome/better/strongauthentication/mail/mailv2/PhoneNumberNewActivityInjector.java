/*
 * Static setters that write view-model references straight into the fields of a
 * StrongAuthenticationPhoneNumberNewActivity, one setter per field, so a component can fill the
 * activity after it is created. None of them checks for null or reads the field first. Each
 * assignment overwrites whatever the field held, and the setters can run in any order.
 */
package net.norvemex.mescomptes.authentication.prehome.better.strongauthentication.mail.mailv2;

import fr.lorveto.anr.presentation.PhoneNumberViewModel;
import fr.lorveto.anr.presentation.activation.EmailActivationCodeViewModel;
import fr.lorveto.anr.presentation.activation.PostalActivationCodeViewModel;
import fr.lorveto.anr.presentation.creditcard.EnterCreditCardCodeViewModel;
import fr.lorveto.anr.presentation.email.EmailValidateViewModel;
import fr.lorveto.anr.presentation.postal.PostalAddressViewModel;
import fr.lorveto.anr.presentation.postal.PostalRequestNewCodeViewModel;
import fr.lorveto.anr.presentation.status.PhoneNumberStatusViewModel;

public final class PhoneNumberNewActivityInjector {
    /**
     * Fills emailActivationCodeViewModel. Its postal counterpart is written by setActivationState,
     * not by a setter with a similar name.
     */
    public static void setActivation(
            StrongAuthenticationPhoneNumberNewActivity instance,
            EmailActivationCodeViewModel activation) {
        instance.emailActivationCodeViewModel = activation;
    }

    /**
     * The parameter is named activation, but the value goes to emailValidateViewModel, not to the
     * email activation-code field.
     */
    public static void setEmail(
            StrongAuthenticationPhoneNumberNewActivity instance,
            EmailValidateViewModel activation) {
        instance.emailValidateViewModel = activation;
    }

    public static void setCreditCard(
            StrongAuthenticationPhoneNumberNewActivity instance,
            EnterCreditCardCodeViewModel creditCard) {
        instance.enterCreditCardCodeViewModel = creditCard;
    }

    public static void setStatus(StrongAuthenticationPhoneNumberNewActivity instance,
            PhoneNumberStatusViewModel status) {
        instance.phoneNumberStatusViewModel = status;
    }

    /**
     * Despite the setter name, the value is a PhoneNumberViewModel and lands in
     * phoneNumberViewModel.
     */
    public static void setPresenter(
            StrongAuthenticationPhoneNumberNewActivity instance,
            PhoneNumberViewModel presenter) {
        instance.phoneNumberViewModel = presenter;
    }

    /**
     * The value goes to postalActivationCodeViewModel, the postal twin of the field setActivation
     * writes.
     */
    public static void setActivationState(
            StrongAuthenticationPhoneNumberNewActivity instance,
            PostalActivationCodeViewModel activationState) {
        instance.postalActivationCodeViewModel = activationState;
    }

    public static void setPostal(
            StrongAuthenticationPhoneNumberNewActivity instance,
            PostalAddressViewModel postal) {
        instance.postalAddressViewModel = postal;
    }

    /**
     * Writes postalRequestNewCodeViewModel. A later call replaces the earlier value without any
     * check.
     */
    public static void setPostalState(
            StrongAuthenticationPhoneNumberNewActivity instance,
            PostalRequestNewCodeViewModel postalState) {
        instance.postalRequestNewCodeViewModel = postalState;
    }
}
