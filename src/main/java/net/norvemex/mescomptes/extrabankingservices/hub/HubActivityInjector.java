/*
 * Gives the hub activity its view model by direct field assignment, so the field holds whatever
 * instance the caller supplies.
 */
package net.norvemex.mescomptes.extrabankingservices.hub;

import fr.lorveto.extrabankingservices.hub.infrastructure.ExtraBankingServicesHubViewModel;

public final class HubActivityInjector {
    public static void injectService(ExtraBankingServicesHubActivity targetInstance, ExtraBankingServicesHubViewModel service) {
        targetInstance.extraBankingServicesHubViewModel = service;
    }
}
