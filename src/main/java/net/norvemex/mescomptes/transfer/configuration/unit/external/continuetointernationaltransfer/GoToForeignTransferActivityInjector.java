/*
 * A single static setter stores a CurrencyScreenController in the controller field of a
 * GoToForeignTransferActivity; it accepts null and overwrites any earlier value.
 */
package net.norvemex.mescomptes.transfer.configuration.unit.external.continuetointernationaltransfer;

import fr.lorveto.transfer.configuration.currencies.infrastructure.CurrencyScreenController;

public final class GoToForeignTransferActivityInjector {
    public static void injectForeignTransferCurrencies(GoToForeignTransferActivity instance,
                                                       CurrencyScreenController value) {
        instance.controller = value;
    }
}
