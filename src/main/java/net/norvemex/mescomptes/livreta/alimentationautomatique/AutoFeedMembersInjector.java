/*
 * Writes the supplied presenter straight into the fragment's controller field; the value is stored
 * as given, with no null check.
 */
package net.norvemex.mescomptes.livreta.alimentationautomatique;

import fr.lorveto.livreta.alimentationautomatique.infrastructure.AlimentationAutomatiquePresenter;

public final class AutoFeedMembersInjector {
    public static void injectInfrastructure(LivretAStep3AlimentationAutomatiqueFragment componentsAttachable, AlimentationAutomatiquePresenter presenter) {
        componentsAttachable.controller = presenter;
    }
}
