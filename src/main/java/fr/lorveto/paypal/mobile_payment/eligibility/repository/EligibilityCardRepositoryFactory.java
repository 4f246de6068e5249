/*
 * Supplies the CardTypeResolver built by the eligibility factory's createCardTypeMapper, the type
 * EligibilityRepositoryFactory.create takes as its last argument; a null result throws
 * NullPointerException.
 */
package fr.lorveto.paypal.mobile_payment.eligibility.repository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.card.repository.CardTypeResolver;

public final class EligibilityCardRepositoryFactory {
    public static CardTypeResolver create(PaypalEligibilityRepositoryFactory paypalEligibilityRepositoryFactory) {
        return Preconditions.checkNotNullFromProvides(paypalEligibilityRepositoryFactory.createCardTypeMapper());
    }
}
