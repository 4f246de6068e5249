package net.norvemex.mescomptes.pisp.confirmation;

import fr.lorveto.pisp.confirmation.infrastructure.ConfirmationController;

/**
 * Writes the given ConfirmationController into the activity's controller field, storing null
 * unchecked.
 */
public final class PispConfirmationActivityInjector {
    public static void injectController(
        PispConfirmationActivity instance,
        ConfirmationController controller
    ) {
        instance.controller = controller;
    }
}
