/*
 * Static setters that each store one value into a field of a
 * UnitInternationalTransferConfigurationActivity. None of them checks for null, and each replaces
 * whatever its field held before.
 */
package net.norvemex.mescomptes.transfer.configuration.international;

import fr.lorveto.transfer.configuration.additionaldata.checking.infrastructure.CheckingController;
import fr.lorveto.transfer.configuration.unit.international.infrastructure.AmountPresenter;
import fr.lorveto.transfer.configuration.unit.international.infrastructure.NavigationPresenter;

public final class UnitInternationalTransferConfigurationActivityInjector {
    public static void injectAdditionalDataChecking(UnitInternationalTransferConfigurationActivity instance,
            CheckingController value) {
        instance.checkingController = value;
    }

    public static void injectUnitInternationalRepository(UnitInternationalTransferConfigurationActivity instance,
            AmountPresenter value) {
        // The AmountPresenter is stored in the field named controller.
        instance.controller = value;
    }

    public static void injectUnitInternationalInteractor(UnitInternationalTransferConfigurationActivity instance,
            NavigationPresenter value) {
        // The NavigationPresenter is stored in creditAccountController.
        instance.creditAccountController = value;
    }
}
