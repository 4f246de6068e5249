/*
 * Exposes the AmountView held by an AmountController as an injectable dependency. Each call reads
 * getView again, and a null view raises a NullPointerException.
 */
package fr.lorveto.personalloan.nonpoka.amount;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.personalloan.nonpoka.amount.infrastructure.AmountView;

public final class NonPokaAmountInfrastructureFactory {
    public static AmountView provideInfrastructure(AmountController amountController) {
        // Returns the controller's current view through Preconditions.checkNotNullFromProvides.
        return Preconditions.checkNotNullFromProvides(amountController.getView());
    }
}
