/*
 * Static setter that stores the contract detail actions in the activity's controller field during
 * injection.
 */
package net.norvemex.mescomptes.aurore.detail;

import fr.lorveto.aurore.contractdetail.infrastructure.ContractDetailActions;

public final class AuroreDetailInjector {
    public static void setInfrastructure(AuroreDetailActivity instance, ContractDetailActions interactorProvider) {
        instance.controller = interactorProvider;
    }
}
