/*
 * Static setters for a UnitInternationalTransferCurrencyChoiceActivity. A CurrencyInputPresenter
 * goes into controller and a CurrencyPresenter into saveController, and each overwrites any
 * earlier value without a null check.
 */
package net.norvemex.mescomptes.transfer.configuration.international.currencychoice;

import fr.lorveto.transfer.configuration.unit.international.infrastructure.CurrencyInputPresenter;
import fr.lorveto.transfer.configuration.unit.international.infrastructure.CurrencyPresenter;

public final class UnitInternationalTransferCurrencyChoiceActivityInjector {
    public static void injectCurrencyChoiceLoader(UnitInternationalTransferCurrencyChoiceActivity instance,
            CurrencyInputPresenter value) {
        instance.controller = value;
    }

    public static void injectCurrencyChoiceSaver(UnitInternationalTransferCurrencyChoiceActivity instance,
            CurrencyPresenter value) {
        instance.saveController = value;
    }
}
