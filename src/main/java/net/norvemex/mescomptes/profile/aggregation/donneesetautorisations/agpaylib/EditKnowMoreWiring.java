/*
 * Assigns the KnowMoreController built by EditKnowMoreInjector straight to the activity's
 * controller field, without a null check.
 */
package net.norvemex.mescomptes.profile.aggregation.donneesetautorisations.agpaylib;

import fr.lorveto.agpaylib.knowmore.infrastructure.KnowMoreController;

public final class EditKnowMoreWiring {
    public static void injectInfrastructure(PaylibEditKnowMoreActivity instance, KnowMoreController presenter) {
        instance.controller = presenter;
    }
}
