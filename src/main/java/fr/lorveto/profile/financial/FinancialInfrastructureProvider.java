/*
 * Exposes the FinancialView that FinancialAttachmentProvider.provideView returns, and throws
 * NullPointerException on a null view.
 */
package fr.lorveto.profile.financial;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.profile.financial.infrastructure.FinancialView;

public final class FinancialInfrastructureProvider {
    public static FinancialView provideInfrastructure(FinancialAttachmentProvider financialAttachmentProvider) {
        return Preconditions.checkNotNullFromProvides(financialAttachmentProvider.provideView());
    }
}
