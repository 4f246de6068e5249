/*
 * Static setters that put the no-option screen's two controllers on the activity's fields; the
 * no-option component calls both while it injects the activity.
 */
package net.norvemex.mescomptes.authentication.prehome.better.strongauthentication.nooption;

import fr.lorveto.authentication.infrastructure.strongauthentication.phonenumberstatus.infrastructure.PhoneNumberStatusCheckAdapter;
import fr.lorveto.authentication.infrastructure.strongauthentication.savenumber.infrastructure.SaveNumberTrigger;

public final class StrongAuthenticationNoOptionInjector {

    /**
     * Plain field write with no null check, so a null argument is stored as-is; a second call
     * replaces the earlier adapter.
     */
    public static void injectPhoneNumberStatus(StrongAuthenticationNoOptionActivity instance, PhoneNumberStatusCheckAdapter controller) {
        instance.controller = controller;
    }

    /**
     * The trigger goes into its own field, controllerSaveNumber, so the save-number and status
     * controllers never overwrite each other.
     */
    public static void injectSaveNumber(StrongAuthenticationNoOptionActivity instance, SaveNumberTrigger controller) {
        instance.controllerSaveNumber = controller;
    }
}
