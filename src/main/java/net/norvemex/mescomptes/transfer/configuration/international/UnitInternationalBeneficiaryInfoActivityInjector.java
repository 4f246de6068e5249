/*
 * A static setter that BeneficiaryInfoListenerImpl calls last during injection, storing the
 * InfoNoFeesController in the activity's controller field.
 */
package net.norvemex.mescomptes.transfer.configuration.international;

import fr.lorveto.transfer.infonofees.infrastruture.InfoNoFeesController;

public final class UnitInternationalBeneficiaryInfoActivityInjector {
    public static void injectInfoNoFeesInfrastructure(UnitInternationalTransferBeneficiaryInfoActivity instance,
                                                      InfoNoFeesController value) {
        instance.controller = value;
    }
}
