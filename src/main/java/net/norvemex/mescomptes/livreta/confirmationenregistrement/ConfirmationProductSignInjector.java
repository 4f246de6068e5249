/*
 * Stores the product-sign wrapper in the activity's controller field. injectActivity calls this
 * last, after all the base-class fields have been set.
 */
package net.norvemex.mescomptes.livreta.confirmationenregistrement;

import fr.lorveto.android.common.demat.waitingcontracts.productsign.ProductSignInteractorWrapper;

public final class ConfirmationProductSignInjector {
    public static void injectProductSignInteractor(LivretAConfirmationEnregistrementActivity instance, ProductSignInteractorWrapper productSignInteractorWrapper) {
        instance.controller = productSignInteractorWrapper;
    }
}
