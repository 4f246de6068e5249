/*
 * Static setter that writes the given MailConfirmationInteractorBridge into the activity's
 * controller field; the confirm component calls it as its final injection step.
 */
package net.norvemex.mescomptes.authentication.prehome.better.strongauthentication.mail.confirmphonenumber;

import fr.lorveto.authentication.infrastructure.strongauthentication.mailconfirmationphonenumber.infrastructure.MailConfirmationInteractorBridge;

/**
 * Member injector for StrongAuthenticationConfirmPhoneNumberActivity.
 */
public final class ConfirmPhoneNumberInjector {

    public static void setPresenter(StrongAuthenticationConfirmPhoneNumberActivity instance,
            MailConfirmationInteractorBridge presenter) {
        instance.controller = presenter;
    }
}
