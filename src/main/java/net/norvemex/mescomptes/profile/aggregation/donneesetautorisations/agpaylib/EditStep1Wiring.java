/*
 * Assigns the IbanInputHandler built by EditSubscriptionStep1Injector straight to the activity's
 * controller field, without a null check.
 */
package net.norvemex.mescomptes.profile.aggregation.donneesetautorisations.agpaylib;

import fr.lorveto.agpaylib.editsubscription.infrastructure.IbanInputHandler;

public final class EditStep1Wiring {

    public static void injectInfrastructure(PaylibEditStep1Activity instance, IbanInputHandler presenter) {
        instance.controller = presenter;
    }
}
