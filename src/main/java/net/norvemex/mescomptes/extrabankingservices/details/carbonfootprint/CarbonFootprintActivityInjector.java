/*
 * Wires the carbon-footprint activity by writing the given CarbonFootprintInteractorAdapter
 * straight into its controller field, replacing any earlier value.
 */
package net.norvemex.mescomptes.extrabankingservices.details.carbonfootprint;

import fr.lorveto.extrabankingservices.details.carbonfootprint.infrastructure.CarbonFootprintInteractorAdapter;

public final class CarbonFootprintActivityInjector {
    public static void injectService(ExtraBankingServicesCarbonFootprintActivity targetInstance, CarbonFootprintInteractorAdapter service) {
        targetInstance.controller = service;
    }
}
