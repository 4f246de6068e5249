/*
 * Static setters that write the versioning endpoint, the contract list actions and the insurance
 * banner presenter into fields of AuroreContractListFragment. The contract list component calls
 * all three, in that order, at the end of injection.
 */
package net.norvemex.mescomptes.aurore.list;

import fr.lorveto.aurore.contractlist.infrastructure.ContractListActions;
import fr.lorveto.celebrus.insurance.infrastructure.BannerPresenter;
import fr.lorveto.shared.entity.versioning.ServiceEndpoint;

public final class ContractListActivityInjector {
    public static void setVersioning(AuroreContractListFragment instance, ServiceEndpoint versioning) {
        // The ServiceEndpoint is stored in the field named webViewUrl.
        instance.webViewUrl = versioning;
    }

    public static void setContractListInfrastructure(AuroreContractListFragment instance, ContractListActions interactorProvider) {
        instance.controller = interactorProvider;
    }

    public static void setInsuranceInfrastructure(AuroreContractListFragment instance, BannerPresenter interactorProvider) {
        instance.celebrusInsuranceController = interactorProvider;
    }
}
