/*
 * Writes the supplied controller into the fragment's controller field as given; nothing here
 * validates or copies it.
 */
package net.norvemex.mescomptes.livreta.versementouverture;

import fr.lorveto.livreta.versementouverture.infrastructure.VersementOuvertureController;

public final class VersementOuvertureMembersInjector {
    public static void injectInfrastructure(LivretAStep2VersementOuvertureFragment componentsAttachable, VersementOuvertureController versementOuvertureController) {
        componentsAttachable.controller = versementOuvertureController;
    }
}
