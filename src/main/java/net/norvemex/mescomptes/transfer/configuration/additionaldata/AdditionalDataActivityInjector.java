/*
 * Static setters that put a loading controller and a save adapter into two separate fields of an
 * AdditionalDataActivity. They write different fields, so they can run in either order, and each
 * one overwrites its field without a null check.
 */
package net.norvemex.mescomptes.transfer.configuration.additionaldata;

import fr.lorveto.transfer.configuration.additionaldata.loading.infrastructure.AdditionalDataLoadingController;
import fr.lorveto.transfer.configuration.additionaldata.save.infrastruture.AdditionalDataSaveAdapter;

public final class AdditionalDataActivityInjector {
    public static void injectLoadingInfrastructure(AdditionalDataActivity instance, AdditionalDataLoadingController value) {
        instance.loadingController = value;
    }

    public static void injectSaveInfrastructure(AdditionalDataActivity instance, AdditionalDataSaveAdapter value) {
        instance.saveController = value;
    }
}
