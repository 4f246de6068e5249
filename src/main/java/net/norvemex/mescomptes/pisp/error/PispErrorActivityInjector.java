package net.norvemex.mescomptes.pisp.error;

import fr.lorveto.pisp.error.infrastructure.ErrorController;

/**
 * Writes the given ErrorController into the activity's controller field, unchecked.
 */
public final class PispErrorActivityInjector {
    public static void injectController(
        PispErrorActivity instance,
        ErrorController controller
    ) {
        instance.controller = controller;
    }
}
