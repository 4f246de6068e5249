/*
 * Supplies LocalDateTimeFromEpochTransformer from
 * PortfolioOrderDetailModule.createDateTimeTransformer, alongside the date-only transformer
 * binding for the same module in this package.
 */
package fr.lorveto.bourse.transactionnel.portefeuille.orders.detail;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

import dagger.internal.Factory;
import fr.lorveto.shared.network.serializers.LocalDateTimeFromEpochTransformer;

public final class OrderDetailDateTimeTransformerFactory implements Factory<LocalDateTimeFromEpochTransformer> {

    public static LocalDateTimeFromEpochTransformer provideDateTimeTransformer(PortfolioOrderDetailModule portfolioOrderDetailModule) {
        return checkNotNullFromProvides(portfolioOrderDetailModule.createDateTimeTransformer());
    }

    @Override
    public LocalDateTimeFromEpochTransformer get() {
        // get() holds no module and always throws; use provideDateTimeTransformer, which also
        // rejects a null transformer.
        throw new IllegalArgumentException("Use provideDateTimeTransformer directly, this class shouldn't be instantiated");
    }
}
