/*
 * Sets the activity's controller field to the given controller as a plain field write, with no
 * null check.
 */
package net.norvemex.mescomptes.livreta.rappelconditions;

import fr.lorveto.livreta.rappelconditions.infrastructure.RappelConditionsController;

public final class RappelConditionsMembersInjector {
    public static void injectInfrastructure(RappelConditionsActivity componentsAttachable, RappelConditionsController rappelConditionsController) {
        componentsAttachable.controller = rappelConditionsController;
    }
}
