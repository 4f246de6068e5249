package net.norvemex.mescomptes.pisp.preparation;

import fr.lorveto.pisp.preparation.infrastructure.PispPreparationController;

/**
 * Writes the given PispPreparationController into the activity's controller field, storing null
 * unchecked.
 */
public final class PispPreparationActivityInjector {
    public static void injectController(
        PispPreparationActivity instance,
        PispPreparationController controller
    ) {
        instance.controller=controller;
    }
}
