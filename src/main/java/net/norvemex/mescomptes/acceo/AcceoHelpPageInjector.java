/*
 * Writes a HelpPageController to an AcceoHelpPageActivity's controller field; the help page
 * component calls this last during injection.
 */
package net.norvemex.mescomptes.acceo;

import fr.lorveto.acceo.helppage.infrastructure.HelpPageController;

public final class AcceoHelpPageInjector {
    public static void injectHelpPageService(AcceoHelpPageActivity target,
            HelpPageController helpPageService) {
        target.controller = helpPageService;
    }
}
