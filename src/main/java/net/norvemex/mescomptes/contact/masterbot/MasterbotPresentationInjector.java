/*
 * Writes the view model straight into MasterbotActivity's viewModel field; injectMembers calls it
 * last.
 */
package net.norvemex.mescomptes.contact.masterbot;

import fr.lorveto.masterbot.presentation.MasterbotViewModel;

public final class MasterbotPresentationInjector {
    public static void setPresenter(MasterbotActivity instance, MasterbotViewModel presenter) {
        instance.viewModel = presenter;
    }
}
