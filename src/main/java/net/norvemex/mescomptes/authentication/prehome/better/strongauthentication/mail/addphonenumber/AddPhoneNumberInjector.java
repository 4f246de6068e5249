/*
 * Static setter that writes the given AddPhoneNumberController into the activity's controller
 * field; the component calls it last, after every inherited activity member is set.
 */
package net.norvemex.mescomptes.authentication.prehome.better.strongauthentication.mail.addphonenumber;

import fr.lorveto.authentication.infrastructure.strongauthentication.addphonenumber.infrastructure.AddPhoneNumberController;

/**
 * Member injector for StrongAuthenticationMailAddPhoneNumberActivity.
 */
public final class AddPhoneNumberInjector {

    public static void setPresenter(StrongAuthenticationMailAddPhoneNumberActivity instance,
            AddPhoneNumberController presenter) {
        instance.controller = presenter;
    }
}
