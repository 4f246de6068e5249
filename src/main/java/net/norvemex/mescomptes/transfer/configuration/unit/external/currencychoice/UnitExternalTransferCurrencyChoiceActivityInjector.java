/*
 * Static setters for a UnitExternalTransferCurrencyChoiceActivity. The CurrencySelectionPresenter
 * goes into controller and the CurrencySelectedPresenter into saveController, and both accept null
 * and overwrite their fields.
 */
package net.norvemex.mescomptes.transfer.configuration.unit.external.currencychoice;

import fr.lorveto.transfer.configuration.unit.external.infrastructure.CurrencySelectedPresenter;
import fr.lorveto.transfer.configuration.unit.external.infrastructure.CurrencySelectionPresenter;

public final class UnitExternalTransferCurrencyChoiceActivityInjector {
    public static void injectExternalCurrencyLoader(UnitExternalTransferCurrencyChoiceActivity instance,
            CurrencySelectionPresenter value) {
        instance.controller = value;
    }

    public static void injectExternalCurrencySaver(UnitExternalTransferCurrencyChoiceActivity instance,
            CurrencySelectedPresenter value) {
        instance.saveController = value;
    }
}
