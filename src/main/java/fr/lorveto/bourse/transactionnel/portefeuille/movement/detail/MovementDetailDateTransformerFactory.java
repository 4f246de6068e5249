/*
 * Obtains a LocalDateFromEpochTransformer from
 * PortfolioMovementDetailModule.createDateTransformer. The same type is a parameter of both
 * repository providers in this package.
 */
package fr.lorveto.bourse.transactionnel.portefeuille.movement.detail;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

import dagger.internal.Factory;
import fr.lorveto.shared.network.serializers.LocalDateFromEpochTransformer;

public final class MovementDetailDateTransformerFactory implements Factory<LocalDateFromEpochTransformer> {

    public static LocalDateFromEpochTransformer provideDateTransformer(PortfolioMovementDetailModule portfolioMovementDetailModule) {
        return checkNotNullFromProvides(portfolioMovementDetailModule.createDateTransformer());
    }

    @Override
    public LocalDateFromEpochTransformer get() {
        // Without a stored module, get() always throws; call provideDateTransformer with the
        // module instead.
        throw new IllegalArgumentException("Use provideDateTransformer directly, this class shouldn't be instantiated");
    }
}
