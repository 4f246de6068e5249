/*
 * Supplies the key pass validation view stored in the view holder. When the holder returns null,
 * checkNotNullFromProvides throws NullPointerException instead of passing null on.
 */
package fr.lorveto.paypal.mobile_payment.selectedcards.keypassvalidation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.paypal.mobile_payment.selectedcards.keypassvalidation.infrastructure.KeypassValidationView;

public final class KeyPassValidationInfrastructureFactory {
    public static KeypassValidationView create(KeypassValidationViewHolder keypassValidationViewHolder) {
        return Preconditions.checkNotNullFromProvides(keypassValidationViewHolder.getView());
    }
}
