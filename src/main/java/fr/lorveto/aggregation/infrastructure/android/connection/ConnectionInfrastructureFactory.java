/*
 * Obtains the AggregationErrorMapper from ConnectionModule.createErrorPresenter, passing the
 * Android Context and Resources unchanged. A null result is rejected with a NullPointerException.
 */
package fr.lorveto.aggregation.infrastructure.android.connection;

import android.content.Context;
import android.content.res.Resources;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.aggregation.infrastructure.AggregationErrorMapper;

public final class ConnectionInfrastructureFactory implements Factory<AggregationErrorMapper> {
    public static AggregationErrorMapper create(ConnectionModule connectionModule, Context context, Resources resources) {
        return Preconditions.checkNotNullFromProvides(connectionModule.createErrorPresenter(context, resources));
    }
}
