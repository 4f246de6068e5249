/*
 * Supplies LocalDateFromEpochTransformer from PortfolioOrderDetailModule.createDateTransformer,
 * rejecting null. MovementDetailDateTransformerFactory provides the same type from
 * PortfolioMovementDetailModule.
 */
package fr.lorveto.bourse.transactionnel.portefeuille.orders.detail;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

import dagger.internal.Factory;
import fr.lorveto.shared.network.serializers.LocalDateFromEpochTransformer;

public final class OrderDetailDateTransformerFactory implements Factory<LocalDateFromEpochTransformer> {

    public static LocalDateFromEpochTransformer provideDateTransformer(PortfolioOrderDetailModule portfolioOrderDetailModule) {
        return checkNotNullFromProvides(portfolioOrderDetailModule.createDateTransformer());
    }

    @Override
    public LocalDateFromEpochTransformer get() {
        // Always throws because no module is stored.
        throw new IllegalArgumentException("Use provideDateTransformer directly, this class shouldn't be instantiated");
    }
}
