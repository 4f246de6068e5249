/*
 * Assigns the PapernestCoordinator it receives to the Papernest activity's controller field, so
 * whatever it is passed becomes that field's value.
 */
package net.norvemex.mescomptes.extrabankingservices.details.papernest;

import fr.lorveto.extrabankingservices.details.papernest.infrastructure.PapernestCoordinator;

public final class PapernestActivityInjector {
    public static void injectService(ExtraBankingServicesPapernestActivity targetInstance, PapernestCoordinator service) {
        targetInstance.controller = service;
    }
}
